/*
 * Downloads one named file from the device on a background thread, then saves and parses it. A
 * start flag on the device keeps a second loader from running while one is active. That flag is
 * checked and set while holding the device's lock, and the finally block clears it together with
 * the stop, progress and pause flags. FileLoader does the byte transfer. This class shows the
 * toasts and progress state. On success it writes the file under the device folder, feeds it to
 * the shared parser and refreshes the activity's list adapters.
 */
package com.dalnomex.altey01mobile.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.IOException;

public class FCLoader extends Thread{

    FileLoader loader = null;
    Activity appactivity;
    Context appcontex;
    String name;
    public MtDevice laurelDevice = null;
    int offset = 0, countOscil = 0;

    public FCLoader(MtDevice laureldevice, Activity app, Context cntx, String name)
    {
        this.name = name;
        this.laurelDevice = laureldevice;
        appactivity = app;
        appcontex = cntx;
    }

    @Override
    public void run() {

        // Check and set happen under one lock, so two threads started together cannot both pass; a
        // loader that finds the flag set exits before touching any other flag or the UI.
        synchronized (laurelDevice) {
            if(laurelDevice.IsStartDown)
                return;
            laurelDevice.IsStartDown = true;
        }

        // Toasts are posted to the UI thread because run() executes on this worker thread.
        appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appactivity.getApplication().getApplicationContext(),"Началось скачивание файла", Toast.LENGTH_SHORT).show();
            }
        });

        // These flags stay set for the whole transfer and are reset only in the finally block
        // below.
        laurelDevice.IsStartDownOsc.set(true);
        SharedViewModel.progressVis.set(true);
        laurelDevice.IsPauseThreadUpdate = true;

        byte bytes[] = null;
        try {
            loader = new FileLoader(laurelDevice);
            // Null means the device gave no usable file info, the stop flag was raised, or block
            // reads gave up before the end; an IOException from the transport jumps to the catch.
            bytes = loader.DownFileWithEventPercent(0, name);

            if(bytes == null)
            {
                SharedViewModel.status = "";
                laurelDevice.lastOscill.setDown(false);
                laurelDevice.lastOscill.setProgress(0);
                SharedViewModel.progressVis.set(false);
                appactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        SharedViewModel.loadVis.set(false);
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),"Скачивание было прервано", Toast.LENGTH_SHORT).show();
                    }
                });

                // Returning here still runs the finally block, but skips saving, parsing and the
                // adapter refresh at the end of run().
                return;
            }

            SharedViewModel.loadVis.set(false);
            if (bytes!=null)
            {
                Log.d("SPEED","Поток. Скачивание ФК успешно завершено");

                appactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),"Скачивание файла успешно завершено", Toast.LENGTH_SHORT).show();
                    }
                });
                laurelDevice.IsPauseThreadUpdate = false;
            }
            else
            {
                appactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SharedViewModel.loadVis.set(false);
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),"Скачивание было прервано", Toast.LENGTH_SHORT).show();
                    }
                });
                laurelDevice.IsPauseThreadUpdate = false;
            }
        } catch (IOException e) {
            // On this path bytes stays null, so nothing is saved or parsed, yet the adapters at
            // the end are still refreshed.
            appactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(countOscil > 1)
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),    "Произошла ошибка при скачивании ФК", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(appactivity.getApplication().getApplicationContext(),"Произошла ошибка при скачивании ФК", Toast.LENGTH_SHORT).show();

                }
            });
            e.printStackTrace();
        }
        finally {

            // Runs on every exit path, including the early return, so the next download can start
            // and the shared percent goes back to zero.
            laurelDevice.IsStopDownOsc.set(false);
            laurelDevice.IsStopDownAllFiles.set(false);
            laurelDevice.IsStartDownOsc.set(false);
            SharedViewModel.progressVis.set(false);
            SharedViewModel.status = "";
            SharedViewModel.percent.set(0);
            laurelDevice.IsPauseThreadUpdate = false;
            laurelDevice.IsStartDown = false;
        }

        if(bytes != null)
        {
            // The folder is devDir followed by device_ru_caps, _№, strSerialNum and a
            // configuration-files subfolder; the file name joins the same two values with the
            // device's file timestamp as formatted by UtilsModbus.
            String path = laurelDevice.devDir + laurelDevice.device_ru_caps.get() + "_№" + laurelDevice.strSerialNum.get() + "/Файлы конфигурации/";
            // loader.fileInf is set here, because a non-null result is only returned after
            // OpenFileInf gave a file info.
            String fileName = laurelDevice.device_ru_caps.get() + "_" + laurelDevice.strSerialNum.get() + "_" + UtilsModbus.getDateTimeFromStampFC(loader.fileInf.dateTimeFile) + ".bin";

            appactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.CheckStoragePermission(appactivity, appcontex);
                }
            });

            // The file is written only if storage permission is already granted at this point; the
            // parse below runs either way.
            if(Utils.CheckStoragePermission(appactivity, appcontex))
                Utils.WriteBytesToFile(bytes, path, fileName);

            // The device timestamp is kept in the shared view model, then the bytes are parsed
            // synchronously on this worker thread with loadVis shown around it.
            SharedViewModel.currdateTimeFile = loader.fileInf.dateTimeFile;
            SharedViewModel.loadVis.set(true);
            SharedViewModel.loadText.set("Разбор ФК");
            DeviceActivity.binFcParser.BinFcParserByBytes(bytes, CommonDevice.IdDev);
            SharedViewModel.loadVis.set(false);
        }
        // The adapters are notified on the UI thread after the parse so the lists redraw with the
        // new data.
        appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceActivity.biRecAdapter.notifyDataSetChanged();
                DeviceActivity.boRecAdapter.notifyDataSetChanged();
                DeviceActivity.bisRecAdapter.notifyDataSetChanged();
                DeviceActivity.bosRecAdapter.notifyDataSetChanged();
                DeviceActivity.aisRecAdapter.notifyDataSetChanged();
                DeviceActivity.aosRecAdapter.notifyDataSetChanged();
                DeviceActivity.bfdosRecAdapter.notifyDataSetChanged();
                DeviceActivity.diagnRecAdapter.notifyDataSetChanged();
            }
        });
    }
}
