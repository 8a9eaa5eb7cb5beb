/*
 * Same constants as ListMeasure in a different order, with Freq first, so mapping between the two
 * must go by name: LIST_MEASURE_Freq is ordinal 0 here and 18 there.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum ListMeasureDevice
{
    LIST_MEASURE_Freq,

    LIST_MEASURE_Ia,
    LIST_MEASURE_Ib,
    LIST_MEASURE_Ib_r,
    LIST_MEASURE_Ic,
    LIST_MEASURE_Ua,
    LIST_MEASURE_Ub,
    LIST_MEASURE_Uc,

    LIST_MEASURE_Uab,
    LIST_MEASURE_Ubc,
    LIST_MEASURE_Uca,
    LIST_MEASURE_3U0,

    LIST_MEASURE_3I0,
    LIST_MEASURE_I2,
    LIST_MEASURE_U2,
    LIST_MEASURE_P,
    LIST_MEASURE_Q,
    LIST_MEASURE_S,
    LIST_MEASURE_Cos,

    LIST_MEASURE_COUNT
}
