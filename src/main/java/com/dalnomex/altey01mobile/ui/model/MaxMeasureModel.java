/*
 * Holds a named maximum value with the time it was reached, as observables for data binding.
 * Setting MaxDate also notifies MaxDateString. Its getter ignores any stored string and formats
 * the current MaxDate on each call, so bound views show the date in one fixed pattern.
 */
package com.dalnomex.altey01mobile.ui.model;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class MaxMeasureModel {
    /**
     * Set only by the four-argument constructor; it stays 0 otherwise.
     */
    int curId_=0;
    public ObservableFloat Val  = new ObservableFloat();
    public ObservableField<Date> MaxDate = new ObservableField<Date>(){
        @Override
        public Date get() {
            return super.get();
        }

        @Override
        public void set(@Nullable Date value) {
            super.set(value);
            MaxDateString.notifyChange();
        }
    };
    public ObservableField<String> MaxDateString = new ObservableField<String>(){
        @Override
        public String get() {

            SimpleDateFormat formatForDateNow = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            return MaxDate !=null ? formatForDateNow.format(MaxDate.get()):"";
        }
    };
    public  int getCurId(){
        return curId_;
    }
    private String name_;
    /**
     * maxDate must be non-null, since toString is called on it. The string stored into
     * MaxDateString is never returned by its overridden getter.
     */
    public MaxMeasureModel(String name, float val, Date maxDate,int curId){
        Val.set(val);
        name_=name;
        curId_=curId;
        MaxDate.set(maxDate);
        MaxDateString.set(maxDate.toString());
    }
    public MaxMeasureModel(String name, float val, Date maxDate){
        Val.set(val);
        name_=name;
        MaxDate.set(maxDate);
        MaxDateString.set(maxDate.toString());
    }
    public void SetVal(float val){
        // Rounds to three decimals: 1.23456 gives round(1234.56) = 1235, then 1.235. The
        // constructors store the value unrounded.
        Val.set(Math.round(val*1000)/1000.0f);
    }

    public void SetDate(Date date){
        MaxDate.set(date);
    }

    public  void SetName(String name){
        name_=name;
    }

    public  String GetName(){
        return name_;
    }
    public  float GetVal(){
        return Val.get();
    }

    public  Date GetMaxDate(){
        return MaxDate.get();
    }


    @Override
    public int hashCode() {
        return Objects.hash(Val, name_,MaxDate);
    }
}
