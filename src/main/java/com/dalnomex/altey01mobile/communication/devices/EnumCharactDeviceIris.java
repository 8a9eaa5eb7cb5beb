/*
 * Characteristic slots for a device type; ECD_COUNT sits last, so its ordinal, six, equals the
 * number of entries before it.
 */
package com.dalnomex.altey01mobile.communication.devices;

enum EnumCharactDeviceIris
{
     ECD_charact1,
     ECD_charactSize,
     ECD_charactNomU,
     ECD_charactNomI,
     ECD_charactPower,
     ECD_charactRs,
     ECD_charactDido,
     ECD_COUNT,

}
