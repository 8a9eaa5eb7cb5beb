/*
 * Identifiers for read measurement values, grouped as plain names, _f names, _r variants and _av
 * names. IVA_ID_MEASURE_COUNT is last, so its ordinal, 58, equals the number of real entries. It
 * shares spellings with Meas but is a separate enum with different ordinals: ia_av is 29 here and
 * 0 in Meas.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum  IdReadSign
{
    IVA_ID_MEASURE_id1,
    IVA_ID_MEASURE_id2,
	IVA_ID_MEASURE_id3,
    IVA_ID_MEASURE_ud1,
    IVA_ID_MEASURE_ud2,
    IVA_ID_MEASURE_ud3,

    IVA_ID_MEASURE_f,

    IVA_ID_MEASURE_ia_f,
    IVA_ID_MEASURE_ib_f,
    IVA_ID_MEASURE_ic_f,

    IVA_ID_MEASURE_ua_f,
    IVA_ID_MEASURE_ub_f,
    IVA_ID_MEASURE_uc_f,
    IVA_ID_MEASURE_uab_f,
    IVA_ID_MEASURE_ubc_f,
    IVA_ID_MEASURE_uca_f,

    IVA_ID_MEASURE_3u0_f,

    IVA_ID_MEASURE_ia,
    IVA_ID_MEASURE_ib,
	IVA_ID_MEASURE_ib_r,
    IVA_ID_MEASURE_ic,

    IVA_ID_MEASURE_ua,
    IVA_ID_MEASURE_ub,
    IVA_ID_MEASURE_uc,
    IVA_ID_MEASURE_uab,
    IVA_ID_MEASURE_ubc,
    IVA_ID_MEASURE_uca,
    IVA_ID_MEASURE_3u0,
    IVA_ID_MEASURE_3i0,

    /**
     * The _av block does not follow the order above: ia_av and ic_av come first, while ib_av,
     * ua_av and the rest follow cosFi_av.
     */
    IVA_ID_MEASURE_ia_av,
    IVA_ID_MEASURE_ic_av,


    IVA_ID_MEASURE_3u0_av,

    IVA_ID_MEASURE_uab_av,
    IVA_ID_MEASURE_ubc_av,
    IVA_ID_MEASURE_f_av,

    IVA_ID_MEASURE_p,
    IVA_ID_MEASURE_q,
    IVA_ID_MEASURE_s,
    IVA_ID_MEASURE_cosFi,


    IVA_ID_MEASURE_p_av,
    IVA_ID_MEASURE_q_av,
    IVA_ID_MEASURE_s_av,
    IVA_ID_MEASURE_cosFi_av,

    IVA_ID_MEASURE_ib_av,
    IVA_ID_MEASURE_ib_r_av,
    IVA_ID_MEASURE_ua_av,
    IVA_ID_MEASURE_ub_av,
    IVA_ID_MEASURE_uc_av,
    IVA_ID_MEASURE_uca_av,
    IVA_ID_MEASURE_id1_av,
    IVA_ID_MEASURE_id2_av,
	IVA_ID_MEASURE_id3_av,
    IVA_ID_MEASURE_ud1_av,
    IVA_ID_MEASURE_ud2_av,
	IVA_ID_MEASURE_ud3_av,
    IVA_ID_MEASURE_3i0_av,

    IVA_ID_MEASURE_i2_av,
    IVA_ID_MEASURE_u2_av,


    IVA_ID_MEASURE_COUNT
}
