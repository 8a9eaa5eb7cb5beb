/*
 * Declares one callback method that receives a single integer value.
 */
package com.dalnomex.altey01mobile.ninja.interfaces;

public interface IProgress {
    public void OnProgressChanged(int value);
}
