/*
 * Parses emergency-shutdown journal records out of a received byte packet into
 * ProtEmergencyShutdownRecord objects and stores them at their index in
 * journalParser.protEmergencyShutdownRecords. The lite parser reads a 20-byte header with the
 * number, time, cause and result for list display. The full parser reads a 52-byte header plus
 * before, after and maximum analog values and builds the detailed text lines. Both start reading
 * at n_byte[0] and write the advanced offset back, so a caller can parse several records from one
 * packet in sequence. Both also refresh the observable loaded count.
 */
package com.dalnomex.altey01mobile.ui.devices;

import static com.dalnomex.altey01mobile.communication.devices.Conv.formatPattern;
import static com.dalnomex.altey01mobile.halpers.ui.UtilsModbus.GetDWordInd;
import static com.dalnomex.altey01mobile.halpers.ui.UtilsModbus.GetFloat1;
import static com.dalnomex.altey01mobile.halpers.ui.UtilsModbus.getDateFromStampMks;
import static com.dalnomex.altey01mobile.halpers.ui.UtilsModbus.getDateTimeFromStampMs;
import static com.dalnomex.altey01mobile.halpers.ui.UtilsModbus.getTimeFromStampMks;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtEmergencyShutdownRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

public class ProtEmergencyShutdownParser {


    /**
     * n_byte is a one-element in/out cursor. Header layout: bytes 0-7 number, 8-15 timestamp,
     * 16-17 time offset, 18 cause, 19 result.
     */
    public static ProtCommonRecord ParseLiteEmergencyShutdownRecord(int numberPacket, int dev_version, JournalParser journalParser, byte[] receivedData, int[] n_byte, int numberProtocolRecord, ObservableInt currentJournalLoadedCount) {
        int curByte = n_byte[0];

        // Read ahead only to compare with records already stored; a matching number or time is
        // just logged, and the record is still parsed and stored.
        long stamp = UtilsModbus.GetDDWord2(receivedData, curByte);
        long timestampms = Utils.LongintFromData1(receivedData, curByte + 8, 8);
        for (ProtEmergencyShutdownRecord rec : journalParser.protEmergencyShutdownRecords)
            if (rec != null && rec.number == stamp) {
                Log.d("SPEED", "Дубль номера " + rec.number);
                if (rec.timestampms == timestampms)
                    Log.d("SPEED", "Дубль времени" + rec.number);
            }

        ProtEmergencyShutdownRecord record = new ProtEmergencyShutdownRecord();

        // For any other dev_version the stored record keeps its defaults and curByte is not
        // advanced, so n_byte[0] comes back unchanged.
        if (dev_version == JournalParser.dAltey01 || dev_version == JournalParser.dLutikPlus) {
            record.nom = numberProtocolRecord;
            record.number = UtilsModbus.GetDDWord2(receivedData, curByte);
            record.timestamp = UtilsModbus.GetDDWord2(receivedData, curByte + 8);
            record.timestampms = UtilsModbus.GetDDWord2(receivedData, curByte + 8);
            record.timeoffset = (short) UtilsModbus.GetWord(receivedData, curByte + 16);
            // The offset read from bytes 16-17 is replaced by SharedViewModel.timeZoneSec, so only
            // that shared value affects time and date.
            record.timeoffset = SharedViewModel.timeZoneSec;
            record.time = UtilsModbus.getTimeFromStampMks(record.timestampms, record.timeoffset);
            record.date = UtilsModbus.getDateFromStampMks(record.timestampms, record.timeoffset);
            record.recordCause = receivedData[curByte + 18];
            record.resultType = receivedData[curByte + 19];
            // 20 = 8 (number) + 8 (timestamp) + 2 (offset) + 1 (cause) + 1 (result).
            curByte += 20;
            record.reasons.add(JournalParser.CauseEmergencyShutdownToStr(record.recordCause) + " - " + JournalParser.ResultEmergencyShutdownToStr(record.resultType));
            record.text = JournalParser.CauseEmergencyShutdownToStr(record.recordCause) + " - " + JournalParser.ResultEmergencyShutdownToStr(record.resultType);

        }


        // Replaces the slot if it exists, otherwise inserts at the index. ArrayList.add(index)
        // needs index <= size: with size 3, index 3 appends and index 5 throws
        // IndexOutOfBoundsException.
        if (journalParser.protEmergencyShutdownRecords.size() > numberProtocolRecord)
            journalParser.protEmergencyShutdownRecords.set(numberProtocolRecord, record);
        else
            journalParser.protEmergencyShutdownRecords.add(numberProtocolRecord, record);
        journalParser.emergencyShutdownInfo.CountLoaded = JournalParser.GetNotNullCount(journalParser.protEmergencyShutdownRecords);
        currentJournalLoadedCount.set(JournalParser.GetNotNullCount(journalParser.protEmergencyShutdownRecords));


        // Stays true until the loaded count equals the journal's Count; for example, Count 10 with
        // 7 loaded gives true.
        journalParser.emergencyShutdownInfo.notAllLoaded.set(!(journalParser.emergencyShutdownInfo.CountLoaded == journalParser.emergencyShutdownInfo.Count));

        n_byte[0] = curByte;

        return record;
    }


