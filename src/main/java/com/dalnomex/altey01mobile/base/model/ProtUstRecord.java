/*
 * Holds one setting-change record: the setting id, its source, a general access level plus four
 * more levels with matching strings, and the old and new values.
 */
package com.dalnomex.altey01mobile.base.model;

public class ProtUstRecord extends ProtCommonRecord {
    public long timestamp = 0; // время для отображения в списке
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public short SettingID = 0;
    public byte AccessLevelID = 0;
    public byte SourceID = 0;
    public byte SCADAAccessLevelID = 0;
    public byte KIWIAccessLevelID = 0;
    public byte CPAccessLevelID = 0;
    public byte btAccessLevelID = 0;
    public String strBtAccessLevelID = "";
    public String strSCADAAccessLevelID = "";
    public String strKIWIAccessLevelID = "";
    public String strAccessLevelID = "";
    public String strCPAccessLevelID = "";
    /**
     * oldValue and newValue are raw longs; this class applies no scaling or unit conversion to
     * them.
     */
    public long oldValue = 0;
    public long newValue = 0;
    public byte pr = 0;
    public String text = "";
}
