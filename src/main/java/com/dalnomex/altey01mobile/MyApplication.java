/*
 * Application subclass that holds two public device fields, so any component reaching the
 * application object can share one instance; its lifecycle overrides only call super.
 */
package com.dalnomex.altey01mobile;

import android.app.Application;
import android.content.res.Configuration;

import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.MMDevice;

public class MyApplication extends Application {
    public MMDevice globalModbusMMDevice;
    public MMCommonDevice GlobalModbusMM;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
