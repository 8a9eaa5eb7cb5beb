/*
 * Lists diagnostic error kinds in fixed order. ERR_COUNT is last, so its ordinal equals the number
 * of real kinds.
 */
package com.dalnomex.altey01mobile.communication.Param;

@SuppressWarnings({"UnusedDeclaration", "DeprecatedIsStillUsed"})
public enum DiagError {
    ERR_HAL,
    ERR_TIMERS,
    ERR_RTC,
    ERR_I2C,
    ERR_QSPI,
    ERR_MEM_EEPROM,
    ERR_MEM_NOR,
    ERR_MEM_FLASH,
    ERR_DSP_INT_OVERFLOW,
    ERR_ADC_INT_OVERFLOW,
    ERR_ADC_DC,
    ERR_ADC3_HAL,
    ERR_SETTINGS,
    ERR_BLE,
    ERR_U3,
    ERR_CODE_INTERNAL,
    ERR_COUNT
}
