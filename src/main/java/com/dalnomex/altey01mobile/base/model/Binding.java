package com.dalnomex.altey01mobile.base.model;

/**
 *  TBinding = packed record
 *      SourceRef: Word; SourceType: Byte(TBexSelect);
 *      SourceValue
 *  Byte;  {Reserved1: Byte;}
 * end;
 */

public class Binding {
    /**
     * A Word held in a signed short: mask with & 0xFFFF for values above 32767.
     */
    public short SourceRef = 0;
    public byte SourceType = 0;
    public byte SourceValue = 0;
}
