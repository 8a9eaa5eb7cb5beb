package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableFloat;

/**
 * TAIS = packed record // Аналоговые входы
 * Units:  String;
 * WordCount: Word; // кол-во выходных слов
 * SourceRef: Word; // индекс источника в соседней таблице
 * SourceType: Softstring; // наименование таблицы источника
 * end;
 */

public class AIS extends Signal   {
    /**
     * Fields follow the TAIS record above. Osc, value and obsValue are not part of that record.
     */
    public String Units = "";
    public int WordCount = 0;
    public int SourceRef = 0;
    public String SourceType = "";
    //Oсциллографирование Да или Нет
    public String Osc = "";
    public float value = 123.45F;
    public ObservableFloat obsValue = new ObservableFloat(1);

}
