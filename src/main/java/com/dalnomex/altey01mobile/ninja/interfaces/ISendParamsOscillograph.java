/*
 * Declares one method that takes an integer id and a string.
 */
package com.dalnomex.altey01mobile.ninja.interfaces;

public interface ISendParamsOscillograph {
    void SendPAramsOscillograph(int id, String params);
}
