/*
 * Start-reason codes for newer devices. Most constants use their ordinal as the code, and
 * getValueByIndex turns a received code back into a constant.
 */
package com.dalnomex.altey01mobile.communication.Param;

public enum ReasonPuskOscNewVershion {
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
     * Code 0x35 (53) differs from its ordinal 20, so lookups must compare levelCode, not use
     * values()[index].
     */
    REASON_do(0x35),
    ;
    private final int levelCode;

    ReasonPuskOscNewVershion() {
        this.levelCode = this.ordinal();
    }

    ReasonPuskOscNewVershion(int levelCode) {
        this.levelCode = levelCode;
    }

    public int getLevelCode() {
        return this.levelCode;
    }

    /**
     * Unmatched codes return REASON_manual_start, never null.
     */
    public static ReasonPuskOscNewVershion getValueByIndex(int index)
    {
        for (ReasonPuskOscNewVershion v : values()){
            if (v.levelCode == index) return v;
        }
        return REASON_manual_start;
    }
};
