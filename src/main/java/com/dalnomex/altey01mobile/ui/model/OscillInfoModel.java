/*
 * Describes one recorded oscillogram for a list row: its number, a display name built from that
 * number, generation time, duration, size, reason texts, and a download flag with progress. The
 * constructor runs SetInfo, and SetInfo can be called again to refresh a row in place. SetInfo
 * never touches the download flag or progress. The time is kept as a Date and formatted on demand
 * in three patterns, one of which builds a file-style name together with the short reason.
 */
package com.dalnomex.altey01mobile.ui.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class OscillInfoModel  {
    ObservableLong num =  new ObservableLong();
    ObservableField<String> name  = new ObservableField<String>();

    ObservableInt reason  = new ObservableInt();
    ObservableField<String> reasonStr  = new ObservableField<String>();
    ObservableField<String> reasonShortStr  = new ObservableField<String>();
    ObservableField<Date> timeGen  = new ObservableField<Date>();
    ObservableFloat timeDur  = new ObservableFloat();
    ObservableFloat size  = new ObservableFloat();
    ObservableBoolean isDown = new ObservableBoolean(false);
    ObservableInt progress = new ObservableInt(0);

    /**
     * size arrives as a long and is widened to float for SetInfo.
     */
    public OscillInfoModel(long num,Date timeGen,float timeDur,long size,String reasonStr,String sreasonShortStr ){
        SetInfo(num,timeGen,timeDur,size,reasonStr,sreasonShortStr);
    }

    public String GetNameOscForPk(){
        // Builds a name with no colons or spaces: the date, an underscore, the time with
        // semicolons between its fields, another underscore and the short reason.
        return  getTimeGen2() +"_" +getReasonShortStr().get();
    }

    public ObservableField<String> getReasonShortStr() {
        return reasonShortStr;
    }

    /**
     * Like setReason and setReasonStr, this replaces the observable object, not its value. Views
     * bound to the old instance keep it, and later SetInfo calls write into the new one.
     */
    public void setReasonShortStr(ObservableField<String> reasonShortStr) {
        this.reasonShortStr = reasonShortStr;
    }

    public ObservableInt getReason() {
        return reason;
    }

    public void setReason(ObservableInt reason) {
        this.reason = reason;
    }

    public ObservableField<String> getReasonStr() {
        return reasonStr;
    }

    public void setReasonStr(ObservableField<String> reasonStr) {
        this.reasonStr = reasonStr;
    }


    public void SetInfo(long num,Date timeGen,float timeDur,float size,String reasonStr,String sreasonShortStr ) {
        this.num.set(num);
        // The name is always rebuilt from num here, overwriting any value given to setName.
        this.name.set("Осциллограмма "+ num);
        this.timeGen.set(timeGen);
        this.timeDur.set(timeDur);
        // Divides by 1024 and keeps one decimal: 2000 gives 1.953, times 10 is 19.53, rounded to
        // 20, so 2.0; 153600 gives exactly 150.0.
        this.size.set(Math.round((size/1024)*10)/10.0f);
        this.reasonStr.set(reasonStr);
        this.reasonShortStr.set(sreasonShortStr);
    }

    public ObservableLong getNum() {
        return num;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public String getTimeGen() {
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss");

        // Each getTimeGen method formats the stored Date in its own pattern, so a Date must be set
        // before any of them is called.
        return formatForDateNow.format(timeGen.get());
    }
    public String getTimeGen2() {
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("yyyy-MM-dd_HH;mm;ss");

        return formatForDateNow.format(timeGen.get());
    }

    public String getTimeGen1() {
        SimpleDateFormat formatForDateNow = new SimpleDateFormat("HH:mm:ss | yyyy-MM-dd");

        return formatForDateNow.format(timeGen.get());
    }

    public void ResetNum(){
        // -1 marks the row as having no number. The name text still shows the old number.
        num.set(-1);
    }

    public ObservableField<Date> getTimeGenDate() {
        return timeGen;
    }

    public void setTimeGen(Date timeGen) {
        this.timeGen.set(timeGen);
    }

    public ObservableFloat getTimeDur() {
        return timeDur;
    }

    public void setTimeDur(float val) {
        // Keeps three decimals, so 0.12345 becomes 0.123. SetInfo stores the duration unrounded.
        this.timeDur.set(Math.round(val*1000)/1000.0f);
    }

    public ObservableFloat getSize() {
        return size;
    }
    public ObservableBoolean isDown() {return isDown;}
    /**
     * The download flag starts false and progress starts at 0.
     */
    public void setDown(boolean val){this.isDown.set(val);}
    public ObservableInt getProgress(){
        return progress;
    }
    public void setProgress(int val){
        progress.set(val);
    }

    public void setSize(float size) {
        // Rounds to one decimal but, unlike SetInfo, does not divide by 1024. Callers must pass
        // the value already in the displayed unit.
        this.size.set(Math.round(size*10)/10.0f);
    }

    /**
     * equals and hashCode use the values of the same four getters. num, reasons, download flag and
     * progress are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OscillInfoModel that = (OscillInfoModel) o;
        return  Objects.equals(getName().get(), that.getName().get()) && Objects.equals(getTimeGen(), that.getTimeGen()) &&
                Objects.equals(getTimeDur().get(), that.getTimeDur().get()) && Objects.equals(getSize().get(), that.getSize().get());
    }

    @Override
    public int hashCode() {
        return Objects.hash( getName().get(), getTimeGen(), getTimeDur().get(), getSize().get());
    }
}
