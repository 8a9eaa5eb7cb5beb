/*
 * Holds device-wide view state and finds the newest firmware file for an update prompt. Static
 * fields are shared by every instance: the journal reload and load-all flags, the journal parser,
 * and the activity and context. The Is… flags, load-more flags, journal counters and firmware
 * version fields belong to each instance. FindMaxVerUpdate first calls FindMaxVersionFromAssets,
 * which rebuilds the fw folder in the app's external files directory from fw_expert and from
 * matching assets. It then scans that folder for the highest "_v" version, writes the result into
 * SharedViewModel statics, and compares it with revision or revisionGd to set the update flags.
 */
package com.dalnomex.altey01mobile.communication.devices;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

public class CommonDevice extends ViewModel {
    public MMDevice mModbus = null;

    /**
     * Static, so one value is shared by every CommonDevice instance and outlives any single
     * ViewModel.
     */
    public static int IdDev = 0;
    public static int X1 = 0;
    public static int X2 = 0;
    public static int X3 = 0;
    public static int X4 = 0;
    public static int X5 = 0;
    public static int X6 = 0;
    public static int X7 = 0;
    public static int RegDataR105 = 100;
    public static String SearchMask = "00";

    public ObservableBoolean IsAltey01 = new ObservableBoolean(false);

    public ObservableBoolean IsLutik = new ObservableBoolean(false);
    public ObservableBoolean IsLutikPlus = new ObservableBoolean(false);
    public ObservableBoolean IsLaurel = new ObservableBoolean(false);
    public ObservableBoolean IsLimePlus = new ObservableBoolean(false);

    public ObservableBoolean IsFormulaVisible = new ObservableBoolean(false);
    public ObservableBoolean IsPrimSecVisible = new ObservableBoolean(false);
    public ObservableBoolean IsPrUstVisible = new ObservableBoolean(false);

    /**
     * Static journal flags: reload flags start true and load-all flags start false. All instances
     * see them, unlike the per-instance load-more flags and counters below.
     */
    public static ObservableBoolean flagEventReload = new ObservableBoolean(true);
    public static ObservableBoolean flagMesReload = new ObservableBoolean(true);
    public static ObservableBoolean flagUstReload = new ObservableBoolean(true);
    public static ObservableBoolean flagSignReload = new ObservableBoolean(true);
    public static ObservableBoolean flagOscReload = new ObservableBoolean(true);
    public static ObservableBoolean flagOMPReload = new ObservableBoolean(true);
    public static ObservableBoolean flagOverheatReload = new ObservableBoolean(true);
    public static ObservableBoolean flagEmergencyShutdownReload = new ObservableBoolean(true);

    public static ObservableBoolean flagEventLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagMesLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagUstLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagSignLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagOscLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagOMPLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagOverheatLoadAll = new ObservableBoolean(false);
    public static ObservableBoolean flagEmergencyShutdownLoadAll = new ObservableBoolean(false);

    /**
     * One parser shared by all instances.
     */
    public static JournalParser journals = new JournalParser();

    public ObservableBoolean flagEventLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagMesLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagUstLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagSignLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagOscLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagOMPLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagOverheatLoadMore = new ObservableBoolean(false);
    public ObservableBoolean flagEmergencyShutdownLoadMore = new ObservableBoolean(false);

    public ObservableInt EventCountLoaded = new ObservableInt(0);
    public ObservableInt EventCount = new ObservableInt(0);
    public ObservableInt MesCountLoaded = new ObservableInt(0);
    public ObservableInt MesCount = new ObservableInt(0);
    public ObservableInt UstCountLoaded = new ObservableInt(0);
    public ObservableInt UstCount = new ObservableInt(0);
    public ObservableInt SignCountLoaded = new ObservableInt(0);
    public ObservableInt SignCount = new ObservableInt(0);
    public ObservableInt OMPCountLoaded = new ObservableInt(0);
    public ObservableInt OMPCount = new ObservableInt(0);
    public ObservableInt OverheatCountLoaded = new ObservableInt(0);
    public ObservableInt OverheatCount = new ObservableInt(0);
    public ObservableInt AOSCountLoaded = new ObservableInt(0);
    public ObservableInt AOSCount = new ObservableInt(0);
    public ObservableInt OscCountLoaded = new ObservableInt(0);
    public ObservableInt OscCount = new ObservableInt(0);
    public ObservableInt EmergencyShutdownCountLoaded = new ObservableInt(0);
    public ObservableInt EmergencyShutdownCount = new ObservableInt(0);

