package com.dalnomex.altey01mobile;

/**
 * Debug log of the Modbus exchange. Hands the line on to the Android log.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
