/*
 * Holds a current value and an on/off state as observables for binding.
 */
package com.dalnomex.altey01mobile.ui.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

public class PoModel {
    private ObservableFloat CurVal=new ObservableFloat();
    private ObservableBoolean SostPo=new ObservableBoolean();

    /**
     * The boxed arguments are unboxed, so a null throws a NullPointerException. The value is
     * stored unrounded.
     */
    public PoModel(Float curVal, Boolean sostPo) {
        CurVal.set(curVal);
        SostPo.set(sostPo);
    }

    public ObservableFloat getCurVal() {
        return CurVal;
    }

    public void setCurVal(float curVal) {
        // Two decimals: 3.456 gives 345.6, rounded to 346, so 3.46.
        CurVal.set(Math.round(curVal*100)/100.0f);
    }
    public void setCurValU(float curVal) {
        // One decimal: 3.456 gives 34.56, rounded to 35, so 3.5.
        CurVal.set(Math.round(curVal*10)/10.0f);
    }

    public ObservableBoolean getSostPo() {
        return SostPo;
    }

    public void setSostPo(boolean sostPo) {
        SostPo.set(sostPo);
    }
}
