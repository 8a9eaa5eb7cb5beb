/*
 * Holds one message record: time fields, four access levels as raw bytes with separate display
 * strings, a message id with three data words, text, and reason strings decoded from the id.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtMesRecord extends ProtCommonRecord {
    public long timestamp = 0;
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    //----------------------------------------------------------------
    public byte SCADAAccessLevelID = 0;
    public byte KIWIAccessLevelID = 0;
    public byte CPAccessLevelID = 0;
    public byte BTAccessLevelID = 0;
    public String strBtAccessLevelID = "";
    public String strSCADAAccessLevelID = "";
    public String strKIWIAccessLevelID = "";
    public String strCPAccessLevelID = "";
    //----------------------------------------------------------------
    public short MsgId = 0;
    /**
     * MsgData is created per record with three slots, so records never share it.
     */
    public long[] MsgData = new long[3];
    public String text = "";
    public ArrayList<String> reasons = new ArrayList<>(); // расшифровка параметров от msgId
}