    /**
     * Passing found_rec fills that existing object in place. Otherwise a new record is made.
     * Layout after the shared 20-byte header: 20-27 start time, 28-35 actuation time, 36-43
     * shutdown time, 44-47 actuation duration, 48-51 shutdown duration.
     */
    public static ProtEmergencyShutdownRecord ParseFullEmergencyShutdownRecord(ProtEmergencyShutdownRecord found_rec, int dev_version, int numberPacket, JournalParser journalParser, byte[] receivedData, int[] n_byte, int numberProtocolRecord, ObservableInt currentJournalLoadedCount) {
        int curByte = n_byte[0];

        ProtEmergencyShutdownRecord record;
        if (found_rec == null)
            record = new ProtEmergencyShutdownRecord();
        else record = found_rec;

        record.number = UtilsModbus.GetDDWord2(receivedData, curByte);
        record.nom = numberProtocolRecord;
        record.timestamp = UtilsModbus.GetDDWord2(receivedData, curByte + 8);
        record.timestampms = Utils.LongintFromData1(receivedData, curByte + 8, 8);


        record.timeoffset = (short) UtilsModbus.GetWord(receivedData, curByte + 16);
        record.timeoffset = SharedViewModel.timeZoneSec;

        record.time = getTimeFromStampMks(record.timestampms, record.timeoffset);
        record.date = getDateFromStampMks(record.timestampms, record.timeoffset);
        record.recordCause = receivedData[curByte + 18];
        record.resultType = receivedData[curByte + 19];
        record.timeStart = Utils.LongintFromData1(receivedData, curByte + 20, 8);
        record.timeActuation = Utils.LongintFromData1(receivedData, curByte + 28, 8);
        record.timeShutdown = Utils.LongintFromData1(receivedData, curByte + 36, 8);
        // Offset 20 + 8 + 8 + 8 = 44, right after the three 8-byte times; the shutdown duration
        // follows at 48.
        record.durationActuation = (int) GetDWordInd(receivedData, curByte + 20 + 8 + 8 + 8);
        record.durationShutdown = (int) GetDWordInd(receivedData, curByte + 20 + 8 + 8 + 8 + 4);
        // 52 = 20-byte header + three 8-byte times + two 4-byte durations; the float arrays start
        // here.
        curByte += 52;

        // Each float takes 4 bytes, and the array lengths come from the record class. The text
        // below reads indexes 0-5 of AOSBefore and AOSAfter and 0-2 of MaxCurrent, so the arrays
        // must be at least that long.
        for (int i = 0; i < record.AOSBefore.length; i++) {
            record.AOSBefore[i] = GetFloat1(receivedData, curByte);
            curByte += 4;
        }

        for (int i = 0; i < record.AOSAfter.length; i++) {
            record.AOSAfter[i] = GetFloat1(receivedData, curByte);
            curByte += 4;
        }
        // the maximum currents may be cut short at the end of the packet
        for (int i = 0; i < record.MaxCurrent.length; i++) {
            // A value is read only if its 4 bytes lie within the packet. For example, with length
            // 100 and curByte 97 the slot keeps its old value and curByte does not move.
            if (receivedData.length >= curByte + 4) {
                record.MaxCurrent[i] = GetFloat1(receivedData, curByte);
                curByte += 4;
            }
        }


        record.text = JournalParser.CauseEmergencyShutdownToStr(record.recordCause) + " - " + JournalParser.ResultEmergencyShutdownToStr(record.resultType);
        // Lines marked "bold" use the same attr value that ProtDetailFragmentDevice checks when it
        // wraps text in <b>; empty strings give blank lines.
        ArrayList<StringWithAttr> allInfo = new ArrayList<>();
        // nom is zero-based and shown one-based, so index 0 prints as protocol number 1.
        allInfo.add(new StringWithAttr("Номер протокола: " + (record.nom + 1)));
        allInfo.add(new StringWithAttr("Дата и время: " + getDateFromStampMks(record.timestampms, record.timeoffset) + " " + getTimeFromStampMks(record.timestampms, record.timeoffset)));
        allInfo.add(new StringWithAttr(""));

        allInfo.add(new StringWithAttr("Причина события: " + JournalParser.CauseEmergencyShutdownToStr(record.recordCause), "bold"));
        allInfo.add(new StringWithAttr("Результат: " + JournalParser.ResultEmergencyShutdownToStr(record.resultType), "bold"));
        allInfo.add(new StringWithAttr(""));


        allInfo.add(new StringWithAttr("Пуск защиты: " + getDateTimeFromStampMs(record.timeStart)));
        allInfo.add(new StringWithAttr("Срабатывание защиты: " + getDateTimeFromStampMs(record.timeActuation)));

        // resultType 0 and 2 each add one extra time line; any other value adds none here.
        switch (record.resultType) {
            case 0:
                allInfo.add(new StringWithAttr("Срабатывание УРОВ:: " + getDateTimeFromStampMs(record.timeActuation)));
                break;
            case 2:
                allInfo.add(new StringWithAttr("Отключение выключателя: " + getDateTimeFromStampMs(record.timeShutdown)));
                break;
        }
        allInfo.add(new StringWithAttr("Длительность пуска защиты: " + record.durationActuation + "мс"));
        // The shutdown duration line appears only for resultType 1.
        if (record.resultType == 1)
            allInfo.add(new StringWithAttr("Длительность отключения выключателя: " + record.durationShutdown + "мс"));

        allInfo.add(new StringWithAttr(""));

        allInfo.add(new StringWithAttr("Аналоговые сигналы в момент пуска:", "bold"));
        allInfo.add(new StringWithAttr(" • Ia=" + formatPattern("#0.000", record.AOSBefore[0]) + " А"));
        allInfo.add(new StringWithAttr(" • Ib=" + formatPattern("#0.000", record.AOSBefore[1]) + " А"));
        allInfo.add(new StringWithAttr(" • Ic=" + formatPattern("#0.000", record.AOSBefore[2]) + " А"));
        allInfo.add(new StringWithAttr(" • 3I0=" + formatPattern("#0.000", record.AOSBefore[3]) + " А"));
        allInfo.add(new StringWithAttr(" • Uab=" + formatPattern("#0.000", record.AOSBefore[4]) + " В"));
        allInfo.add(new StringWithAttr(" • Ubc=" + formatPattern("#0.000", record.AOSBefore[5]) + " В"));

        allInfo.add(new StringWithAttr(""));
        allInfo.add(new StringWithAttr("Аналоговые сигналы в момент срабатывания:", "bold"));
        allInfo.add(new StringWithAttr(" • Ia=" + formatPattern("#0.000", record.AOSAfter[0]) + " А"));
        allInfo.add(new StringWithAttr(" • Ib=" + formatPattern("#0.000", record.AOSAfter[1]) + " А"));
        allInfo.add(new StringWithAttr(" • Ic=" + formatPattern("#0.000", record.AOSAfter[2]) + " А"));
        allInfo.add(new StringWithAttr(" • 3I0=" + formatPattern("#0.000", record.AOSAfter[3]) + " А"));
        allInfo.add(new StringWithAttr(" • Uab=" + formatPattern("#0.000", record.AOSAfter[4]) + " В"));
        allInfo.add(new StringWithAttr(" • Ubc=" + formatPattern("#0.000", record.AOSAfter[5]) + " В"));
        allInfo.add(new StringWithAttr(""));
        allInfo.add(new StringWithAttr("Максимальные значения с момента пуска до момента срабатывания защит:", "bold"));
        allInfo.add(new StringWithAttr(" • Ia=" + formatPattern("#0.000", record.MaxCurrent[0]) + " А"));
        allInfo.add(new StringWithAttr(" • Ib=" + formatPattern("#0.000", record.MaxCurrent[1]) + " А"));
        allInfo.add(new StringWithAttr(" • Ic=" + formatPattern("#0.000", record.MaxCurrent[2]) + " А"));
        allInfo.add(new StringWithAttr("_____________________________________________________"));

        // A new list is filled with the same StringWithAttr objects, so the record does not share
        // the allInfo list itself.
        record.detailContent = new ArrayList<>();
        for (StringWithAttr strInfo : allInfo)
            record.detailContent.add(strInfo);


        // Same store-at-index rule as in the lite parser. Here only the observable count is
        // refreshed, not emergencyShutdownInfo.CountLoaded or notAllLoaded.
        if (journalParser.protEmergencyShutdownRecords.size() > numberProtocolRecord)
            journalParser.protEmergencyShutdownRecords.set(numberProtocolRecord, record);
        else
            journalParser.protEmergencyShutdownRecords.add(numberProtocolRecord, record);

        currentJournalLoadedCount.set(JournalParser.GetNotNullCount(journalParser.protEmergencyShutdownRecords));

        record.detailContent = new ArrayList<>();
        for (StringWithAttr strInfo : allInfo)
            record.detailContent.add(strInfo);
        // Cleared once the full record has been parsed and stored.
        record.flagLoadFullProt = false;

        Log.d("SPEED", "Получение записи ЖАО " + numberProtocolRecord);


        // The cursor now points past the MaxCurrent values that were read, or past AOSAfter if the
        // packet ended before them.
        n_byte[0] = curByte;

        return record;
    }
}
