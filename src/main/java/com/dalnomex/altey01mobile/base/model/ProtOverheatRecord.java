/*
 * Holds one overheat record: time fields, a signal id, three phase currents as floats, a five-byte
 * parameter list, temperature and status ints, text and decoded reasons.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class ProtOverheatRecord extends ProtCommonRecord {
    public long timestamp = 0; // время для отображения в списке
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public int SignalId = 0;
    public float Ia = 0;
    public float Ib = 0;
    public float Ic = 0;
    /**
     * ListParam is always allocated with exactly five zero bytes.
     */
    public byte[] ListParam = new byte[5];
    public int Temp = 0;
    public int UpTime = 0;
    public int IsNotAck = 0;
    public int MaskParam = 0;
    //----------------------------------------------------------------
    public String text = "";
    public ArrayList<String> reasons = new ArrayList<>(); // расшифровка параметров от msgId
}
