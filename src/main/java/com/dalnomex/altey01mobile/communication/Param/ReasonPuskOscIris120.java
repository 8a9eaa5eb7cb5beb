/*
 * Start-reason codes for Iris120 devices, each carrying the numeric code the device sends. Analog
 * reasons use their ordinal, 0..19, and the discrete-input reasons use fixed codes 0x80..0x8e.
 * getValueByIndex maps a received code back to its constant.
 */
package com.dalnomex.altey01mobile.communication.Param;

public enum ReasonPuskOscIris120 {
    REASON_manual_start,
    REASON_max_i, // Imax
    REASON_min_i, //Imin
    REASON_max_3i0, // 3I0max
    REASON_max_u, //Umax
    REASON_min_u,
    REASON_max_3u0,
    REASON_I2max,
    REASON_U2max,
    REASON_DImax,
    REASON_Pmax,
    REASON_Pmin,
    REASON_Qmax,
    REASON_Qmin,
    REASON_Smax,
    REASON_Smin,
    REASON_DCosmin,
    REASON_DI2max,
    REASON_D3I0max,
    REASON_DUmax,
    /**
     * Codes from here are explicit, so inserting or reordering constants above changes only the
     * ordinal-based codes.
     */
    REASON_do(0x80),
    REASON_do1(0x81),
    REASON_do2(0x82),
    REASON_do3(0x83),
    REASON_do4(0x84),
    REASON_do5(0x85),
    REASON_do6(0x86),
    REASON_do7(0x87),
    REASON_do8(0x88),
    REASON_do9(0x89),
    REASON_do10( 0x8a),
    REASON_do11(0x8b),
    REASON_do12(0x8c),
    REASON_do13(0x8d),
    REASON_do14(0x8e),

    ;
    private final int levelCode;

    ReasonPuskOscIris120() {
        this.levelCode = this.ordinal();
    }

    ReasonPuskOscIris120(int levelCode) {
        this.levelCode = levelCode;
    }

    public int getLevelCode() {
        return this.levelCode;
    }

    /**
     * Linear scan by levelCode; an unmatched code such as 20 or 0x8f returns REASON_manual_start,
     * never null.
     */
    public static ReasonPuskOscIris120 getValueByIndex(int index)
    {
        for (ReasonPuskOscIris120 v : values()){
            if (v.levelCode == index) return v;
        }
        return REASON_manual_start;
    }
};
