package com.dalnomex.altey01mobile.base.model;

/**
 * TBFDOS = packed record   // Дополнительные БО по группам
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
 * Lim: Softstring;
 * end;
 */


public class BFDOS  extends Signal {
    /**
     * Same layout as BOS plus Lim. The field bool has no counterpart in TBFDOS.
     */
    public int GroupRef = 0;
    public int N = 0;
    /**
     * Condition fields default to an empty string, not null.
     */
    public String OscStart = "";
    public String OscData = "";
    public boolean bool = false;
    public String Relay = "";
    public String Led = "";
    public String SCADA = "";
    public String UserSign = "";
    public String L = "";
    public String CANOut = "";
    public String Counter = "";
    public String EventLog = "";
    public String Lim = "";

}
