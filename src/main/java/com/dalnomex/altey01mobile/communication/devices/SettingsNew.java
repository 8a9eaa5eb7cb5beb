/*
 * Variant of Settings with double Min and Max and an Offset defaulting to 0. getMaxInt and
 * getMinInt turn the limits into raw integers by multiplying by Divider.
 */
package com.dalnomex.altey01mobile.communication.devices;

public class SettingsNew
{
    public int byteSize = 2;
    public short AddrMb;
    public short Offset = 0;

    public double Min;
    public double Max;
    public int NumBit;
    public int Step;
    public int Divider = 1;
    public int accessReadLevel;
    public int accessWriteLevel;

    public SettingsNew(short addr, double min, double max, int step)
    {
        Min = min;
        Max = max;
        Step = step;
        AddrMb = addr;
    }
    /**
     * The int address is narrowed to short, so 40000 is stored as -25536, the same as in Settings.
     */
    public SettingsNew(int addr, double min, double max, int step)
    {
        Min = min;
        Max = max;
        Step = step;
        AddrMb = (short) addr;
    }

    public SettingsNew(short addr, double min, double max, int step, int divider)
    {
        Divider = divider;
        Min = min;
        Max = max;
        Step = step;
        AddrMb = addr;
    }
    public SettingsNew(int addr, double min, double max, int step, int divider)
    {
        Divider = divider;
        Min = min;
        Max = max;
        Step = step;
        AddrMb = (short)addr;
    }


    public SettingsNew(int addr, double min, double max, int step, int divider, String shortName, int byteSize)
    {
        Divider = divider;
        Min = min;
        Max = max;
        Step = step;
        AddrMb = (short)addr;
        ShortName = shortName;
        this.byteSize = byteSize;
    }
    /**
     * These defaults are applied before the constructor body runs, so the seven-argument
     * constructor's ShortName is kept.
     */
    public  String Dimension = "";
    public  String ShortName = "";


    /**
     * The product is a double cast to long, which truncates toward zero: Max 12.5 with Divider 10
     * gives 125, Min -2.7 with Divider 1 gives -2, and products beyond the long range saturate at
     * Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public long getMaxInt()
    {
        return (long)(Max * Divider);
    }

    public long getMinInt()
    {
        return (long)(Min * Divider);
    }
}
