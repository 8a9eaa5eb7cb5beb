/*
 * Three entries for P, Q and S; LMM_COUNT's ordinal, three, counts them.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum ListMeasureMetring
{
    LMM_P,
    LMM_Q,
    LMM_S,
    LMM_COUNT
}
