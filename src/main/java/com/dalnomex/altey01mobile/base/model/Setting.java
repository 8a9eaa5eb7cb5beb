/*
 * Describes one setting: its group, counts, limits, step and divisor, plus the value and down
 * state read from the device.
 */
package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;

public class Setting extends Signal {
    public int GroupRef = 0;
    public int WordCount = 0;
    public int ProgramCount = 0;
    public int N = 0;

    public int DefaultValue = 0;
    public int MinValue = 0;
    public int MaxValue = 0;
    public int ValueStep = 0;
    /**
     * Divisor defaults to 1, so integer division by it before a load does not throw
     * ArithmeticException.
     */
    public int Divisor = 1;
    public String DataType = "";

    public String Name = "";
    public String Caption = "";

    // как прочитали данные с платы
    public boolean Down = false;
    public int Value = 0;
    /**
     * obsDown, like Down above, redeclares a Signal field of the same name and hides it, so code
     * using a Signal-typed reference reaches Signal's copy, not this one.
     */
    public ObservableBoolean obsDown = new ObservableBoolean(false);
}
