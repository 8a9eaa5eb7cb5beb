/*
 * Downloads one oscillogram file from the device on its own thread, saves it under the device's
 * folder and offers it through a share chooser. run() claims the device's download flag, raises
 * progress state in SharedViewModel and on the device, and asks FileLoader for the bytes from
 * offset zero. On success it writes the file and builds an ACTION_SEND intent carrying a
 * FileProvider URI. Toasts and the chooser are posted to the activity's UI thread because run()
 * executes off it, and the finally block resets the flags it set, including after the early return
 * on a null result.
 */
package com.dalnomex.altey01mobile.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class OscLoader extends Thread {
    /**
     * Device-side file name passed to FileLoader, while nameToSave is the local file name used for
     * writing and sharing.
     */
    String name;
    String nameToSave;
    public MtDevice laurelDevice;
    Activity appactivity;
    Context appcontex;
    int offset=0;
    int countOscil=0;

    public OscLoader(MtDevice laurelDev, Activity appactiv, Context apps,
                     String names, String nameSav) {
        nameToSave = nameSav;
        name = names;
        laurelDevice = laurelDev;
        appactivity = appactiv;
        appcontex = apps;
    }

    @Override
    public void run() {
        byte[] res = null;
        // A second loader started while a download runs returns here before touching any flag. The
        // reset in finally then belongs only to the running download. The check and the claim are
        // one step, so two loaders started together cannot both pass.
        synchronized (laurelDevice) {
            if (laurelDevice.IsStartDown) return;
            laurelDevice.IsStartDown = true;
        }
        // Toasts must be shown on the UI thread, so each one here is posted through runOnUiThread.
        appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appactivity.getApplication().getApplicationContext(),
                        "Началось скачивание файла", Toast.LENGTH_SHORT).show();
            }
        });
        // Status text and progress visibility are static state shared through SharedViewModel, and
        // IsStartDownOsc marks that an oscillogram transfer is under way.
        SharedViewModel.status = "Скачивание осциллограммы...";
        laurelDevice.IsStartDownOsc.set(true);
        SharedViewModel.progressVis.set(true);
        // Pauses the periodic device update while the file is transferred. It is set back to false
        // in finally, whatever the outcome.
        laurelDevice.IsPauseThreadUpdate = true;
        try {
           // Reads the whole file named by name from offset 0, and the code below treats a null
           // result as an interrupted download.
           res = new FileLoader(laurelDevice).DownFileWithEventPercent(0x00L, name);

            // Clears the last oscillogram's download mark and progress before returning, and the
            // return still runs the finally block.
            if (res == null) {
                SharedViewModel.status = "";
                laurelDevice.lastOscill.setDown(false);
                laurelDevice.lastOscill.setProgress(0);
                SharedViewModel.progressVis.set(false);
                appactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),
                                "Скачивание было прервано", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }

            if (res != null) {
                appactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),
                                "Скачивание файла успешно завершено", Toast.LENGTH_SHORT).show();
                    }
                });
                // The update pause is lifted as soon as the bytes are in hand, before the file
                // write and share steps.
                laurelDevice.IsPauseThreadUpdate = false;
                // Folder is devDir + device caption + "_№" + serial number + "/Осциллограммы/", so
                // for caption X and serial 123 the file goes to devDir + "X_№123/Осциллограммы/" +
                // nameToSave.
                String patch = laurelDevice.devDir + laurelDevice.device_ru_caps.get() +
                        "_№" + laurelDevice.strSerialNum.get() + "/Осциллограммы/";
                // Without storage permission nothing is written, and the exists() check below then
                // skips sharing unless a file with that name is already there.
                if (Utils.CheckStoragePermission(appactivity, appcontex)) {
                    Utils.WriteBytesToFile(res, patch, nameToSave);
                }
                // Интент для отправки файла
                ArrayList<String> filesToSend = new ArrayList<>();
                filesToSend.add(nameToSave);
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                File fileWithinMyDir = new File(patch + nameToSave);
                // The file is shared by content URI built from this authority string rather than
                // by a raw path.
                Uri uriFile = FileProvider.getUriForFile(appactivity,
                        "com.dalnomex.altey01mobile.provider", fileWithinMyDir);
                if (fileWithinMyDir.exists()) {
                    intentShareFile.setType("application/zip");
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, uriFile);
                    intentShareFile.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Отправка осциллограмм.zip");
                    intentShareFile.putExtra(Intent.EXTRA_TEXT,
                            "Отправка файла...");
                    appactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appactivity.startActivity(
                                    Intent.createChooser(intentShareFile, "Отправка файла"));
                        }
                    });
                }
            }
        } catch (IOException e) {
            // An IOException only produces an error toast and a stack trace, and the flags are
            // still reset in finally.
            appactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countOscil > 1) {
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),
                                "Произошла ошибка при скачивании ФК", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),
                                "Произошла ошибка при скачивании ФК", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            e.printStackTrace();
        }
        finally {
            // Runs after success, a null result and an IOException alike.
            SharedViewModel.status = "";
            laurelDevice.IsStopDownOsc.set(false);
            laurelDevice.IsStopDownAllFiles.set(false);
            laurelDevice.IsStartDownOsc.set(false);
            SharedViewModel.progressVis.set(false);
            SharedViewModel.percent.set(0);
            laurelDevice.IsPauseThreadUpdate = false;
            // Released last, after every other flag set for this download has been reset.
            laurelDevice.IsStartDown = false;
        }
    }
}
