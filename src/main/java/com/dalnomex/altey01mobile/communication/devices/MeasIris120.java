/*
 * Same constants and order as Meas without i2_av and u2_av, so ordinals match through cosFi_av and
 * COUNT is 25. As a separate type, it is not accepted by ConverterMeasure's switches.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum  MeasIris120
{
     IVA_ID_MEASURE_ia_av,
     IVA_ID_MEASURE_ic_av,
     IVA_ID_MEASURE_3u0_av,
     IVA_ID_MEASURE_uab_av,
     IVA_ID_MEASURE_ubc_av,

     IVA_ID_MEASURE_p,
     IVA_ID_MEASURE_q,
     IVA_ID_MEASURE_s,

     IVA_ID_MEASURE_p_av,
     IVA_ID_MEASURE_q_av,
     IVA_ID_MEASURE_s_av,

     IVA_ID_MEASURE_Ia_av,
     IVA_ID_MEASURE_Ic_av,
     IVA_ID_MEASURE_3U0_av,

     IVA_ID_MEASURE_Uab_av,
     IVA_ID_MEASURE_Ubc_av,

     IVA_ID_MEASURE_f_av,

     IVA_ID_MEASURE_P,
     IVA_ID_MEASURE_Q,
     IVA_ID_MEASURE_S,
     IVA_ID_MEASURE_cosFi,

     IVA_ID_MEASURE_P_av,
     IVA_ID_MEASURE_Q_av,
     IVA_ID_MEASURE_S_av,
     IVA_ID_MEASURE_cosFi_av,

     IVA_ID_MEASURE_COUNT

}
