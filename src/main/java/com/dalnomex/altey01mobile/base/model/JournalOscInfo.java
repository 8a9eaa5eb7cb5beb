package com.dalnomex.altey01mobile.base.model;

import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

/**
 * TWavesJournal = packed record
 * Version: Int64;
 * VerSoftWare: Int64;
 * RecordSize: Int64;  // Размер одной записи
 * MaxCount: Int64;    // Максимальное кол-во записей
 * Count: Integer ;    // Номер последней записи
 * LastDt: TDateTime ;
 * Length: Integer;
 * Size: Integer;
 * SourceId: Word;
 * SourceType: Byte;
 * end;
 */

public class JournalOscInfo  extends JournalInfo
{

    /**
     * These fields hide the same-named ones in JournalInfo. Update below writes only this class's
     * copies, so code reading through a JournalInfo reference sees the parent's values.
     */
    public long version = 0;
    public int CountLoaded = 0;
    public int Count = 0; // number of all osc
    public long VerSoftWare = 0;
    public long RecordSize = 0;
    public long MaxCount = 0;
    public long LastDt = 0;
    public int length = 0;
    public int size = 0;
    public short SourceId = 0;
    public byte SourceTypeId = 0;

public JournalOscInfo(){
}

@Override
public boolean Update(byte[] data, int startIndex){
    boolean res = false;
    if (data.length < startIndex + 23) return res;
    Count = (int)UtilsModbus.GetDWordInd(data, startIndex); //Номер последней осциллограммы
    startIndex += 4;
    long lastDT = UtilsModbus.GetDDWord2(data,startIndex);
    startIndex += 8;
    length = (int)UtilsModbus.GetDWordInd(data, startIndex);
    startIndex += 4;
    size = (int)UtilsModbus.GetDWordInd(data, startIndex);
    startIndex += 4;
    SourceTypeId = data[startIndex];
    startIndex += 1;
    SourceId = (short)UtilsModbus.GetDword(data, startIndex);
    startIndex += 2;
    // LastDt starts at 0, so the first call returns true unless the device reports 0.
    if (LastDt != lastDT){
        LastDt = lastDT;
        res = true;
    }
    else {
        res = false;
    }
    return res;
}
}
