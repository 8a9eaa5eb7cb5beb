package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;

/**
 * var
 * LastClose: TDateTime;  // Не изменяется
 * Name: array [1] of Char;  // Не изменяется
 * DebugComtrade: Boolean; // Отладочный сигнал
 * BindingCount: Byte;
 * N: Word; // номер БИС
 * OscStart: Softstring;   // Запускать осциллограмму или нет
 * OscData: Softstring;    // Данные для осциллографирования
 * BIIn: Softstring;       // вход НЕ Вх программы формирования
 * LIn: Softstring;        //                             Лед
 * SCADAIn: Softstring;    // Вход программы обработки SCADA
 * CPIn: Softstring;       // Вход ЦП
 * KiWiIn: Softstring;
 * CANIn: Softstring;      // Вход ЦАН
 * Blink: Softstring;      // мигать или нет
 * Relay: Softstring;      // вывод на реле
 * Event: Softstring;      // вносить или нет в журнал
 * SCADA: Softstring;
 * CANOut: Softstring;
 * Down: Boolean;
 * Bindings: array [0...TBISection.Size() - 1] of TBinding;
 */
public class BIS  extends Signal {

    /**
     * Fields follow the var list above in a different order. LastClose and Name are not kept.
     */
    public int N = 0;
    public String OscStart = "";
    public String OscData = "";
    public String BIIn = "";
    public String LIn = "";
    public String SCADAIn = "";
    public String CPIn = "";
    public String KIWIIn = "";
    public String CANIn = "";
    public String Blink = "";
    public String Relay = "";
    public String Event = "";
    public String SCADA = "";
    public String CANOut = "";


    public boolean DebugComtrade = false;
    /**
     * A signed byte: a record value above 127 reads negative unless masked with & 0xFF.
     */
    public byte BindingCount = 0;
    public boolean Down = false;
    /**
     * Separate from Down. Code that changes one must set the other to keep bound views in step.
     */
    public ObservableBoolean obsDown = new ObservableBoolean(false);
    /**
     * Null until assigned, so callers must check before iterating.
     */
    public Binding[] Bindings = null;

}
