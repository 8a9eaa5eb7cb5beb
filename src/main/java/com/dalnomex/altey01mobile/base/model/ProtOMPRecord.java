package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtOMPRecord extends ProtCommonRecord {
    public long timestamp = 0; // время
    public String time = "";
    public String date = "";
    public short timeoffset = 0; // например, -300
    public byte RecordType = 0;
    public String RecordTypeStr = "";
    /**
     * Four phase bits. The example 0b1111 equals 15.
     */
    public byte DamagedPhases = 0; // 0b1111
    /**
     * The marker 0xFF is compared against a float, so it equals 255.0.
     */
    public float Distance = 0; // 0xFF - не определено
    /**
     * Signed short: a stored 0xFFFF reads as -1, so compare with (short) 0xFFFF, not 65535.
     */
    public short SectionNumber = 0; // 0xFFFF - не определено

    //----------------------------------------------------------------
    public String text = "";
    public ArrayList<String> reasons = new ArrayList<>(); // расшифровка параметров от msgId
}
