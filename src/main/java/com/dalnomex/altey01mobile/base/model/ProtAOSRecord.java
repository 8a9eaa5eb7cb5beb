/*
 * Adds time fields, four access-level bytes, a message id with three data words, display text and
 * reason strings to the shared record fields.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtAOSRecord extends ProtCommonRecord {
    public long timestamp = 0;
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public byte SCADAAccessLevelID = 0;
    public byte KIWIAccessLevelID = 0;
    public byte CPAccessLevelID = 0;
    public byte BTAccessLevelID = 0;
    public short MsgId = 0;
    /**
     * Each record gets its own three-slot MsgData array, zeroed at creation.
     */
    public long[] MsgData = new long[3];
    public String text = "";
    public ArrayList<String> reasons = new ArrayList<>();

}
