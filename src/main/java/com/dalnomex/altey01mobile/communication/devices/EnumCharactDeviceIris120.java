/*
 * Same seven constants as EnumCharactDeviceIris, but a separate type; ECD_COUNT's ordinal is six
 * here too.
 */
package com.dalnomex.altey01mobile.communication.devices;

enum EnumCharactDeviceIris120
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
