package com.dalnomex.altey01mobile.ui.connect;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.dalnomex.altey01mobile.communication.devices.MtDevice;

/**
 * Process-wide status of the device session: the progress and loading indicators that the pages
 * bind, the folder the file lists show, the firmware file chosen for an update and the session's
 * device. Almost all of it is static; only the serial shown by the file lists is per instance.
 */
public class SharedViewModel extends ViewModel {
    /** Authority of the app's FileProvider (see AndroidManifest.xml). */
    public static String provider = "com.dalnomex.altey01mobile.provider";

    public static MtDevice laurelDevice;

    public static String status = "";
    public static ObservableInt percent = new ObservableInt(0);
    public static ObservableBoolean progressVis = new ObservableBoolean(false);
    public static ObservableBoolean loadVis = new ObservableBoolean(false);
    public static ObservableField<String> loadText = new ObservableField<>("");
    public static ObservableBoolean flashing = new ObservableBoolean(false);
    public static ObservableInt currPack = new ObservableInt(0);
    public static long currdateTimeFile;
    /** Offset in seconds added to the device's time stamps when they are shown. */
    public static short timeZoneSec = 0;

    public static String maxVersionFilePath = "";
    public static String maxVersionVerFileName = "";
    public static String maxVersionPrefixFileName = "";
    public static String maxVersionPostfixFileName = "";
    public static String VersionPoRev = "0";
    public static boolean UpdateVersionPo;
    public static boolean UpdateVersionPoGd;

    private static String dir = "";
    private int serial;

    public static String getDir() {
        return dir;
    }

    public static void setDir(String path) {
        dir = path;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }
}
