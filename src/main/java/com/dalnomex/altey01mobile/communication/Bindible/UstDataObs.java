/*
 * Holds one long setting value for Android data binding and shows it in several forms: raw, scaled
 * down by divider and then divider1, divided by 25, divided by sqrt(3), and as strings. Each
 * setter converts its input back into the raw long. setUst, setUstRound25 and setUstFloat call
 * updateUst to refresh bound views, while the string setters store silently. oldVal keeps a
 * baseline that resetToOld restores with notification.
 */
package com.dalnomex.altey01mobile.communication.Bindible;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalnomex.altey01mobile.communication.devices.Conv;

public class UstDataObs extends BaseObservable {
    public long oldVal;

    public void resetToOld() {
        setUst(oldVal);
    }

    /**
     * Sets baseline and current value together without notifying, so bound views keep their old
     * text until updateUst runs.
     */
    public void setBaseUst(long oldVal) {
        this.oldVal = oldVal;
        this.ust = oldVal;
    }

    public void setOldUst(long oldVal) {
        this.oldVal = oldVal;
    }

    public int divider = 1;

    public double divider1 = 1;

    private long ust;

    @Bindable
    public long getUst() {
        return ust;
    }

    public void setUst(long ust) {
        this.ust = ust;
        updateUst();
    }

    @Bindable
    public long getUstRound25() {
        return Math.round(ust / 25.0);
    }

    public void setUstRound25(long ust) {
        // The input is in steps of 25, so 4 stores 100, which getUstRound25 turns back into 4.
        this.ust = Math.round(ust * 25);
        updateUst();
    }

    @Bindable
    public float getUstFloat() {
        // Example: ust 1234, divider 100 and divider1 1 give 12.34.
        return (float) (((float) ust / divider) / divider1);
    }

    public void setUstFloat(float aFloat) {
        // The cast truncates toward zero, so 12.349 with divider 100 stores 1234.
        this.ust = (long) (aFloat * divider * divider1);
        updateUst();
    }


    @Bindable
    public String getUstFloatString() {
        // When divider1 is not 1, the value is rounded through float to about three decimals. When
        // both divisors are 1, Conv.formatAuto formats the raw value. Otherwise the result is
        // plain float division.
        if (divider1 != 1)
            return String.valueOf((float) (((double) ust / divider) / divider1 * 1000) / 1000F);
        else if (divider == 1)
            return Conv.formatAuto(ust);

        return String.valueOf((float) ust / divider);
    }

    public void setUstFloatString(String ust) {
        if (ust == null || ust.length() == 0)
            return;
        try {
            // Rounds to the nearest unit, whereas setUstFloatString2 truncates. Unparsable text
            // leaves the value unchanged, and nothing is notified.
            this.ust = Math.round(Float.parseFloat(ust) * divider * divider1);
        } catch (Exception e) {
        }
    }


    @Bindable
    public String getUstFloatString2() {
        if (divider1 != 1)
            return String.valueOf(Math.round(((float) ust / divider) / divider1 * 1000) / 1000F);
        else if (divider == 1)
            return Conv.formatAuto(ust);
        return String.valueOf((float) ust / divider);
    }

    public void setUstFloatString2(String ust) {
        if (ust == null || ust.length() == 0)
            return;
        try {
            this.ust = (long) (Float.parseFloat(ust) * divider * divider1);
        } catch (Exception e) {
        }
    }

    @Bindable
    public String getUstFloatSqrt3String() {
        if (divider1 != 1)
            return String.valueOf(Math.round(((float) ust / divider) / divider1 * 1000 / Math.sqrt(3)) / 1000F);
        else if (divider == 1)
            return Conv.formatAuto((float) ust / (float) Math.sqrt(3));
        return String.valueOf((((float) ust / divider) / Math.sqrt(3)));
    }

    public void setUstFloatSqrt3String(String ust) {
        if (ust == null || ust.length() == 0)
            return;
        try {
            // Multiplies by sqrt(3) to undo the getter's division. For example, "10" with both
            // divisors 1 stores 17 after truncation.
            this.ust = (long) (Float.parseFloat(ust) * divider * divider1 * Math.sqrt(3));
        } catch (Exception e) {
        }
    }

    @Bindable
    public String getUstIntString() {
        return String.valueOf((int) ust);
    }

    public void setUstIntString(String ust) {
        if ((ust == null) || (ust.length() == 0))
            return;
        try {
            // Text outside int range or not made of digits is ignored, and the old value stays.
            this.ust = Integer.parseInt(ust);
        } catch (Exception e) {
        }
    }

    @Bindable
    public String getUstString() {
        return String.valueOf(ust);
    }

    public void setUstString(String ust) {
        if (ust == null || ust.length() == 0)
            return;

        // Text with a decimal separator is not stored; the refresh makes bound views show the
        // current value again.
        if (ust.contains(".") || ust.contains(",")) {
            updateUst();
            return;
        }

        try {
            // Unlike the other string setters, a parse failure here resets the value to zero.
            this.ust = (long) (Integer.parseInt(ust) * divider * divider1);
        } catch (Exception e) {
            this.ust = 0;
        }
    }


    // data binding property ids
    public void updateUst() {
        notifyPropertyChanged(9);
        notifyPropertyChanged(16);
        notifyPropertyChanged(12);
        notifyPropertyChanged(13);
        notifyPropertyChanged(11);
        notifyPropertyChanged(14);
    }
}
