package com.dalnomex.altey01mobile.base.model;

/**
 * TEventDescriptor = packed record // Инфо о событии
 * ID: Integer;                 // идентификатор
 * EventName: ShortString;      // наименование события
 * EventNameOff: ShortString;   // наименование события при сброске
 * SignalType: Integer;         // тип события
 * SignalTypeID: Integer;       // идентификатор сигнала (индекс в массиве какого-то одного типа сигнала)
 *               // SignalTypeID в несколько раз больше 16384 (=$4000=2^14)
 * SignalID: Integer;           // идентификатор сигнала для точек графика (позиция в массиве сигналов)
 * FloatPart: Integer;          // число знаков после запятой
 * units: Integer;
 * Data: Int64;                 // Анализируемые фрагменты слова
 * end;
 */
public class EventDescriptor extends Signal {

    /**
     * A separate field from the inherited Id, so a consumer must read ID, not Id, for this value.
     */
    public int ID = 0;                      // идентификатор
    public String EventName = "";           // наименование события
    public String EventNameOff = "";        // наименование события при сброске
    public int units = 0;
    /**
     * Held as text although the record field is an Integer.
     */
    public String SignalType = "";           // тип события
    public int SignalTypeID = 0;            // идентификатор сигнала (индекс в массиве какого-то одного типа сигнала)
                                            // SignalTypeID в несколько раз больше 16384 (=$4000=2^14)
    public  int SignalID = 0;               // идентификатор сигнала для точек графика (позиция в массиве сигналов)
    public int FloatPart = 0;               // число знаков после запятой
    public String EventLog = "";

    public EventDescriptor(){
    }

    /**
     * ShortName is the inherited field; EventName and EventNameOff stay empty.
     */
    public EventDescriptor( int id, String shortName ){
        ShortName = shortName;
        ID = id;
    }
}
