/*
 * Holds one event record: raw event bytes beside boolean bit arrays, snapshots of several signal
 * groups, a visibility flag for each group, access levels in raw and text form, and a link id.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtEventRecord extends ProtCommonRecord {
    public long timestamp = 0;
    public String time = "";
    public String date = "";
    public short timeoffset = 0;

    /**
     * All bit and value arrays are null until assigned, so readers must check for null first; the
     * matching vis flags start false.
     */
    public boolean[] EventBits;
    public boolean[] EventBitsOff;
    public byte[] Events;
    public byte[] EventsOff;

    public boolean[] BIs;
    public boolean[] BOs;
    public boolean[] BISs;
    public boolean[] BOSs;
    public boolean[] FLOSs;
    // эти AOSs прописываются при разборе массива в базе
    public float[] AOSs;
    //----------------------------------------------------------------
    public boolean visBI = false;
    public boolean visBO = false;
    public boolean visBIS = false;
    public boolean visBOS = false;
    public boolean visFLOS = false;
    public boolean visAOS = false;

    public float[] ACCUs;

    public ArrayList<String> reasons = new ArrayList<>(); // расшифровка параметров от msgId
    public String strReason = "";
    //----------------------------------------------------------------
    public byte BtAccessLevelID = 0;
    public byte SCADAAccessLevelID = 0;
    public byte KIWIAccessLevelID = 0;
    public byte CPAccessLevelID = 0;
    public String strBtAccessLevelID = "";
    public String strSCADAAccessLevelID = "";
    public String strKIWIAccessLevelID = "";
    public String strCPAccessLevelID = "";
    //----------------------------------------------------------------
    public long oscillID = 0;

    public void UpdateFull() {
    }
}
