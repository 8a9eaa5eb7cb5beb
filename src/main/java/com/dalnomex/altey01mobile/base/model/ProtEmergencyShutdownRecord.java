/*
 * Holds one emergency shutdown record: raw cause and result codes with their text forms, three
 * time points and two durations as longs with string copies for display, and a message id with
 * three data words plus reason strings.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtEmergencyShutdownRecord extends ProtCommonRecord {
    public long timestamp = 0;
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public byte recordCause = 0;
    public byte resultType = 0;
    public String strRecordCause = "";
    public String strResultType = "";
    /**
     * The numeric times and their Str copies are independent fields, so updating one does not
     * update the other.
     */
    public long timeStart = 0;
    public long timeActuation = 0;
    public long timeShutdown = 0;
    public String timeStartStr = "";
    public String timeActuationStr = "";
    public String timeShutdownStr = "";
    public long durationActuation = 0;
    public long durationShutdown = 0;
    public short MsgId = 0;
    public long[] MsgData = new long[3];

    public String text = "";
    public ArrayList<String> reasons = new ArrayList<>(); // расшифровка параметров от msgId
}
