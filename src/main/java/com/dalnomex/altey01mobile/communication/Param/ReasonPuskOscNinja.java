/*
 * Start-reason codes for Ninja devices: ordinals 0..4, with 0x80 for the discrete-input reason.
 * OscillInformations looks these up by ordinal, not by getLevelCode.
 */
package com.dalnomex.altey01mobile.communication.Param;

public enum ReasonPuskOscNinja {
    REASON_manual_start,
    REASON_MIN_U_OSC,
    REASON_MIN_I_OSC,
    REASON_MAX_U_OSC,
    REASON_MAX_I_OSC,
    REASON_do(0x80),
    ;
    private final int levelCode;

    ReasonPuskOscNinja() {
        this.levelCode = this.ordinal();
    }

    ReasonPuskOscNinja(int levelCode) {
        this.levelCode = levelCode;
    }

    public int getLevelCode() {
        return this.levelCode;
    }
};
