/*
 * Holds the header of a device journal and refreshes it from a raw byte buffer. Update() reads
 * five 4-byte words and two 8-byte values in a fixed order from startIndex. It returns true only
 * when the last-record number differs from the stored one, so a caller can tell that new records
 * exist. The buffer-taking constructor leaves every field at its default.
 */
package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;

import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

/**
 * FMTJournalAltey = packed record
 * Version: Int64;
 * VerSoftWare: Int64;
 * RecordSize: Int64;  // Размер одной записи
 * MaxCount: Int64;  // Максимальное кол-во записей
 * Last: Integer;  // Номер последней записи
 * LastDt: TDateTime;
 * end;
 */

public class JournalInfo  extends Signal {

    public int CountLoaded = 0;
    public int Count = 0;
    public long version = 0;
    public long VerSoftWare = 0;
    public long RecordSize = 0;
    public long MaxCount = 0;
    public long Last = 0;
    public long LastDt = 0;
    public ObservableBoolean notAllLoaded = new ObservableBoolean(false);

    public JournalInfo(){
    }

    public JournalInfo(byte[] buffer, int startIndex){
    }

    public boolean Update(byte[] data, int startIndex){
        boolean res = false;
        // Needs 36 bytes from startIndex: five 4-byte words (20) plus two 8-byte values (16). A
        // shorter buffer returns false and leaves every field unchanged.
        if (data.length < startIndex + 4 * 9) return res;

        version = UtilsModbus.GetDWordInd(data, startIndex);
        startIndex += 4;
        VerSoftWare = UtilsModbus.GetDWordInd(data, startIndex);
        startIndex += 4;
        RecordSize = UtilsModbus.GetDWordInd(data, startIndex);
        startIndex += 4;
        MaxCount = UtilsModbus.GetDWordInd(data, startIndex);
        startIndex += 4;
        Count = (int)UtilsModbus.GetDWordInd(data, startIndex);
        startIndex += 4;
        long last = Utils.LongintFromData1(data,startIndex, 8);
        startIndex += 8;
        LastDt = Utils.LongintFromData1(data,startIndex, 8);
        startIndex += 8;

        if (Last != last){
            Last = last;
            res = true;
        }
        else {
            res = false;
        }
        return res;
    }
}