    /**
     * Installed revisions that FindMaxVerUpdate compares with the best file's version; a value of
     * 0 or less never sets an update flag.
     */
    public int revision = 0;
    public int revisionGd = 0;
    public ObservableField<String> VersionPoNew = new ObservableField<String>("");
    public ObservableBoolean mUpdateVersionPO = new ObservableBoolean(false);
    public ObservableField<String> VersionPoNewGd = new ObservableField<String>("");
    public ObservableBoolean mUpdateVersionPOGd = new ObservableBoolean(false);

    /**
     * Set from DeviceActivity by the firmware methods for "gd" and "irisb". For other extensions
     * they keep whatever value they held, so one of those calls or another assignment must come
     * first, or getAssets has no activity to use.
     */
    public static Activity appactivity = null;
    public static Context appcontext = null;

    public boolean IsPauseThreadUpdate = false;
    public boolean IsStartAuth = false;

    /**
     * Clears the pause flag and resets the shared status text and the flashing and progress
     * indicators in SharedViewModel.
     */
    public void StopUpdate(){
        IsPauseThreadUpdate = false;
        SharedViewModel.status = "";
        SharedViewModel.flashing.set(false);
        SharedViewModel.progressVis.set(false);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
     * caller owns both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete does not
     * remove a directory that still has entries.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    /**
     * The nested try blocks close the input even if opening the output fails, and they close the
     * output before the input.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Rebuilds <external files>/fw in three steps: it optionally wipes the folder, copies the
     * whole fw_expert directory into it, then copies every root asset whose name contains fileExt
     * anywhere. An asset therefore overwrites a same-named file from fw_expert. For example,
     * fileExt "gd" matches both "ctrl_gd_v57.enc" and "gd.txt".
     */
    public void FindMaxVersionFromAssets(String fileExt, boolean forceCopy){
        switch (fileExt){
            case "gd":{
                appactivity = DeviceActivity.appactivity;
                appcontext = DeviceActivity.appcontext;
            } break;
            case "irisb":{
                appactivity = DeviceActivity.appactivity;
                appcontext = DeviceActivity.appcontext;
            }
        }

        // Only the asset root is listed; if listing fails, files stays null and only the fw_expert
        // copy takes place.
        AssetManager assetManager = appactivity.getAssets();
        String[] files = null;

        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        InputStream in = null;
        OutputStream out = null;

        // With forceCopy the folder is emptied, so files no longer in fw_expert or the assets
        // disappear; without it, files from earlier runs stay and are still scanned.
        if (forceCopy){
            File file = new File(appactivity.getExternalFilesDir(null) + "/fw");
            if (file.exists()) {
                deleteRecursive(file);
            }
        }

        File src = new File(appactivity.getExternalFilesDir(null) + "/fw_expert");
        File dest = new File(appactivity.getExternalFilesDir(null) + "/fw");

        try {
            // A failed copy is only printed; the asset copy still runs.
            FileUtils.copyDirectory(src, dest);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (files != null)
            for (String filename : files) {

                if (filename.lastIndexOf(fileExt) >= 0)
                try {
                    in = assetManager.open(filename);
                    // Creates fw when the directory copy did not, so the first asset can be
                    // written.
                    File outFile1 = new File(appactivity.getExternalFilesDir(null) + "/fw");
                    if (!outFile1.exists())
                        outFile1.mkdirs();
                    File outFile = new File(appactivity.getExternalFilesDir(null) + "/fw", filename);
                    // FileOutputStream replaces any existing file of that name.
                    out = new FileOutputStream(outFile);
                    copyFile(in, out);
                } catch(IOException e) {
                    Log.e("tag", "Failed to copy asset file: " + filename, e);
                }
                finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                }
            }
    }

    /**
     * Type 0 looks for ".enc" files and sets mUpdateVersionPO and VersionPoNew against revision.
     * Type 1 looks for ".bin" files and sets mUpdateVersionPOGd and VersionPoNewGd against
     * revisionGd. Any other type never picks a file. The "1.0.0." prefix is added only for "gd"
     * and "irisb".
     */
    public void FindMaxVerUpdate(byte type, String fileExt, boolean forceCopy){
        String versionPrefix = "1.0.0.";
        switch (fileExt){
            case "gd":{
                appactivity = DeviceActivity.appactivity;
                appcontext = DeviceActivity.appcontext;
            } break;
            case "irisb":{
                appactivity = DeviceActivity.appactivity;
                appcontext = DeviceActivity.appcontext;
            } break;
            default:
                versionPrefix = "";
        }

        FindMaxVersionFromAssets(fileExt, forceCopy);

        String sdPath = appactivity.getExternalFilesDir(null) + "/fw";
        File folder = new File(sdPath);

        // listFiles gives null when the folder is missing, and the scan is then skipped.
        File[] listOfFiles = new File(folder.toString()).listFiles();

        // Cleared so that a scan which picks nothing does not leave an earlier scan's results in
        // place.
        SharedViewModel.maxVersionPostfixFileName = "";
        SharedViewModel.maxVersionPrefixFileName = "";
        SharedViewModel.maxVersionFilePath = "";
        SharedViewModel.maxVersionVerFileName = "";

        // Kept as text and reparsed on each pass; starting at "0" means only versions of 1 or more
        // can be chosen.
        String maxVer = "0";
        int maxVerDec = 0;
        int verDec = 0;
        // type 0 - encrypted firmware (.enc), type 1 - binary firmware (.bin); the version follows "_v" in the file name
        if (listOfFiles != null)
        for (File f : listOfFiles){
            // Same contains-anywhere test as in FindMaxVersionFromAssets, so the suffix check
            // below decides the type.
            if (f.getName().lastIndexOf(fileExt) >= 0) {
                String fileName;
                String ver;
                switch (type){
                    case 0:{
                        // Text before the first ".enc"; the indexOf test skips names without
                        // ".enc" or starting with it. Example: "ctrl_gd_v57.enc" gives fileName
                        // "ctrl_gd_v57" and, after the first "_v", ver "57".
                        fileName = f.getName().split("\\.enc")[0];
                        if (f.getName().indexOf(".enc") <= 0)
                            continue;
                        if (fileName.indexOf("_v") > 0)
                            ver = fileName.substring(fileName.indexOf("_v") + 2, fileName.length());
                        else
                            ver = "0";
                    } break;
                    case 1:{
                        // Same rule for ".bin": "io_v12.bin" gives ver "12"; a name without "_v"
                        // gets version 0 and is never chosen.
                        fileName = f.getName().split("\\.bin")[0];
                        if (f.getName().indexOf(".bin") <= 0)
                            continue;
                        if (fileName.indexOf("_v") > 0)
                            ver = fileName.substring(fileName.indexOf("_v") + 2, fileName.length());
                        else
                            ver = "0";
                    } break;
                    default:{
                        // Version 0 never beats maxVerDec, so other types select nothing.
                        fileName = "";
                        ver = "0";
                    }
                }
                try {
                    verDec = Integer.parseInt(ver);
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }
                try {
                    maxVerDec = Integer.parseInt(maxVer);
                } catch (NumberFormatException nfe) {
                    System.out.println("Could not parse " + nfe);
                }

                // keep only the file with the highest version found so far
                if (verDec <= maxVerDec)
                    continue;

                // The test is strictly greater, so with equal versions the first file listed wins,
                // and File.listFiles gives no fixed order. The chosen file's path and version go
                // into SharedViewModel, and the flag stays cleared until the check after the loop.
                switch (type){
                    case 0:{
                        SharedViewModel.maxVersionFilePath = f.getAbsolutePath();
                        SharedViewModel.maxVersionVerFileName = fileName.substring(fileName.indexOf("_v") + 2, fileName.length());
                        SharedViewModel.maxVersionPrefixFileName = fileName.substring(0, fileName.indexOf("_v") - 1);
                        mUpdateVersionPO.set(false);
                        mUpdateVersionPO.get();
                    } break;
                    case 1:{
                        SharedViewModel.maxVersionFilePath = f.getAbsolutePath();
                        SharedViewModel.maxVersionVerFileName = fileName.substring(fileName.indexOf("_v") + 2, fileName.length());
                        SharedViewModel.maxVersionPrefixFileName = fileName.substring(0, fileName.indexOf("_v") - 1);
                        mUpdateVersionPOGd.set(false);
                        mUpdateVersionPOGd.get();
                    } break;
                    default:
                        continue;
                }
                // Updated only after a pick, so maxVer matches the file recorded in
                // SharedViewModel.
                maxVer = ver;
            }
        }

        if (SharedViewModel.maxVersionVerFileName != "") {
            try {
                maxVerDec = Integer.parseInt(maxVer);
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }

            try {
                Integer.parseInt(SharedViewModel.VersionPoRev.toString());
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }

            switch (type) {
                case 0: {
                    if ((revision > 0) & (maxVerDec > revision)) {
                        mUpdateVersionPO.set(true);
                    } else
                        mUpdateVersionPO.set(false);
                    SharedViewModel.UpdateVersionPo = mUpdateVersionPO.get();

                    VersionPoNew.set(versionPrefix + maxVer);
                } break;
                case 1: {
                    if ((revisionGd > 0) & (maxVerDec > revisionGd)) {
                        mUpdateVersionPOGd.set(true);
                    } else
                        mUpdateVersionPOGd.set(false);

                    SharedViewModel.UpdateVersionPoGd = mUpdateVersionPOGd.get();
                    VersionPoNewGd.set(versionPrefix + maxVer);
                } break;
            }
        }
    }
}
