/*
 * Reads a whole file from the device over the Modbus link in blocks of up to 235 bytes and reports
 * percent progress to the shared view model. DownFile opens the file to learn its id and size,
 * copies each block's payload into one array and closes the file. DownFileWithEventPercent
 * installs the progress callback first; DownFile calls ProgressChanged on each good block, so it
 * needs that callback set before it runs.
 */
package com.dalnomex.altey01mobile.base;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.Param.FileInfomations;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ninja.interfaces.IProgress;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.IOException;

public class FileLoader extends Thread
{
    public MtDevice laurelDevice = null;
    public IProgress ProgressChanged = null;
    ObservableInt progress = new ObservableInt(0);

    /**
     * Set by DownFile and read afterwards by callers for the file's timestamp.
     */
    public FileInfomations fileInf = null;

    public FileLoader(MtDevice laureldevice)
    {
        this.laurelDevice = laureldevice;
    }

    public byte[] DownFileWithEventPercent(long offset, String name) throws IOException {
        ProgressChanged = new IProgress() {

            @Override
            public void OnProgressChanged(final int percent) {
                progress.set(percent);
                SharedViewModel.percent.set(percent);
            }
        };

        return DownFile(offset, name);
    }

    public byte[] DownFile(long offset, String name) throws IOException
    {
        fileInf = laurelDevice.mModbus.OpenFileInf(MMCommonDevice.FILE_MODE_READ, name);

        // The size must be positive and fit an int array length; otherwise null is returned
        // without closing the file.
        if(fileInf != null && fileInf.sizeFile > 0 && fileInf.sizeFile <= Integer.MAX_VALUE)
        {
            byte bytes[] = new byte[(int)fileInf.sizeFile];

            int countReadTry = 0;
            // The loop starts from zero and offset advances only on good blocks. For a 500-byte
            // file the reads are 235, 235 and 30 bytes, with progress reported as 0, 47 and 94
            // percent before each copy.
            for(offset = 0; offset < bytes.length; )
            {
                //проверка запроса на остановку скачивания
                if(laurelDevice.IsStopDownOsc.get())
                {
                    // A stop request closes the file and discards what was read so far.
                    laurelDevice.mModbus.CloseFile(fileInf.id);
                    return null;
                }

                int maxRd = 235;
                if(bytes.length - offset <= maxRd)
                {
                    maxRd = (int)(bytes.length - offset);
                }

                byte block[] = null;
                try{
                    block = laurelDevice.mModbus.GetBlockFile(fileInf.id, offset, maxRd);
                }
                catch (Exception e)
                {
                    // block stays null and the failed read is counted below
                }

                // A good block holds 5 header bytes plus the requested payload. Failures in a row
                // are counted: three retries of the same offset are made, and the fourth
                // consecutive failure ends the loop.
                if(block == null || maxRd < 0 || block.length < maxRd + 5)
                {
                    if(countReadTry < 3)
                    {
                        countReadTry++;
                    }
                    else
                    {
                        break;
                    }
                }
                else
                {
                    countReadTry = 0;
                    ProgressChanged.OnProgressChanged((int)(offset * 100F / bytes.length));
                    byte statusReady = block[0];
                    int info_type = (int)UtilsModbus.GetDWord(block, 1);

                    // первые 5 байт блока — служебные
                    for (int i = 0; i < maxRd; i++)
                    {
                        // The payload starts after the status byte and the four-byte word, so
                        // block index i+5 maps to file index offset+i.
                        bytes[(int)(i + offset)] = block[i + 5];
                    }
                    offset+=maxRd;
                }
            }
            laurelDevice.mModbus.CloseFile(fileInf.id);
            // reads given up before the end leave no complete file
            return offset < bytes.length ? null : bytes;
        }
        return null;
  }
}
