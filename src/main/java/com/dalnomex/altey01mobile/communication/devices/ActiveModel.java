/*
 * Enumerates active-model states; COUNT_ACTIVE_MODEL is last, so its ordinal equals the number of
 * states before it.
 */
package com.dalnomex.altey01mobile.communication.devices;

public enum ActiveModel {
    ACTIVE_MODEL_NOT,
    ACTIVE_MODEL_MAIN,
    ACTIVE_MODEL_MEASURE,
    ACTIVE_MODEL_MAXIMETR,
    ACTIVE_MODEL_OSCILL,
    ACTIVE_MODEL_SET_OSCILL,
    ACTIVE_MODEL_JOURNAL,
    COUNT_ACTIVE_MODEL,
}
