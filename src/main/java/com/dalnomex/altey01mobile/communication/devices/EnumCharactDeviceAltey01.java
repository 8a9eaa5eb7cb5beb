/*
 * Characteristic slots for one device type; ECD_COUNT is last, so its ordinal, 7, counts the real
 * entries.
 */
package com.dalnomex.altey01mobile.communication.devices;

enum EnumCharactDeviceAltey01
{

    ECD_X1_power,
    ECD_X2_AI0,
    ECD_X3_AI1,
    ECD_X4_IO,
    ECD_X5_CM,
    ECD_X6_DZ,
    ECD_X7_SUB,
    ECD_COUNT
}
