/*
 * Measurement identifiers for a second device type. Lowercase and uppercase names such as i1 and
 * I1 are distinct constants. IVA_ID_MEASURE_dummy follows COUNT, so COUNT's ordinal, 13, counts
 * only the entries before it.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum  IdReadSignIris120
{
     IVA_ID_MEASURE_id1,
     IVA_ID_MEASURE_id2,
     IVA_ID_MEASURE_ud1,
     IVA_ID_MEASURE_ud2,

     IVA_ID_MEASURE_f,

     IVA_ID_MEASURE_i1,
     IVA_ID_MEASURE_i2,
     IVA_ID_MEASURE_u1,
     IVA_ID_MEASURE_u2,

    IVA_ID_MEASURE_I1,
    IVA_ID_MEASURE_I2,
    IVA_ID_MEASURE_U1,
    IVA_ID_MEASURE_U2,

     IVA_ID_MEASURE_COUNT,
     IVA_ID_MEASURE_dummy
}
