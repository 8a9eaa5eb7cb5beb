/*
 * Runs the session screen for one Bluetooth device, either live over an RFCOMM socket or offline
 * when no MAC address is passed. onCreate reads the intent extras and, when live, calls
 * startExchange to connect, picks the device type from the MAC prefix or name, and wraps the
 * socket in Modbus and MMDevice on MyApplication. Only after that does it build the MtDevice view
 * model, initialise it and add MainFragmentDevice. DeviceCallbacksImpl lets the device code toggle
 * the alarm and warning menu icons and ask to disconnect, and RestartCOnnect rebuilds the link on
 * a background thread. Static fields expose the context, fragment manager, parser and list
 * adapters to code outside this activity.
 */
package com.dalnomex.altey01mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.XMLBaseParser;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.communication.Modbus;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.adapter.AISRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.AOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BFDOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BIBORecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BISRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEmergencyShutdownRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEventRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtMesRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOMPRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOscRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOverheatRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtSignRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtUstRecAdapter;
import com.dalnomex.altey01mobile.ui.connect.MainFragmentDevice;
import com.dalnomex.altey01mobile.ui.contacts.ContactsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class DeviceActivity extends AppCompatActivity {

    /**
     * Assigned in each onCreate, so these statics point at the most recently created instance.
     */
    public static Context appcontext;
    public static Activity appactivity;
    public static FragmentActivity appfractivity;
    public static FragmentManager appfm;
    /**
     * Taken from ViewModelProviders in onCreate; it is scoped to this activity's ViewModelStore
     * rather than created with new.
     */
    public MtDevice laurelDevice;

    /**
     * The remote MAC, set only in online mode before startExchange reads it.
     */
    public String address;
    /**
     * Both stay null until onCreateOptionsMenu runs, which is why every reader checks for null
     * first.
     */
    public MenuItem signAlarm, signWarning;
    public static XMLBaseParser parser;
    public static ProtEventRecAdapter eventRecAdapter;
    public static ProtMesRecAdapter mesRecAdapter;
    public static ProtUstRecAdapter ustRecAdapter;
    public static ProtSignRecAdapter signRecAdapter;
    public static ProtOscRecAdapter oscRecAdapter;
    public static ProtOverheatRecAdapter overheatRecAdapter;
    public static ProtOMPRecAdapter ompRecAdapter;
    public static ProtEmergencyShutdownRecAdapter emergencyShutdownRecAdapter;
    public static BISRecAdapter bisRecAdapter;
    public static BOSRecAdapter bosRecAdapter;
    public static AISRecAdapter aisRecAdapter;
    public static AOSRecAdapter aosRecAdapter;
    public static BIBORecAdapter biRecAdapter;
    public static BIBORecAdapter boRecAdapter;
    public static BFDOSRecAdapter bfdosRecAdapter;
    public static BOSRecAdapter diagnRecAdapter;
    public static BOSRecAdapter diagnMainRecAdapter;
    public static BOSRecAdapter signalizationRecAdapter;
    public static BOSRecAdapter signalizationMainRecAdapter;
    public static ArrayList<BOS> TempDiagnostics = new ArrayList<>(0);
    public static boolean isParsed=false;
    public static BinFcParser binFcParser=new BinFcParser(null, 0);
    /**
     * True when the Mac extra is empty; then no socket is opened and InitDeviceOffline is used.
     */
    public boolean isOffline=false;
    private static final int REQUEST_ENABLE_BT=1;
    /**
     * The message code that the handler built in startExchange reacts to.
     */
    final int RECIEVE_MESSAGE=1;

    private BluetoothAdapter btAdapter=null;
    /**
     * Replaced on each startExchange and wrapped by Modbus. FinishHim, both exit dialogs and
     * RestartCOnnect close it.
     */
    private BluetoothSocket btSocket=null;
    /**
     * Collects text passed to the handler until a CRLF is seen.
     */
    private StringBuilder sb=new StringBuilder();

    /**
     * Created by startExchange with the no-argument Handler constructor, so it is bound to the
     * Looper of whichever thread made the call.
     */
    Handler h;

    /**
     * The standard Serial Port Profile UUID, used for both RFCOMM socket creations in
     * startExchange.
     */
    private static final UUID MY_UUID=UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Called through DeviceCallbacksImpl.IsNeedDisconect, possibly off the UI thread, so the toast
     * is posted to the UI thread while the link is closed and finish() is called directly.
     */
    private void FinishHim(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplication().getApplicationContext(), "Потеря связи с устройством", Toast.LENGTH_LONG).show();
            }
        });
        try {
            // Null when no socket was ever created, as in offline mode.
            if(btSocket!=null){btSocket.close();}
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The update thread is closed before finish so it is not left running against a closed
        // socket.
        laurelDevice.CloseThreadUpdate();
        finish();
    }
    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view held focus.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if an EditText has focus and the touch lands outside its rectangle,
        // focus is cleared and the keyboard hidden. For example, with a field covering x 0–500 and
        // y 100–200, a tap at (300, 600) clears it. Raw and global-visible coordinates are both
        // screen-based, so they compare directly.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    Log.d("focus", "touchevent");
                    v.clearFocus();
                    hideKeyboard();
                }
            }
        }
        // Always passed on, so the touched view still gets the event after focus is cleared.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics are set before setContentView and before any fragment is added, so fragments
        // can rely on them.
        appcontext = getApplicationContext();
        appactivity = this.getThisActivity();
        appfm = getSupportFragmentManager();
        setContentView(R.layout.settings_activity);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The extras must carry deviceBluetoothName, NickName and Mac; a missing key makes
        // toString throw a NullPointerException.
        String deviceBluetoothName=extras.get("deviceBluetoothName").toString();
        extras.get("NickName").toString();
        String Mac=extras.get("Mac").toString();
        isOffline=Mac==null || Mac.length()==0;
        if(!isOffline) {
            address=Mac;
            Log.d("SPEED", "Обмен: запуск");
            // Must run before the Modbus wrapper is built, because that wrapper takes btSocket as
            // it stands after the connect.
            startExchange();
            // A failed connect has already asked to finish: no session is built on the closed
            // socket.
            if(isFinishing()) return;
            Log.d("SPEED", "Обмен: запущен");
            Log.d("SPEED", "КП: старт");
            // The MAC prefix is checked before the name, and the first match wins. "C2:…" gives
            // dLutikPlus even if the name contains "LAUREL". If nothing matches, the static IdDev
            // keeps its previous value.
            if(Mac.startsWith("92:")){
                CommonDevice.IdDev=JournalParser.dAltey01;
            }
            else if(Mac.startsWith("C2:")){
                CommonDevice.IdDev=JournalParser.dLutikPlus;
            }
            else if(Mac.startsWith("B2:")){
                CommonDevice.IdDev=JournalParser.dLutik;
            }
            else if(deviceBluetoothName.contains("LIME+ N")){
                CommonDevice.IdDev=JournalParser.dLimePlus;
            }
            else if(deviceBluetoothName.contains("LAUREL")){
                CommonDevice.IdDev=JournalParser.dLaurel;
            }
            // Depends on IdDev set just above: dLaurel gives Modbus slave id 3, any other value
            // gives 1.
            int mbSlaveId = CommonDevice.IdDev == JournalParser.dLaurel ? 3 : 1;
            ((MyApplication) getApplication()).globalModbusMMDevice = new MMDevice(new Modbus(btSocket, mbSlaveId));
            Log.d("SPEED", "КП: конец");
        }
        // The update thread and the callbacks live on this view model; FinishHim, the exit dialogs
        // and RestartCOnnect all reach the device through it.
        laurelDevice=ViewModelProviders.of(this).get(MtDevice.class);
        laurelDevice.NickName =  extras.get("NickName").toString();
        laurelDevice.externalFilesDir=this.getExternalFilesDir(null).toString();

        Log.d("SPEED", "InitDevice: старт");
        // The online branch reuses the MMDevice just stored on MyApplication, so it depends on the
        // steps above having run.
        if(isOffline==false) {
            laurelDevice.InitDevice(((MyApplication) getApplication()).globalModbusMMDevice);
        }
        else{
            laurelDevice.InitDeviceOffline();
        }
        // Attached only after initialisation, so until this line the device holds no callbacks
        // from this activity.
        laurelDevice.deviceCallbacks=new DeviceCallbacksImpl();
        Log.d("SPEED", "InitDevice: конец");

        // The main fragment is added without a back-stack entry. It is the root screen, and when
        // it is showing, Back and Up open the exit dialog.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.settings, new MainFragmentDevice(), "currents_fragment");
        ft.commit();

        // Enables the Up arrow, which arrives as android.R.id.home in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Log.d("SPEED","Переключение страницы: вызов");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu tap vibrates, including taps passed on to super.
        Utils.Vibrate(this);
        switch (item.getItemId()) {
            case R.id.action_contacts:
                FragmentManager fm = getSupportFragmentManager();
                ContactsFragment fragment = new ContactsFragment();
                getSupportActionBar().setTitle("Контакты");
                // Contacts replaces the current fragment and is pushed onto the back stack, so
                // Back or Up pops it.
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1)
                        .replace(R.id.settings, fragment).addToBackStack(null).commit();
                return true;

            // Up behaves like onBackPressed: it pops a fragment if there is one, otherwise it asks
            // before leaving the device.
            case android.R.id.home:
                FragmentManager sfm = getSupportFragmentManager();

                if (sfm.getBackStackEntryCount() > 0) {
                    sfm.beginTransaction()
                            .setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1);
                    sfm.popBackStack();
                } else {
                    Typeface font = Typeface.SANS_SERIF;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Выход");
                    builder.setMessage("Вы уверены, что хотите выйти из устройства?");
                    builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                            dialog.cancel();
                        }
                    });
                    builder.setPositiveButton("ДА", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Confirming closes the socket, stops the update thread and finishes,
                            // in the same order as FinishHim.
                            try {
                                if(btSocket!=null){btSocket.close();}
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            laurelDevice.CloseThreadUpdate();
                            finish();

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The buttons are styled only after show(), because getButton returns null
                    // until the dialog is created.
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (nbutton != null) {
                        nbutton.setTextColor(Color.BLACK);
                        nbutton.setTypeface(font);
                    }
                    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (pbutton != null) {
                        pbutton.setTextColor(Color.BLACK);
                        pbutton.setTypeface(font);
                    }
                    // Reads the app's targetSdkVersion, not the device's runtime version. If the
                    // lookup fails it stays 0 and the custom background is skipped.
                    int sdkVersion = 0;
                    try {
                        PackageManager pm = getPackageManager();
                        PackageInfo appInfo = pm.getPackageInfo(getPackageName(), 0);
                        sdkVersion = appInfo.applicationInfo.targetSdkVersion;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (sdkVersion >= 21) {
                        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.contacts_buttonstyle));
                    }
                }
                return true;
            default:
                // Any other item, including the alarm and warning icons, goes to the default
                // handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main1, menu);
        // Keeps the icon items so SetVisibleAlarm and SetVisibleWarning can toggle them later.
        signAlarm = menu.findItem(R.id.action_alarm_sign);
        signWarning = menu.findItem(R.id.action_warning_sign);
        return true;
    }
    /**
     * Posts to the UI thread because device code may call it from other threads. If the menu is
     * not inflated yet, the request is dropped, not queued.
     */
    public void SetVisibleAlarm(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (signAlarm != null) {
                    signAlarm.setVisible(visible);
                }
            }
        });
    }

    /**
     * Same as SetVisibleAlarm, but for the warning icon.
     */
    public void SetVisibleWarning(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (signWarning != null) {
                    signWarning.setVisible(visible);
                }
            }
        });
    }

    /**
     * Connects synchronously on the calling thread. On a null socket or a failed connect it shows
     * a toast, stops the update thread and calls finish, so callers must check isFinishing
     * afterwards.
     */
    void startExchange(){
        h=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Incoming bytes are decoded with the default charset and appended. When a CRLF
                // appears after position 0, the whole buffer is cleared. For example, "AB" then
                // "C\r\n" gives index 3 and a clear, but a buffer starting with "\r\n" is kept.
                if (msg.what == RECIEVE_MESSAGE) {
                    byte[] readBuf = (byte[]) msg.obj;
                    String strIncom = new String(readBuf, 0, msg.arg1);
                    sb.append(strIncom);
                    int endOfLineIndex = sb.indexOf("\r\n");
                    if (endOfLineIndex > 0) {
                        String sbprint = sb.substring(0, endOfLineIndex);
                        sb.delete(0, sb.length());
                    }
                }
            }
        };
        if(address!=""){
            btAdapter=BluetoothAdapter.getDefaultAdapter();
            // Without an adapter it returns without connecting or finishing, leaving btSocket as
            // it was.
            if(btAdapter==null){
                return;
            };
            BluetoothDevice dev=btAdapter.getRemoteDevice(address);
            try {
                btSocket = dev.createRfcommSocketToServiceRecord(MY_UUID);

            } catch (IOException e){}
            Log.d("Constraints", "...onResume - попытка соединения...");
            btAdapter=BluetoothAdapter.getDefaultAdapter();
            if(address!=""){

                BluetoothDevice device = btAdapter.getRemoteDevice(address);
                try {
                    btSocket = device.createRfcommSocketToServiceRecord(MY_UUID);

                } catch (IOException e){}
                // Discovery is cancelled before connecting because an ongoing scan slows RFCOMM
                // connects.
                btAdapter.cancelDiscovery();
                Log.d("Constraints", "...Соединяемся...");
                try {
                    // The socket is null only if both createRfcommSocketToServiceRecord calls
                    // threw.
                    if(btSocket==null) {
                        Toast.makeText(getApplication().getApplicationContext(), "Ошибка!", Toast.LENGTH_LONG).show();
                        if(laurelDevice!=null) {
                            laurelDevice.CloseThreadUpdate();
                        }
                        finish();
                        return;
                    }
                    // Blocks until the link is up or throws an IOException, which the catch below
                    // handles.
                    btSocket.connect();
                    Log.d("SPEED", "Открыто соединение " );
                    // The load-all flags are cleared for each successful connection, both the
                    // first one and any made by RestartCOnnect.
                    CommonDevice.flagEventLoadAll.set(false);
                    CommonDevice.flagMesLoadAll.set(false);
                    CommonDevice.flagUstLoadAll.set(false);
                    CommonDevice.flagSignLoadAll.set(false);
                    CommonDevice.flagOscLoadAll.set(false);
                    CommonDevice.flagOMPLoadAll.set(false);
                    CommonDevice.flagOverheatLoadAll.set(false);
                    CommonDevice.flagEmergencyShutdownLoadAll.set(false);

                    Toast.makeText(getApplication().getApplicationContext(), "Соединение установлено", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // The toast and finish run only if closing the failed socket does not itself
                    // throw.
                    try{
                        btSocket.close();
                        Toast.makeText(getApplication().getApplicationContext(), "Ошибка!", Toast.LENGTH_LONG).show();
                        if(laurelDevice!=null) {
                            laurelDevice.CloseThreadUpdate();
                        }
                        finish();
                    }catch (IOException e2){

                    }
                }
                Log.d("Constraints", "...Создание Socket...");
            }
        }
    }
    /**
     * Pauses the update thread, closes the socket off the UI thread, waits 5 s and reconnects
     * there too, then hands the new link to the device on the UI thread. If btSocket is null, it
     * returns at once and IsPauseThreadUpdate stays true.
     */
    public void RestartCOnnect(){
        // Set on the calling thread before the background thread starts, so the pause is already
        // in force while the socket is closed.
        laurelDevice.IsPauseThreadUpdate=true;
        Thread th=new Thread(new Runnable() {
            @Override
            public void run() {
                if(btSocket==null)
                    return;
                try {
                    if (btSocket != null) {
                        btSocket.close();
                    }
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The connect blocks, so it stays off the UI thread; startExchange makes its
                // handler and toasts on this thread's looper.
                Looper.prepare();
                startExchange();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Moves to the UI thread for the handover. The slave-id rule matches the one in
                // onCreate.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MyApplication) getApplication()).globalModbusMMDevice = new MMDevice(new Modbus(btSocket, CommonDevice.IdDev == JournalParser.dLaurel ? 3 : 1));
                        // Replaces the MMDevice built in onCreate. Unpausing comes last, so
                        // updates resume only once the device holds the new link.
                        laurelDevice.SetMb(((MyApplication)getApplication()).globalModbusMMDevice);
                        laurelDevice.IsPauseThreadUpdate=false;
                    }
                });
            }
        });
        th.start();
    }
    /**
     * Bridge handed to MtDevice, so device code reaches the action-bar icons and disconnect
     * through DeviceCallbacks.
     */
    public class DeviceCallbacksImpl implements DeviceCallbacks{
        public void SetAlarmVisible(){
            SetVisibleAlarm(true);
        }
        public void SetAlarmInvisible(){
            SetVisibleAlarm(false);
        }
        public void SetWarningVisible(){
            SetVisibleWarning(true);
        }
        public void SetWarningInvisible(){
            SetVisibleWarning(false);
        }
        @Override
        public boolean IsVisibleAlarm() {
            if(DeviceActivity.this.signAlarm!=null) {
                return DeviceActivity.this.signAlarm.isVisible();
            }
            return false;
        }
        @Override
        public boolean IsVisibleWarning() {
            if(DeviceActivity.this.signWarning!=null) {
                return DeviceActivity.this.signWarning.isVisible();
            }
            return false;
        }
        @Override
        public boolean IsNeedDisconect(){
            FinishHim();
            return  true;
        }

    }
    /**
     * The contract MtDevice calls through its deviceCallbacks field; here it is implemented by
     * DeviceCallbacksImpl.
     */
    public interface DeviceCallbacks {
        void SetAlarmVisible();
        void SetAlarmInvisible();
        void SetWarningVisible();
        void SetWarningInvisible();
        boolean IsVisibleAlarm();
        boolean IsVisibleWarning();
        boolean IsNeedDisconect();
    }

    @Override
    public void onBackPressed() {
        FragmentManager sfm = getSupportFragmentManager();

        if (sfm.getBackStackEntryCount() > 0) {
            sfm.beginTransaction()
                    .setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1);
            sfm.popBackStack();
        } else {
            Typeface font = Typeface.SANS_SERIF;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Выход");
            builder.setMessage("Вы уверены, что хотите выйти из устройства?");
            builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                    dialog.cancel();
                }
            });
            // Confirming closes the socket if present, stops the update thread and finishes the
            // activity.
            builder.setPositiveButton("ДА", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    try {
                        if(btSocket!=null){btSocket.close();}
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    laurelDevice.CloseThreadUpdate();
                    finish();

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // Styled after show() for the same reason as in the Up dialog.
            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (nbutton != null) {
                nbutton.setTextColor(Color.BLACK);
                nbutton.setTypeface(font);
            }
            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (pbutton != null) {
                pbutton.setTextColor(Color.BLACK);
                pbutton.setTypeface(font);
            }
            // Stays 0 if the package lookup fails, which skips the custom background.
            int sdkVersion = 0;
            try {
                PackageManager pm = getPackageManager();
                PackageInfo appInfo = pm.getPackageInfo(getPackageName(), 0);
                sdkVersion = appInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (sdkVersion >= 21) {
                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.contacts_buttonstyle));
            }
        }
    }
    /**
     * Gives onCreate the activity to store in the static appactivity.
     */
    private Activity getThisActivity(){
        return this;
    }
}
