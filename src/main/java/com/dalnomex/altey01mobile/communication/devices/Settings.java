/*
 * Describes one device setting: a short address, a long min and max range, step, divider, byte
 * size, access levels and labels. Constructors set the address, range and step, and some also set
 * the divider, short name and byte size.
 */
package com.dalnomex.altey01mobile.communication.devices;

public class Settings
{
    public int byteSize = 2;
    public short AddrMb;

    public long Min;
    public long Max;
    public int NumBit;
    public int Step;
    public int Divider = 1;
    public int accessReadLevel;
    public int accessWriteLevel;

    public Settings(short addr, long min, long max, int step)
    {
        Min = min;
        Max = max;
        Step = step;
        AddrMb = addr;
    }
    /**
     * Casting the int address to short wraps values above 32767, e.g. 40000 becomes -25536.
     */
    public Settings(int addr, long min, long max, int step)
    {
        Min = min;
        Max = max;
        Step = step;
        AddrMb = (short) addr;
    }

    public Settings(short addr, long min, long max, int step, int divider)
    {
        Divider = divider;
        Min = min;
        Max = max;
        Step = step;
        AddrMb = addr;
    }
    public Settings(int addr, long min, long max, int step, int divider)
    {
        Divider = divider;
        Min = min;
        Max = max;
        Step = step;
        AddrMb = (short)addr;
    }


    /**
     * Only constructor that sets ShortName and byteSize; the others keep byteSize 2 and Divider 1.
     */
    public Settings(int addr, long min, long max, int step, int divider, String shortName, int byteSize)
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
     * Field initialisers run before any constructor body whatever their textual position, so this
     * empty default never overwrites the ShortName a constructor assigns.
     */
    public  String Dimension = "";
    public  String ShortName = "";
}
