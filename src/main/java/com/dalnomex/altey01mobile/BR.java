/*
 * Holds the binding variable ids as int constants numbered 0 to 16, with names sorted in ASCII
 * order, uppercase names first.
 */
package com.dalnomex.altey01mobile;

/**
 * Binding variable ids, with 0 reserved for _all. DataBinderMapperImpl.InnerBrLookup gives each
 * its name.
 */
public class BR {
    /**
     * The values run from 0 with no gaps. InnerBrLookup reads these constants, so a new id needs
     * its own entry there or convertBrIdToString gives no name for it.
     */
    public static final int _all = 0;
    public static final int Event = 1;
    public static final int Oscil = 2;
    public static final int Utils = 3;
    public static final int fragment = 4;
    public static final int jornalInfo = 5;
    public static final int laureldevice = 6;
    public static final int prot = 7;
    public static final int sharedViewModel = 8;
    public static final int ust = 9;
    public static final int ustFloat = 10;
    public static final int ustFloatSqrt3String = 11;
    public static final int ustFloatString = 12;
    public static final int ustFloatString2 = 13;
    public static final int ustIntString = 14;
    public static final int ustRound25 = 15;
    public static final int ustString = 16;
}
