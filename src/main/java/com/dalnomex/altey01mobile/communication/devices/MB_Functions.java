/*
 * Modbus function codes. Each constant stores its protocol code as a short, read back through
 * getLevelCode. MB_USER_FUNCTION_65 carries 0x41, which is 65 in decimal.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum MB_Functions {
    MB_NOT_A_FUNCTION                   ((short)0x00),
    MB_READ_COILS                       ((short)0x01),
    MB_READ_DISCRETE_INPUTS             ((short)0x02),
    MB_READ_HOLDING_REGISTERS           ((short)0x03),
    MB_READ_INPUT_REGISTERS             ((short)0x04),
    MB_WRITE_SINGLE_COIL                ((short)0x05),
    MB_WRITE_SINGLE_REGISTER            ((short)0x06),
    /**
     * Codes are not contiguous with ordinals, e.g. this constant is ordinal 7 but code 0x10 (16),
     * so send getLevelCode, never ordinal().
     */
    MB_WRITE_MULTIPLE_REGISTERS         ((short)0x10),
    MB_USER_FUNCTION_65                 ((short)0x41);

    private final short levelCode;

    MB_Functions() {
        levelCode = (short) this.ordinal();
    }
    MB_Functions(short levelCode) {
        this.levelCode = levelCode;
    }

    public short getLevelCode() {
        return levelCode;
    }

}
