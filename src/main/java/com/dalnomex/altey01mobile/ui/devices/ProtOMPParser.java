package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;


public class ProtOMPParser {

    /**
     * Parses one fault-location record starting at pos[0] and stores it at index counter of
     * protOMPRecords. pos is a one-element array so the caller can read the advanced offset back.
     * Returns the record, which is left blank when rspCode is not a short-format code.
     */
    public static ProtCommonRecord ParseLiteOMPRecord(int curAppStat, int rspCode, JournalParser journalParser, byte[] message, int[] pos, int counter, ObservableInt prmProgressOMPRead) {
        ProtOMPRecord prot;
        int pos0 = pos[0];
        long number=UtilsModbus.GetDDWord2(message, pos0);
        long timestampms=Utils.LongintFromData1(message, pos0 + 8,8);
        // Duplicate number or timestamp checks only log. The new record is still stored at
        // counter.
        for (ProtOMPRecord m : journalParser.protOMPRecords) {
            if (m != null && m.number ==number) {//есть дубль (номер уже есть в буфере)
                Log.d("SPEED", "Дубль номера " + m.number);
                if (m.timestampms == timestampms) {//есть дубль (номер и время)
                    Log.d("SPEED", "Дубль времени" + m.number  );
                }
            }
        }
        prot = new ProtOMPRecord();

        // Fields are decoded only for these two response codes. For any other code, an empty
        // record is stored and pos0 does not move.
        if (rspCode == JournalParser.dAltey01 || rspCode == JournalParser.dLutikPlus) {// сокр. формат
            prot.nom = counter;
            // Short-format layout is 26 bytes: number 8, timestamp 8, offset 2, type 1, phases 1,
            // distance 4, section 2.
            prot.number = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            // timestamp and timestampms share the same 8 bytes
            prot.timestamp = UtilsModbus.GetDDWord2(message, pos0);
            prot.timestampms = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            prot.timeoffset = (short) UtilsModbus.GetWord(message, pos0); pos0+=2;
            // The device offset is replaced by the app's time zone, but its two bytes are still
            // consumed so the following fields stay aligned.
            prot.timeoffset = SharedViewModel.timeZoneSec;
            prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
            prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);
            prot.RecordType = message[pos0++];
            prot.DamagedPhases = message[pos0++];
            prot.Distance = UtilsModbus.GetFloat1(message, pos0);  pos0+=4;
            prot.SectionNumber = (short) UtilsModbus.GetWord(message, pos0);  pos0+=2;

            prot.reasons.clear();
            String fmt0 = Conv.PadLExtHash(3);
            // An empty hash pad gives the integer pattern "#0". Otherwise it is appended as
            // fractional digits after "#0.".
            String fmtD = fmt0.equals("") ? "#0" : "#0." + fmt0;
            String distStr = Conv.formatPattern(fmtD, prot.Distance);

            switch (prot.RecordType) {

                case 0:
                    prot.reasons.add("Расстояние до места повреждения превышает длину линии");
                    break;

                case 1:
                    // A negative distance is reported as a fault before the start of the line.
                    if (prot.Distance >= 0) {
                        prot.reasons.add("Место повреждения определено: " +
                                "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(prot.DamagedPhases) + ", " +
                                distStr +
                                "км, участок № " + prot.SectionNumber);
                    } else {
                        prot.reasons.add("Повреждение находится до начала линии");
                    }
                    break;
                default:
                    prot.reasons.add("Место повреждения не определено");
                    break;
            }

            switch (prot.RecordType) {

                case 0:
                    prot.text = "Расстояние до места повреждения превышает длину линии" ;
                    break;

                case 1:

                    prot.text = "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(prot.DamagedPhases) + ", "+ prot.Distance +"км, уч.№ " + prot.SectionNumber ;
                    break;

                default:
                    prot.text = "Место повреждения не определено" ;
                    break;
            }
        }

            // Replaces the entry when counter is within the list. Otherwise it inserts at counter,
            // which ArrayList accepts only when counter equals size.
            if (journalParser.protOMPRecords.size() > counter) {
                journalParser.protOMPRecords.set(counter,  prot);
            } else {
                journalParser.protOMPRecords.add(counter , prot );
            }
            journalParser.ompInfo.CountLoaded = JournalParser.GetNotNullCount(journalParser.protOMPRecords);
            prmProgressOMPRead.set(JournalParser.GetNotNullCount(journalParser.protOMPRecords));
            journalParser.ompInfo.notAllLoaded.set(journalParser.ompInfo.CountLoaded != journalParser.ompInfo.Count);

