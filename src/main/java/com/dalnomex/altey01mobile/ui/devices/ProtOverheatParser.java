/*
 * Decodes overheat-protection journal records from a reply buffer into ProtOverheatRecord objects
 * and stores them in the parser's protOverheatRecords list at index nom. Both methods read the
 * same 42-byte layout starting at pos[0] and write the position after the record back into pos[0],
 * so a caller can walk consecutive records by reusing one single-element array. The lite method
 * fills the record fields and the overheatInfo load counters. The full method also builds the
 * detail text lines for one record and refreshes only the observable counter.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.ProtOverheatRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

public class ProtOverheatParser {

    /**
     * For dAltey01 and dLutikPlus replies this fills the record's fields; for any other msgType an
     * empty record is stored and pos[0] is left unchanged.
     */
    public static ProtCommonRecord ParseLiteOverheatRecord(int model, int msgType, JournalParser parser, byte[] data, int[] pos, int nom, ObservableInt _CountLoad) {
        int offset = pos[0];
        // Number and timestamp are read ahead of parsing only to compare them with already loaded
        // records; a match is just logged and does not stop the record from being parsed and
        // stored.
        long _mks = UtilsModbus.GetDDWord2(data, offset);
        long _tkaz = Utils.LongintFromData1(data, offset + 8, 8);

        // проверка на дубли среди уже загруженных записей ОМП
        for (ProtOMPRecord r : parser.protOMPRecords) {
            if (r != null) {
                if (r.number == _mks) {
                    Log.d("SPEED", "Дубль номера " + r.number);
                    if (r.timestampms == _tkaz) {
                        Log.d("SPEED", "Дубль времени" + r.number);
                    }
                }
            }
        }

        ProtOverheatRecord r = new ProtOverheatRecord();
        if (msgType == JournalParser.dAltey01 || msgType == JournalParser.dLutikPlus) {
            r.nom = nom; //нумерация с нуля номер в массиве записи
            r.number = UtilsModbus.GetDDWord2(data, offset);
            r.timestamp = UtilsModbus.GetDDWord2(data, offset + 8);
            r.timestampms = UtilsModbus.GetDDWord2(data, offset + 8);
            r.timeoffset = (short) UtilsModbus.GetWord(data, offset + 16);
            // The time offset read from bytes 16..17 is replaced by SharedViewModel.timeZoneSec,
            // so time and date below are formatted with that value.
            r.timeoffset = SharedViewModel.timeZoneSec;
            r.time = UtilsModbus.getTimeFromStampMks(r.timestampms, r.timeoffset);
            r.date = UtilsModbus.getDateFromStampMks(r.timestampms, r.timeoffset);

            r.SignalId = (short) UtilsModbus.GetWord(data, offset + 18);

            r.Ia = UtilsModbus.GetFloat1(data, offset + 20);
            r.Ib = UtilsModbus.GetFloat1(data, offset + 24);
            r.Ic = UtilsModbus.GetFloat1(data, offset + 28);

            // байтовый список из 5 параметров
            int paramOffset = offset + 32;
            // Bytes 32..36 go into ListParam; with offset 0 the loop leaves paramOffset at 37, so
            // Temp is byte 37, UpTime bytes 38..39, IsNotAck byte 40 and MaskParam byte 41.
            for (int i = 0; i < 5; i++) {
                r.ListParam[i] = data[paramOffset];
                paramOffset++;
            }
            r.Temp = data[paramOffset];
            r.UpTime = (short) UtilsModbus.GetWord(data, paramOffset + 1);
            r.IsNotAck = data[paramOffset + 3];
            r.MaskParam = data[paramOffset + 4];
            // The next record starts 42 bytes later; for example, pos[0] = 84 becomes 126.
            offset = paramOffset + 5;
            // Clearing first keeps exactly one reason: the source name for SignalId under source
            // type 5.
            r.reasons.clear();
            // 5 - тип источника "перегрев"
            r.reasons.add(JournalParser.GetSourceBySourceId(5, (short) r.SignalId));
        }

        // An existing slot at nom is overwritten; otherwise the record is inserted, which
        // ArrayList accepts only when nom equals the list size, so records must arrive in index
        // order unless the list was filled beforehand.
        if (parser.protOverheatRecords.size() > nom)
            parser.protOverheatRecords.set(nom, r);
        else
            parser.protOverheatRecords.add(nom, r);

        {
            parser.overheatInfo.CountLoaded = JournalParser.GetNotNullCount(parser.protOverheatRecords);
            _CountLoad.set(JournalParser.GetNotNullCount(parser.protOverheatRecords));
            // notAllLoaded stays true until the count of filled slots equals overheatInfo.Count.
            parser.overheatInfo.notAllLoaded.set(parser.overheatInfo.CountLoaded != parser.overheatInfo.Count);
            pos[0] = offset;
        }
        return r;
    }

    /**
     * Parses the same 42-byte layout, reusing r when one is passed so holders of that object see
     * the new values, and adds the lines of the detail view. Unlike the lite method, it parses
     * regardless of msgType and updates only _CountLoad, not overheatInfo.
     */
    public static  ProtOverheatRecord ParseFullOverheatRecord(ProtOverheatRecord r, int model, int msgType, JournalParser parser, byte[] data, int[] pos, int nom, ObservableInt _CountLoad) {
// Структура записи:
// #0  number 8  Номер записи
// #8  Time 8  Время события
// #16  TimeOffset 2  Оффсет времени
// #18  SignalID 2  Идентификатор сигнала
// #20  Ia 4  Авар.Ia, float
// #24  Ib 4  Авар.Ib, float
// #28  Ic 4  Авар.Ic, float
// #32  5 байт списка параметров
// #37  Temp 1  Температура
// #38  UpTime 2  Длительность события в минутах
// #40  IsNotAck 1
// #41  MaskParam 1

        if (r == null) {
            r = new ProtOverheatRecord();
        }
        // Reasons, text and detail lines are cleared first so that reparsing an existing record
        // does not append to its old content.
        r.reasons.clear();
        r.text = "";
        r.detailContent.clear();
        r.allProtText.clear();
        r.number = UtilsModbus.GetDDWord2(data, pos[0]);
        r.nom = nom;
        r.timestamp = UtilsModbus.GetDDWord2(data, pos[0] + 8);
        r.timestampms = Utils.LongintFromData1(data, pos[0] + 8, 8);
        r.timeoffset = (short) UtilsModbus.GetWord(data, pos[0] + 16);

        r.timeoffset = SharedViewModel.timeZoneSec;
        r.time = UtilsModbus.getTimeFromStampMks(r.timestampms, r.timeoffset);
        r.date = UtilsModbus.getDateFromStampMks(r.timestampms, r.timeoffset);

        r.SignalId = (short) UtilsModbus.GetWord(data, pos[0] + 18);

        r.Ia = UtilsModbus.GetFloat1(data, pos[0] + 20);
        r.Ib = UtilsModbus.GetFloat1(data, pos[0] + 24);
        r.Ic = UtilsModbus.GetFloat1(data, pos[0] + 28);

        int Offset = pos[0] + 32;
        for (int i = 0; i < 5; i++) {
            r.ListParam[i] = data[Offset];
            Offset++;
        }
        r.Temp = data[Offset];

        r.UpTime = (short) UtilsModbus.GetWord(data, Offset + 1);
        // This skips Temp (1 byte) and UpTime (2 bytes), so from offset 37 the cursor reaches 40
        // for IsNotAck.
        Offset += 3;
        r.IsNotAck = data[Offset];
        Offset++;
        r.MaskParam = data[Offset];
        Offset++;
        r.reasons.clear();
        // 5 - тип источника "перегрев"
        r.reasons.add(JournalParser.GetSourceBySourceId(5, (short) r.SignalId));

        ArrayList<StringWithAttr> detailContent = new ArrayList<>();
        detailContent.add(new StringWithAttr("Номер протокола: " + (r.nom + 1)));
        detailContent.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(r.timestampms, r.timeoffset) + " " + UtilsModbus.getTimeFromStampMks(r.timestampms, r.timeoffset)));
        detailContent.add(new StringWithAttr(""));

        detailContent.add(new StringWithAttr("Сигнал, по которому произошло событие: ","bold"));

        detailContent.add(new StringWithAttr( JournalParser.GetSourceBySourceId(5, (short) r.SignalId),"bold"));
        // The detail text labels ListParam[0] as the group and ListParam[1] as the sensor and
        // shows each with 1 added; for example, 0 and 2 display as group 1 and sensor 3.
        int _numgroup = r.ListParam[0];
        int _numDat = r.ListParam[1];
        // A NaN phase A current drops the whole current block, IB and IC included, from the detail
        // text.
        if (!Double.isNaN(r.Ia)) {
            detailContent.add(new StringWithAttr(""));
            detailContent.add(new StringWithAttr("Значения первичных токов в момент возникновения события:  "));
            detailContent.add(new StringWithAttr("IA = " + Conv.formatPattern("#0.00", r.Ia)));
            detailContent.add(new StringWithAttr("IB = " + Conv.formatPattern("#0.00", r.Ib)));
            detailContent.add(new StringWithAttr("IC = " + Conv.formatPattern("#0.00", r.Ic)));
        }
        detailContent.add(new StringWithAttr(""));
        detailContent.add(new StringWithAttr("Группа: группа номер " + (_numgroup + 1)));
        detailContent.add(new StringWithAttr("Номер датчика: " + (r.ListParam[1] + 1)));
        detailContent.add(new StringWithAttr("Максимальная температура: " + r.Temp + " °С"));
        detailContent.add(new StringWithAttr("Длительность события: " + r.UpTime + " мин"));
        detailContent.add(new StringWithAttr("_____________________________________________________"));
        r.detailContent = new ArrayList<>();
        for (StringWithAttr tmp : detailContent) {
            r.detailContent.add((tmp));
        }
        if (parser.protOverheatRecords.size() > nom)
            parser.protOverheatRecords.set(nom, r);
        else
            parser.protOverheatRecords.add(nom, r);

        _CountLoad.set(JournalParser.GetNotNullCount(parser.protOverheatRecords));
        r.detailContent = new ArrayList<>();
        for (StringWithAttr tmp : detailContent) {
            r.detailContent.add(tmp);
        }
        r.flagLoadFullProt = false;

        Log.d("SPEED", "Получение записи перегрева " + nom);
        // The cursor ends 42 bytes after the start, the same as in the lite method.
        pos[0] = Offset;
        return r;

    }
}
