/*
 * Counter identifiers, two each for P, Q and S; IVA_ID_COUNTER_COUNT's ordinal, six, counts them.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum IdCounter
{
    IVA_ID_COUNTER_P1,
    IVA_ID_COUNTER_P2,
    IVA_ID_COUNTER_Q1,
    IVA_ID_COUNTER_Q2,
    IVA_ID_COUNTER_S1,
    IVA_ID_COUNTER_S2,
    IVA_ID_COUNTER_COUNT
}
