package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;

/**
 * TBOS = packed record // Дополнительные БО
 * GroupRef: Word;
 * N: Word; // номер дополнительного БО
 * OscStart: Softstring;   // Запустить осциллограф
 * OscData: Softstring;    // Данные для осциллограммы
 * Relay: Softstring;      // реле
 * Led: SoftStringEx;      // индикатор(ы)
 * SCADA: SoftString;
 * UserSign: SoftString;    // пользовательский сигнал
 * L: SoftString;
 * CANOut: SoftString;
 * Counter: Softstring;    // счётчик
 * EventLog: Softstring;   // вносить ли в журнал событий
 * Down: Boolean;
 * end;
 */

public class BOS extends Signal {
    /**
     * Mirrors TBOS. obsDown is a separate observable copy of Down and must be set together with
     * it.
     */
    public int GroupRef = 0;
    public int N = 0;
    public String OscStart = "";
    public String OscData = "";
    public boolean Down = false;
    public ObservableBoolean obsDown = new ObservableBoolean(false);

    public String Relay = "";
    public String Led = "";
    public String SCADA = "";
    public String UserSign = "";
    public String L = "";
    public String CANOut = "";
    public String Counter = "";
    public String EventLog = "";
}
