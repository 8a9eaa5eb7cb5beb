package com.dalnomex.altey01mobile.halpers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Helpers of the screens: haptic feedback, storage, file lists, and the little-endian decoders of
 * the oscillogram files and journal records.
 */
public class Utils {

    /** A short vibration on every tap. */
    public static void Vibrate(Context context) {
        if (context == null) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator())
            vibrator.vibrate(30);
    }

    /**
     * True when the app may write to shared storage. From Android 11 on the permission gives no
     * extra access and is not asked for; below it a missing grant is requested and false returned.
     */
    public static boolean CheckStoragePermission(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** Writes bytes to path/fileName, creating the folders on the way. */
    public static void WriteBytesToFile(byte[] bytes, String path, String fileName) {
        File dir = new File(path);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Every file below dir, in its sub-folders too; an absent folder gives an empty list. */
    public static ArrayList<File> listFilesWithSubFolders(File dir) {
        ArrayList<File> files = new ArrayList<>();
        File[] list = dir.listFiles();
        if (list == null) return files;
        for (File file : list) {
            if (file.isDirectory()) files.addAll(listFilesWithSubFolders(file));
            else files.add(file);
        }
        return files;
    }

    /** The zip files directly in dir. */
    public static ArrayList<File> listFilesZip(File dir) {
        ArrayList<File> files = new ArrayList<>();
        File[] list = dir.listFiles();
        if (list == null) return files;
        for (File file : list)
            if (file.isFile() && file.getName().toLowerCase().endsWith(".zip")) files.add(file);
        return files;
    }

    /** The number padded with zeros to the length of the pattern: ("00000", 123) gives "00123". */
    public static String firstZero(String pattern, int value) {
        String text = String.valueOf(value);
        if (text.length() >= pattern.length()) return text;
        return pattern.substring(text.length()) + text;
    }

    /** The first len bytes as hex pairs, for the exchange log. */
    public static String ByteArrayToHexString(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(len, bytes.length); i++)
            sb.append(String.format("%02X ", bytes[i] & 0xFF));
        return sb.toString().trim();
    }

    /** An unsigned little-endian integer of count bytes (at most 8) from start. */
    public static long LongintFromData1(byte[] data, int start, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--)
            value = (value << 8) | (data[start + i] & 0xFF);
        return value;
    }

    public static long GetDDWord_asCSharpBitConverter(byte[] data, int start) {
        return LongintFromData1(data, start, 8);
    }

    public static long GetDWord(byte[] data, int start) {
        return LongintFromData1(data, start, 4);
    }

    public static int GetDword(byte[] data, int start) {
        return (int) LongintFromData1(data, start, 4);
    }

    public static int GetWord(byte[] data, int start) {
        return (int) LongintFromData1(data, start, 2);
    }

    public static short GetWordw(byte[] data, int start) {
        return (short) LongintFromData1(data, start, 2);
    }
}
