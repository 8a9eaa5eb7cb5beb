/*
 * Describes one adjustable setting with raw long limits and a step, plus two divisors that turn
 * raw numbers into display values. Both divisors are mirrored into the bound UstDataObs.
 */
package com.dalnomex.altey01mobile.ui.model;

import com.dalnomex.altey01mobile.communication.Bindible.UstDataObs;

public class SettingModel {
    public int Id;

    public UstDataObs Value=new UstDataObs();


    private long value_;
    private long oldValue_;
    public boolean IsSelect;
    public long min_;
    public long max_;
    public int step_;
    public int Divider=1 ;
    private  double  Divider1 =1.0f;
    public SettingModel(int id,long min,long max,int step,int divider,long value){
        Id=id;
        value_=value;
        IsSelect=true;
        Divider=divider;
        min_=min;
        max_=max;
        step_= step;
        Value.divider =divider;
    }

    public  float GetMax(){
        // Uses float division: max 5000 with Divider 100 and Divider1 1.0 gives 50.0. A Divider of
        // 0 yields infinity or NaN rather than an exception.
        return (float)((float)max_/Divider/ Divider1);
    }
    public  float GetMin(){
        return (float)((float)min_/Divider/ Divider1);
    }
    public  void SetDivider1(double val ){
        Divider1=val;
        Value.divider1 =val;
        // Value keeps its own copy of the divisor, so both copies are set together before Value is
        // updated.
        Value.updateUst();
    }

    public double GetDivider1(){
        return Divider1;
    }

}