        // Writes the advanced offset back so the next record is parsed from the right byte.
        pos[0] = pos0;
        return prot;
    }


    /**
     * Rebuilds a record from the same 26-byte layout, reusing readedRecord when given. Its text,
     * reasons, detailContent and allProtText are reset first. Stores the record at counter and
     * returns it.
     */
    public static ProtOMPRecord ParseFullOMPRecord(ProtOMPRecord readedRecord, int curAppStat, int rspCode, JournalParser journalParser, byte[] message, int[] pos, int counter, ObservableInt prmProgressOMPRead) {

        int pos0 = pos[0];
        if(readedRecord ==null){
            readedRecord =new ProtOMPRecord();
        }
        readedRecord.reasons.clear();
        readedRecord.text = "" ;
        readedRecord.detailContent.clear();
        readedRecord.allProtText.clear();
        readedRecord.flagLoadFullProt=false;

            readedRecord.number = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            readedRecord.nom = counter;
            // timestamp and timestampms share the same 8 bytes
            readedRecord.timestamp = UtilsModbus.GetDDWord2(message, pos0);
            // timestampms is read from the same 8 bytes as timestamp, through a different reader.
            readedRecord.timestampms = Utils.LongintFromData1(message, pos0,8);
            pos0+=8;
            readedRecord.timeoffset = (short) UtilsModbus.GetWord(message, pos0); pos0+=2;
            // As in the short parser, the offset bytes are skipped and the app's time zone is used
            // for date and time.
            readedRecord.timeoffset = SharedViewModel.timeZoneSec;
            readedRecord.time = UtilsModbus.getTimeFromStampMks(readedRecord.timestampms, readedRecord.timeoffset);
            readedRecord.date = UtilsModbus.getDateFromStampMks(readedRecord.timestampms, readedRecord.timeoffset);
            readedRecord.RecordType = message[pos0++];
            readedRecord.DamagedPhases = message[pos0++];
            readedRecord.Distance = UtilsModbus.GetFloat1(message, pos0);   pos0+=4;
            readedRecord.SectionNumber = (short) UtilsModbus.GetWord(message, pos0);  pos0+=2;

        String fmt0 = Conv.PadLExtHash(3);
        String fmtD = fmt0.equals("") ? "#0" : "#0." + fmt0;
        String distStr = Conv.formatPattern(fmtD, readedRecord.Distance);

        switch (readedRecord.RecordType ) {

            case 0:
                readedRecord.text = "Расстояние до места повреждения превышает длину линии" ;
                break;

            case 1:

                    readedRecord.text = "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(readedRecord.DamagedPhases) + ", "+ readedRecord.Distance +"км, уч.№ " + readedRecord.SectionNumber ;

                break;

            default:
                readedRecord.text = "Место повреждения не определено" ;
                break;
        }

        switch (readedRecord.RecordType) {

            case 0:
                readedRecord.reasons.add("Расстояние до места повреждения превышает длину линии");
                break;

            case 1:
                if (readedRecord.Distance < 0) {
                    readedRecord.reasons.add("Повреждение находится до начала линии");

                } else {
                    readedRecord.reasons.add("Место повреждения определено: " +
                            "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(readedRecord.DamagedPhases) + ", " +
                            distStr +
                            "км, участок № " + readedRecord.SectionNumber);
                }
                break;
            default:
                readedRecord.reasons.add("Место повреждения не определено");
                break;
        }

            ArrayList<StringWithAttr> message_html_return = new ArrayList<StringWithAttr>();

            // nom holds the 0-based counter, so the first protocol is shown as number 1.
            message_html_return.add(new StringWithAttr("Номер протокола: " + ( readedRecord.nom + 1 ) ));
            message_html_return.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(readedRecord.timestampms, readedRecord.timeoffset) + " " +
            UtilsModbus.getTimeFromStampMks(readedRecord.timestampms, readedRecord.timeoffset) ));
            message_html_return.add(new StringWithAttr(""));

            // Only type 1 gets phase, distance and section lines. Types 0 and others fall to the
            // "not determined" heading.
            if(readedRecord.RecordType == 1) {

                message_html_return.add(new StringWithAttr("Место повреждения определено ", "bold"));
                message_html_return.add(new StringWithAttr("Фаза: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(readedRecord.DamagedPhases)));

                if(readedRecord.Distance >= 0) message_html_return.add(new StringWithAttr("Расстояние: " + distStr + " км"));
                else message_html_return.add(new StringWithAttr("Повреждение находится до начала линии"));

                message_html_return.add(new StringWithAttr("Участок № " + (int) readedRecord.SectionNumber));
            }
            else {

                message_html_return.add(new StringWithAttr("Место повреждения не определено", "bold"));
            }

        message_html_return.add(new StringWithAttr("_____________________________________________________"));


            readedRecord.detailContent = new ArrayList<StringWithAttr>();
            for (StringWithAttr elem : message_html_return) {
                readedRecord.detailContent.add(elem);
            }


            if (journalParser.protOMPRecords.size() > counter) {
                journalParser.protOMPRecords.set(counter,  readedRecord);
            } else {
                journalParser.protOMPRecords.add(counter , readedRecord );
            }
            prmProgressOMPRead.set(JournalParser.GetNotNullCount(journalParser.protOMPRecords));

            readedRecord.detailContent = new ArrayList<StringWithAttr>();
            for (StringWithAttr elem : message_html_return) {
                readedRecord.detailContent.add(elem);
            }

        Log.d("SPEED", "Получение записи ОМП " + counter);

        // Makes the position after this record visible to the caller.
        pos[0] = pos0;
        return readedRecord;
    }
}
