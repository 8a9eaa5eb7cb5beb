/*
 * Observable holder with a baseline, two divisors and a raw value, but no accessors.
 */
package com.dalnomex.altey01mobile.communication.Bindible;

import androidx.databinding.BaseObservable;

public class UstDataObsNinja extends BaseObservable {
    public long oldVal;

    public int divider = 1;
    public double divider1 = 1;

    private long ust;
}
