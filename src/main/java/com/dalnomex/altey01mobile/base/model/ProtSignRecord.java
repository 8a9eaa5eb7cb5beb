/*
 * Holds one record with a source id, before and after boolean snapshots that stay null until
 * assigned, time fields and text.
 */
package com.dalnomex.altey01mobile.base.model;

public class ProtSignRecord extends ProtCommonRecord {
    public long timestamp = 0; // время для отображения в списке
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public byte SourceID = 0;
    public boolean[] BOSBefore = null;
    public boolean[] BOSAfter = null;
    //----------------------------------------------------------------
    public String text = "";
}
