/*
 * Decodes fault-location (OMP) journal records from a byte message into ProtOMPRecord objects kept
 * in journalParser.protOMPRecords. Both methods read the same 26-byte layout starting at pos[0]
 * and write the advanced offset back into pos[0], so one cursor array can walk consecutive
 * records. The lite parser decodes and builds summary text and reasons only for two response
 * codes, while the full parser always decodes and also builds the lines of a detail view. Each
 * stores its record at index counter and sets the bound progress value to the number of non-null
 * records.
 */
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
     * Record layout read below: number (8 bytes), timestamp (8), time offset (2), record type (1),
     * damaged phases (1), float distance (4), section number (2), 26 bytes in total.
     */
    public static ProtCommonRecord ParseLiteOMPRecord(int curAppStat, int rspCode, JournalParser journalParser, byte[] message, int[] pos, int counter, ObservableInt prmProgressOMPRead) {
        ProtOMPRecord prot;
        // pos0 is a local cursor; pos[0] is written only at the end, so an exception part way
        // leaves the caller's offset untouched.
        int pos0 = pos[0];
        // Number and timestamp are read here without moving pos0, solely for the duplicate scan
        // below.
        long number=UtilsModbus.GetDDWord2(message, pos0);
        long timestampms=Utils.LongintFromData1(message, pos0 + 8,8);
        // The scan only logs matches on number, and on number plus time; a duplicate is still
        // parsed and stored like any other record.
        for (ProtOMPRecord m : journalParser.protOMPRecords) {
            if (m != null && m.number ==number) {//есть дубль (номер уже есть в буфере)
                Log.d("SPEED", "Дубль номера " + m.number);
                if (m.timestampms == timestampms) {//есть дубль (номер и время)
                    Log.d("SPEED", "Дубль времени" + m.number  );
                }
            }
        }
        prot = new ProtOMPRecord();

        // For any other response code the record keeps its defaults and pos0 does not move, so
        // pos[0] comes back unchanged and that empty record is still stored at counter.
        if (rspCode == JournalParser.dAltey01 || rspCode == JournalParser.dLutikPlus) {// сокр. формат
            prot.nom = counter;
            prot.number = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            // timestamp and timestampms share the same 8 bytes
            prot.timestamp = UtilsModbus.GetDDWord2(message, pos0);
            prot.timestampms = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            // The two offset bytes are read only to step past them; the value is then replaced by
            // SharedViewModel.timeZoneSec, which time and date are computed with.
            prot.timeoffset = (short) UtilsModbus.GetWord(message, pos0); pos0+=2;
            prot.timeoffset = SharedViewModel.timeZoneSec;
            prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
            prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);
            // Both bytes are signed, so a raw value above 127 becomes negative and takes the
            // default branches of the switches below.
            prot.RecordType = message[pos0++];
            prot.DamagedPhases = message[pos0++];
            prot.Distance = UtilsModbus.GetFloat1(message, pos0);  pos0+=4;
            prot.SectionNumber = (short) UtilsModbus.GetWord(message, pos0);  pos0+=2;

            prot.reasons.clear();
            // If PadLExtHash(3) returns an empty string the pattern is "#0", giving a whole
            // number; otherwise its result becomes the fractional part of the pattern.
            String fmt0 = Conv.PadLExtHash(3);
            String fmtD = fmt0.equals("") ? "#0" : "#0." + fmt0;
            String distStr = Conv.formatPattern(fmtD, prot.Distance);

            // For type 1 the sign of Distance picks the reason: for example -0.2 gives "before the
            // start of the line", while 0 or more gives the phases, the formatted distance and the
            // section.
            switch (prot.RecordType) {

                case 0:
                    prot.reasons.add("Расстояние до места повреждения превышает длину линии");
                    break;

                case 1:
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

                    // The summary concatenates the raw float, not distStr, so its digits can
                    // differ from the reason text.
                    prot.text = "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(prot.DamagedPhases) + ", "+ prot.Distance +"км, уч.№ " + prot.SectionNumber ;
                    break;

                default:
                    prot.text = "Место повреждения не определено" ;
                    break;
            }
        }

            // ArrayList.add(index) throws IndexOutOfBoundsException when counter exceeds the size,
            // so records must arrive with counter at most the current size: size 3 with counter 3
            // appends, counter 5 throws.
            if (journalParser.protOMPRecords.size() > counter) {
                journalParser.protOMPRecords.set(counter,  prot);
            } else {
                journalParser.protOMPRecords.add(counter , prot );
            }
            // notAllLoaded stays true until the non-null count equals ompInfo.Count; for example
            // Count 10 with 7 loaded gives true.
            journalParser.ompInfo.CountLoaded = JournalParser.GetNotNullCount(journalParser.protOMPRecords);
            prmProgressOMPRead.set(JournalParser.GetNotNullCount(journalParser.protOMPRecords));
            journalParser.ompInfo.notAllLoaded.set(journalParser.ompInfo.CountLoaded != journalParser.ompInfo.Count);

        pos[0] = pos0;
        return prot;
    }


    /**
     * Rebuilds a record from the same 26-byte layout, reusing the one passed in, if any. Its text,
     * reasons, detailContent and allProtText are reset first. Stores the record at counter and
     * returns it.
     */
    public static ProtOMPRecord ParseFullOMPRecord(ProtOMPRecord record, int curAppStat, int rspCode, JournalParser journalParser, byte[] message, int[] pos, int counter, ObservableInt prmProgressOMPRead) {

        // Clearing the collections keeps a reused record from accumulating reasons and lines from
        // an earlier parse.
        int pos0 = pos[0];
        if(record ==null){
            record =new ProtOMPRecord();
        }
        record.reasons.clear();
        record.text = "" ;
        record.detailContent.clear();
        record.allProtText.clear();
        record.flagLoadFullProt=false;

            // No response-code check here: the 26 bytes are always consumed and pos0 always
            // advances by 26.
            record.number = UtilsModbus.GetDDWord2(message, pos0); pos0+=8;
            record.nom = counter;
            // timestamp and timestampms share the same 8 bytes
            record.timestamp = UtilsModbus.GetDDWord2(message, pos0);
            // timestamp and timestampms come from the same bytes through two different readers;
            // time, date and the detail lines use timestampms.
            record.timestampms = Utils.LongintFromData1(message, pos0,8);
            pos0+=8;
            record.timeoffset = (short) UtilsModbus.GetWord(message, pos0); pos0+=2;
            record.timeoffset = SharedViewModel.timeZoneSec;
            record.time = UtilsModbus.getTimeFromStampMks(record.timestampms, record.timeoffset);
            record.date = UtilsModbus.getDateFromStampMks(record.timestampms, record.timeoffset);
            record.RecordType = message[pos0++];
            record.DamagedPhases = message[pos0++];
            record.Distance = UtilsModbus.GetFloat1(message, pos0);   pos0+=4;
            record.SectionNumber = (short) UtilsModbus.GetWord(message, pos0);  pos0+=2;

        String fmt0 = Conv.PadLExtHash(3);
        String fmtD = fmt0.equals("") ? "#0" : "#0." + fmt0;
        String distStr = Conv.formatPattern(fmtD, record.Distance);

        switch (record.RecordType ) {

            case 0:
                record.text = "Расстояние до места повреждения превышает длину линии" ;
                break;

            case 1:

                    record.text = "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(record.DamagedPhases) + ", "+ record.Distance +"км, уч.№ " + record.SectionNumber ;

                break;

            default:
                record.text = "Место повреждения не определено" ;
                break;
        }

        // Same outcomes as the lite parser, with the Distance test written the other way round.
        switch (record.RecordType) {

            case 0:
                record.reasons.add("Расстояние до места повреждения превышает длину линии");
                break;

            case 1:
                if (record.Distance < 0) {
                    record.reasons.add("Повреждение находится до начала линии");

                } else {
                    record.reasons.add("Место повреждения определено: " +
                            "Вид КЗ: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(record.DamagedPhases) + ", " +
                            distStr +
                            "км, участок № " + record.SectionNumber);
                }
                break;
            default:
                record.reasons.add("Место повреждения не определено");
                break;
        }

            ArrayList<StringWithAttr> message_html_return = new ArrayList<StringWithAttr>();

            // nom is the zero-based counter, so counter 0 shows as protocol number 1.
            message_html_return.add(new StringWithAttr("Номер протокола: " + ( record.nom + 1 ) ));
            message_html_return.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(record.timestampms, record.timeoffset) + " " +
            UtilsModbus.getTimeFromStampMks(record.timestampms, record.timeoffset) ));
            message_html_return.add(new StringWithAttr(""));

            // Only type 1 gets phase, distance and section lines; type 0 falls into the else
            // branch and shows the "not determined" header even though its text reports a distance
            // beyond the line length.
            if(record.RecordType == 1) {

                message_html_return.add(new StringWithAttr("Место повреждения определено ", "bold"));
                message_html_return.add(new StringWithAttr("Фаза: " + JournalParser.DamagedPhasesEmergencyShutdownToStr(record.DamagedPhases)));

                if(record.Distance >= 0) message_html_return.add(new StringWithAttr("Расстояние: " + distStr + " км"));
                else message_html_return.add(new StringWithAttr("Повреждение находится до начала линии"));

                message_html_return.add(new StringWithAttr("Участок № " + (int) record.SectionNumber));
            }
            else {

                message_html_return.add(new StringWithAttr("Место повреждения не определено", "bold"));
            }

        message_html_return.add(new StringWithAttr("_____________________________________________________"));


            // detailContent receives a new list holding the same line objects; message_html_return
            // itself is not kept on the record.
            record.detailContent = new ArrayList<StringWithAttr>();
            for (StringWithAttr elem : message_html_return) {
                record.detailContent.add(elem);
            }


            // Same index rule as in the lite parser; unlike it, ompInfo.CountLoaded and
            // notAllLoaded are not updated here, only the progress value.
            if (journalParser.protOMPRecords.size() > counter) {
                journalParser.protOMPRecords.set(counter,  record);
            } else {
                journalParser.protOMPRecords.add(counter , record );
            }
            prmProgressOMPRead.set(JournalParser.GetNotNullCount(journalParser.protOMPRecords));

            // The stored entry is this same object, so after this step the list entry holds the
            // same lines as before.
            record.detailContent = new ArrayList<StringWithAttr>();
            for (StringWithAttr elem : message_html_return) {
                record.detailContent.add(elem);
            }

        Log.d("SPEED", "Получение записи ОМП " + counter);

        // Writes the cursor back as the start of the next record.
        pos[0] = pos0;
        return record;
    }
}
