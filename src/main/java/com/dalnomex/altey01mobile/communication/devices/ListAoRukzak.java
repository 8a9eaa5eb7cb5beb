/*
 * Three numbered entries, LAo_0 to LAo_2; AO_COUNT's ordinal, three, counts them.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum ListAoRukzak
{
    LAo_0,
    LAo_1,
    LAo_2,
    AO_COUNT
}
