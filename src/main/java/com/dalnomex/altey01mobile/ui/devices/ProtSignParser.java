/*
 * Decodes signal-event journal records into ProtSignRecord objects stored in the parser's
 * protSignRecords list at index nom, with pos[0] as the shared read cursor. The lite method reads
 * a 19-byte header and resolves the source name. The full method reads the same header followed by
 * two bitmasks of signal states, before and after the event, sized from parser.signDescriptors,
 * and turns the set bits into detail lines. signDescriptors must therefore be filled before full
 * records are parsed.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtSignRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

public class ProtSignParser {
    /**
     * Reads the 19-byte header for the dLutik, dAltey01, dLutikPlus and dLaurel types; any other
     * type yields an empty record and leaves pos[0] unchanged.
     */
    public static ProtCommonRecord ParseLiteSignRecord(int model, int msgType, JournalParser parser, byte[] data, int[] pos, int nom, ObservableInt _CountLoad) {


        ProtSignRecord r;

        int offset = pos[0];
        // Matching number and timestamp against loaded records only produces log lines; the record
        // is still parsed and stored.
        long _mks = UtilsModbus.GetDDWord2(data,offset);
        long _tkaz = Utils.LongintFromData1(data, offset+8,8);

        // проверка на дубли среди уже загруженных записей
        for (ProtSignRecord r0 : parser.protSignRecords) {
            if (r0 != null) {
                if (r0.number == _mks) {
                    Log.d("SPEED", "Дубль номера " + r0.number);
                    if (r0.timestampms == _tkaz) {
                        Log.d("SPEED", "Дубль времени" + r0.number);
                    }
                }
            }
        }
        r = new ProtSignRecord();
        switch (msgType) {
            case JournalParser.dLutik:
            case JournalParser.dAltey01:
            case JournalParser.dLutikPlus:
            case JournalParser.dLaurel:
                r.nom = nom; //нумерация с нуля номер в массиве записи
                r.number = UtilsModbus.GetDDWord2(data, offset);
                r.timestamp = Utils.LongintFromData1(data, offset+8,8);
                r.timestampms = Utils.LongintFromData1(data, offset+8,8);
                r.timeoffset = (short) UtilsModbus.GetWord(data, offset+16);

                // The offset stored in bytes 16..17 is replaced by SharedViewModel.timeZoneSec
                // before time and date are formatted.
                r.timeoffset=SharedViewModel.timeZoneSec;
                r.time = UtilsModbus.getTimeFromStampMks(r.timestampms,r.timeoffset);
                r.date = UtilsModbus.getDateFromStampMks(r.timestampms,r.timeoffset);

                r.SourceID = data[offset + 18];
                // Header layout: number at 0..7, time at 8..15, offset at 16..17 and SourceID at
                // 18, so the cursor moves 19 bytes.
                offset += 19;
                r.text = JournalParser.GetSignSourceBySourceId(msgType,(short)r.SourceID);
                break;
            default:
                break;
        }

        // set is used when slot nom exists; otherwise add at nom, which requires nom not to exceed
        // the list size.
        if (parser.protSignRecords.size() > nom)
            parser.protSignRecords.set(nom, r);
        else
            parser.protSignRecords.add(nom, r);

        {

            parser.signInfo.CountLoaded = JournalParser.GetNotNullCount(parser.protSignRecords);
            _CountLoad.set(JournalParser.GetNotNullCount(parser.protSignRecords));
            // notAllLoaded is true while the number of filled slots differs from signInfo.Count.
            parser.signInfo.notAllLoaded.set(parser.signInfo.CountLoaded != parser.signInfo.Count);
            pos[0] = offset;
        }


        return r;
    }


    /**
     * Fills r, or a new record, from the header and both bitmasks, advancing pos[0] step by step.
     * It builds detail lines naming the signals set before and after the event. It does not check
     * msgType, leaves reasons untouched and updates only _CountLoad.
     */
    public static ProtSignRecord ParseFullSignRecord(ProtSignRecord r,int model, int msgType, JournalParser parser,  byte[] data,  int[] pos,int nom,ObservableInt _CountLoad) {


        if (r==null)
        {
            r = new ProtSignRecord();
        }

        r.text="";
        r.detailContent.clear();
        r.allProtText.clear();

        r.number =UtilsModbus.GetDDWord2(data, pos[0]);

        r.nom = nom;
        r.timestamp = UtilsModbus.GetDDWord2(data, pos[0]+8);
        r.timestampms = Utils.LongintFromData1(data, pos[0 ]+8, 8);
        r.timeoffset = (short) UtilsModbus.GetWord(data, pos[0]+16);

        r.timeoffset=SharedViewModel.timeZoneSec;

        r.time = UtilsModbus.getTimeFromStampMks(r.timestampms,r.timeoffset);
        r.date = UtilsModbus.getDateFromStampMks(r.timestampms,r.timeoffset);
        r.SourceID = data[pos[0] + 18];


        // pos[0] is moved here rather than at the end because the bitmask reads below index from
        // it.
        pos[0] = pos[0] + 19;
        // битовая маска состояния сигналов до события
        r.BOSBefore = new boolean[parser.signDescriptors.length];
        // Bit i lies in byte i/8 at bit position i%8, lowest bit first; for example, signal 10 is
        // bit 2 of the mask's second byte.
        for (int i = 0; i < r.BOSBefore.length; i++)
            r.BOSBefore[i] = ((data[pos[0] + i / 8] >> (i % 8)) & 1) > 0 ? true :false;

           // Each mask takes signDescriptors.length/8+1 bytes: 10 descriptors use 2 bytes and 16
           // use 3, so with 16 descriptors the record spans 19+3+3 = 25 bytes.
           pos[0] = pos[0] + parser.signDescriptors.length / 8 + 1;

        // битовая маска состояния сигналов после события
        r.BOSAfter = new boolean[parser.signDescriptors.length];
        for (int i = 0; i < r.BOSAfter.length; i++)
            r.BOSAfter[i] = ((data[pos[0] + i / 8] >> (i % 8)) & 1) > 0 ? true : false;

            pos[0] = pos[0] + parser.signDescriptors.length / 8 + 1;

        r.text = JournalParser.GetSignSourceBySourceId(msgType,(short)r.SourceID);

        ArrayList<StringWithAttr> detailContent = new ArrayList<>();
        detailContent.add(new StringWithAttr("Номер протокола: " + (r.nom + 1)));
        detailContent.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(r.timestampms, r.timeoffset) + " " + UtilsModbus.getTimeFromStampMks(r.timestampms, r.timeoffset)));
        detailContent.add(new StringWithAttr(""));
        detailContent.add(new StringWithAttr("Источник съема: ",  "bold"));
        detailContent.add(new StringWithAttr(JournalParser.GetSignSourceBySourceId(msgType,(short)r.SourceID)));

        detailContent.add(new StringWithAttr(""));

        detailContent.add(new StringWithAttr("Состояние ДО:", "bold" ));
        // Only signals whose bit is 1 are listed, each as its EventName followed by "=1"; cleared
        // signals produce no line.
        for (int i = 0; i < r.BOSBefore.length; i++) {
            if (r.BOSBefore[i]) {
                detailContent.add(new StringWithAttr(" • " + parser.signDescriptors[i].EventName + "=1"));
            }
        }
        detailContent.add(new StringWithAttr(""));
        detailContent.add(new StringWithAttr("Состояние ПОСЛЕ:", "bold" ));
        for (int i = 0; i < r.BOSAfter.length; i++)
            if (r.BOSAfter[i]) {
                detailContent.add(new StringWithAttr(" • " + parser.signDescriptors[i].EventName + "=1"));
            }
        detailContent.add(new StringWithAttr(""));
        detailContent.add(new StringWithAttr("_____________________________________________________"));
        r.detailContent = new ArrayList<>();
        for (StringWithAttr tmp : detailContent) {
            r.detailContent.add(( tmp));
        }
        if(parser.protSignRecords.size()>nom)
            parser.protSignRecords.set(nom,r);
        else
            parser.protSignRecords.add(nom,r);

        _CountLoad.set( JournalParser.GetNotNullCount(parser.protSignRecords));
        r.detailContent = new ArrayList<>();
        for (StringWithAttr tmp : detailContent) {
            r.detailContent.add((tmp));
           }
        r.flagLoadFullProt=false;
        Log.d("SPEED","Получение записи журнала сообщений конец " +nom);

        // pos[0] already points past the after-mask, so no final cursor update is needed.
        return r;
    }




}
