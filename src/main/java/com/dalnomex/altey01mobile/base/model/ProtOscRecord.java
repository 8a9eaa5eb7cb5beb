/*
 * Holds one oscillogram list entry with timing, source and length fields, plus two data-binding
 * observables for its download state.
 */
package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class ProtOscRecord extends ProtCommonRecord {
    public long timestamp = 0; // время для отображения в списке
    public String time = "";
    public String date = "";
    public short timeoffset = 0;
    public short SourceID = 0;
    public byte SourceTypeID = 0;
    public int Length = 0;
    public int Size = 0; // в байтах

    /**
     * Calling set() on these observables notifies bound views; isDown starts false and progress
     * starts at 50.
     */
    public ObservableBoolean isDown = new ObservableBoolean(false);
    public ObservableInt progress = new ObservableInt(50);

    //----------------------------------------------------------------
    public String text = "";
}
