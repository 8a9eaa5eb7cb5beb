/*
 * Holds one measurement row for data binding: a primary and a secondary value, an optional
 * max-date string, a visibility flag and an index. Each constructor fills a different subset and
 * leaves the rest at their defaults of 0, null or false.
 */
package com.dalnomex.altey01mobile.ui.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import java.util.Objects;

public class MeasureModel {
    /**
     * Set only by the constructor taking an int index; it is 0 otherwise.
     */
    int idxMeasure_=0;
    public ObservableFloat  primaryVal = new ObservableFloat();
    public ObservableFloat  secondaryVal = new ObservableFloat();
    public ObservableField<String>  maxDate = new ObservableField<String>();
    public ObservableBoolean  isVisible_ = new ObservableBoolean();


    public  int getIdxMeasure(){
        return idxMeasure_;
    }

    private String name_;
    public MeasureModel(float val, String name){
        primaryVal.set(val);
        name_=name;
    }
    public MeasureModel(float val, String name, float sec){
        primaryVal.set(val);
        name_=name;
        secondaryVal.set(sec);
    }
    public MeasureModel(float val, String name, float sec,String maxDate){
        primaryVal.set(val);
        name_=name;
        secondaryVal.set(sec);
        this.maxDate.set(maxDate);
    }

    public MeasureModel(float val, String name, float sec,int idx){
        primaryVal.set(val);
        name_=name;
        this.idxMeasure_ = idx;
        secondaryVal.set(sec);
    }
    public void SetPimaryVal(float val){
        // Rounds to three decimals in double arithmetic, then narrows to float: 2.71828 gives
        // 2718.28, rounded to 2718, then 2.718. SetSecondaryVal and the constructors store values
        // unrounded.
        primaryVal.set(Math.round(val*1000.0)/1000.0f);
    }


    public  void SetName(String name){
        name_=name;
    }
    public void SetSecondaryVal(float val){
        secondaryVal.set(val);
    }
    public void SetIsVisible(boolean val){
        isVisible_.set(val);
    }

    public  float GetPrimaryVal(){
        return primaryVal.get();
    }

    public  String GetName(){
        return name_;
    }
    public  float GetSecondaryVal(){
        return secondaryVal.get();
    }
    public  String GetMaxDate(){
        return maxDate.get();
    }

    /**
     * Boxes the observable's primitive, so callers always get a non-null Boolean.
     */
    public Boolean GetIsVisible(){
        return isVisible_.get();
    }

    @Override
    public int hashCode() {
        // Hashes the current values, so the hash changes whenever any of these four fields is
        // updated.
        return Objects.hash(GetPrimaryVal(), GetName(),GetSecondaryVal(),GetMaxDate());
    }
}
