package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableFloat;

/**
 * TAOS = packed record // Аналоговые выходы
 * WordCount: Word; // кол-во выходных слов
 * Units:  String; // единицы измерения
 * FloatPart: Integer; // число знаков после запятой
 * ADC: SoftString; // условие с программы вывода значения АЦП
 * KTT: SoftString; // условие с программы вывода значения ТТ
 * Float: SoftString; // условие с программы вывода показания с плавающей точкой
 * Osc: SoftString; // условие с программы осциллографирования
 * BFDOS: SoftString; // условие с терминального БФ
 * SCADA: SoftString; // доступность
 * CAN: SoftString; // условие с CAN
 * KIWI: SoftString; // условие с KIWI
 * EventLog: Softstring; // условие с программы регистрации в журнале событий
 * Maximetr: Softstring; // условие с программы регистрации максиметра
 * AddrModbusMx: Word; // адрес максиметра для ModBusRTU
 * end;
 *         ''AOS_OscShortNames'': // Осциллографирование
 *         ''AOS_ModbusMx''    : // Максиметры
 */

public class AOS extends Signal {

    /**
     * The fields from here to AddrModbusMx follow TAOS in order. The fields after AddrModbusMx are
     * not in the record.
     */
    public int WordCount = 0;    			// кол-во выходных слов
    public String Units = "";      			// единицы измерения
    public int FloatPart = 0; 			// число знаков после запятой
    public String ADC = "";                 // условие с программы вывода значения АЦП
    public String KTT = "";                 // условие с программы вывода значения ТТ
    public String Float = "";               // условие с программы вывода показания с плавающей точкой
    //Осциллографирование Да или Нет
    public String Osc = "";
    public String BFDOS = "";               // условие с терминального БФ
    public String SCADA = "";               // доступность
    public String CAN = "";                 // условие с CAN
    public String KIWI = "";                // условие с KIWI
    public String EventLog = "";            // условие с программы регистрации в журнале событий
    //Максиметры Да или Нет
    public String Maximetr = "";
    /**
     * A Word in TAOS, so stored values fit 0..65535 even though the field is an int.
     */
    public int AddrModbusMx = 0;        // адрес максиметра для ModBusRTU
    public ObservableFloat obsValue = new ObservableFloat(1);
    /**
     * None of the fields from here down are in TAOS. They hold state kept at run time, not
     * configuration.
     */
    public float value=0;
    public float oldValue=0;
    public float valuePr=0;
    public float valueSec=0;
    public String currAddr="";
    public int itemIndex=0;
    public boolean needUpdate=false;
}
