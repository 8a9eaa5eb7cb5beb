/*
 * Device families; the byte constructor of OscillInformations stores one per parsed record.
 */
package com.dalnomex.altey01mobile.communication.Param;

public enum TypeDeviceIris
{
    TDI_1,
    TDI_NEW,
    TDI_NINJA,
    TDI_Mi96v2,
    TDI_Iris120
}
