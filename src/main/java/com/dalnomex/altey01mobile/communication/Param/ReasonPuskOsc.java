/*
 * Start-reason codes for older devices, where the received code equals the ordinal.
 */
package com.dalnomex.altey01mobile.communication.Param;

public enum ReasonPuskOsc {
    REASON_manual_start,
    REASON_max_i, // Imax
    REASON_min_i, //Imin
    REASON_max_3i0, // 3I0max
    REASON_max_u, //Umax
    REASON_min_u,
    REASON_max_3u0,
    REASON_do,
};
