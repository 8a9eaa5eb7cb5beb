/*
 * Keys for four min and max thresholds used by Iris120ReasonForSettings; PO_COUNT's ordinal is
 * four.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum IdPoDevice
{
    PO_MIN_U_OSC,
    PO_MIN_I_OSC,
    PO_MAX_U_OSC,
    PO_MAX_I_OSC,
    PO_COUNT
}
