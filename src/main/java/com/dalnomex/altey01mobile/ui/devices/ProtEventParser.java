/*
 * Decodes event-journal records from a device's byte buffer into ProtEventRecord objects and
 * stores each one in journalInfo.protEventRecords at position nom. ParseLiteEventRecord reads only
 * the record number, the timestamp and the event-flag bit blocks. ParseFullEventRecord also reads
 * access levels, discrete input/output bit sets, logic signals and analog values, and builds the
 * display lines in detailContent. Both take the read position in the one-element array ofs, start
 * at ofs[0], write the advanced position back and branch on mbFun to follow each device's byte
 * layout. The three lookup helpers find EventDescriptor entries either by their ID field or by
 * list position.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.EventDescriptor;
import com.dalnomex.altey01mobile.base.model.JournalInfo;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

/**
 * Has only static methods; the state it reads and writes lives in the JournalParser passed in and
 * in the static fields SharedViewModel.timeZoneSec and CommonDevice.RegDataR105.
 */
public class ProtEventParser {
    /**
     * Builds a short record from Buf at ofs[0], decodes its event bits into names in prot.reasons,
     * stores it at position nom and updates the loaded counters. mbFun must be one of the four
     * handled device kinds, because only those cases fill Events and EventBits, which the decoding
     * after the switch reads.
     */
    public static ProtCommonRecord ParseLiteEventRecord(int tagNo, int mbFun, JournalParser journalInfo, byte[] Buf, int[] ofs, int nom, ObservableInt LoadedRec) {
        ProtEventRecord prot;
        int k;

        int start = ofs[0];

        // Number and time are read here only for the duplicate scan below; the record itself reads
        // them again inside the switch.
        long nomer = Utils.LongintFromData1(Buf, start, 8);
        long tempTime = Utils.LongintFromData1(Buf, start + 8, 8);

        // A duplicate number, or a duplicate number with the same time, is only logged; the record
        // is still parsed and stored.
        for (ProtEventRecord s : journalInfo.protEventRecords) {
            if (s == null) continue;
            if (s.number==nomer)
            {
                Log.d("SPEED", "Дубль номера " + s.number);
                if (s.timestampms==tempTime)
                {
                    Log.d("SPEED", "Дубль времени" + s.number);
                }
            }
        }

        prot = new ProtEventRecord();
        switch (mbFun) {
            case JournalParser.dLutik:

                prot.nom = nom;
                prot.number = (UtilsModbus.GetDDWord2(Buf, start)); // номер протокола 8
                start += 8;
                // timestamp and timestampms come from the same 8 bytes, so both fields hold the
                // same raw stamp.
                prot.timestamp = (Utils.LongintFromData1(Buf, start, 8)); // время в виде метки 8
                prot.timestampms = (Utils.LongintFromData1(Buf, start, 8)); // время в виде метки 8
                start += 8;

                // The 2-byte offset from the device is read only to step past it; the next
                // assignment replaces it with the phone's zone offset from SharedViewModel.
                prot.timeoffset = (short) UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера 2
                start += 2;
                prot.timeoffset = SharedViewModel.timeZoneSec;

                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);

                // One bit per eventDescriptors entry, rounded up with one spare byte. For example,
                // 200 entries give 200/8+1 = 26 bytes.
                prot.Events = new byte[journalInfo.eventDescriptors.length/8 + 1];
                prot.EventBits = new boolean[journalInfo.eventDescriptors.length];
                // Bytes are copied from Buf[start+i] without moving start, so for this device
                // ofs[0] is returned pointing at the first event byte.
                for (int i = 0; i < prot.Events.length; i++) {
                    prot.Events[i] = Buf[start+i];
                }
                // This test is always true inside the dLutik case; the violation block is read
                // only for this device.
                if (mbFun == JournalParser.dLutik) { // если есть блок нарушений
                    // The violation block holds 200 bits in 26 bytes and sits 26 bytes after the
                    // event block, so EventsOff byte i comes from Buf[start+26+i].
                    prot.EventsOff = new byte[26];
                    prot.EventBitsOff = new boolean[200];
                    for (int i = 0; i < prot.Events.length; i++) {
                        prot.EventsOff[i] = Buf[26 + start + i];
                    }
                }

                break;
            case JournalParser.dAltey01:
            case JournalParser.dLutikPlus:
                prot.nom = nom;
                prot.number = UtilsModbus.GetDDWord2(Buf, start); // номер протокола 8
                start += 8;
                prot.timestamp = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8

                prot.timestampms = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
                start += 8;
                prot.timeoffset =(short)UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера 2
                start += 2;

                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);

                MtDevice.Logd("SPEED", "Get EV Lite Parse NOM "+ nom);
                MtDevice.Logd("SPEED", "Get EV Lite Parse NOMBER "+ prot.number);
                MtDevice.Logd("SPEED", "Get EV Lite Parse DT "+ prot.date+" " + prot.time );

                // Four one-byte access level codes follow the time offset, in the order SCADA,
                // KIWI, CP, Bt; this short record keeps only the raw codes.
                prot.SCADAAccessLevelID = Buf[start];
                start += 1;
                prot.KIWIAccessLevelID = Buf[start];
                start += 1;
                prot.CPAccessLevelID = Buf[start];
                start += 1;
                prot.BtAccessLevelID = Buf[start];
                start += 1;

                // Four bytes for the oscillogram ID follow the access levels, then the event
                // block.
                prot.oscillID = UtilsModbus.GetDWordInd(Buf, start);

                start += 4; // оссцилограмма 4

                // The event block is 49 bytes (388/8+1) when RegDataR105 is 106 or more, and 47
                // bytes (368/8+1) otherwise.
                if (CommonDevice.RegDataR105 >= 106)
                    prot.Events = new byte[(388 / 8) + 1]; // версия 106 сместились коды
                else
                    prot.Events = new byte[(368 / 8) + 1]; // версия 105
                // EventBits is sized from eventDescriptors, not from Events. eventDescriptors.length
                // must stay within Events.length*8, or the k/8 lookup below runs past the array.
                prot.EventBits = new boolean[journalInfo.eventDescriptors.length];
                // Unlike the other device cases, start moves past every event byte, so ofs[0] ends
                // after the event block.
                for (int i = 0; i < prot.Events.length; i++) {
                    prot.Events[i] = Buf[start];
                    start++;
                }
                break;

            case JournalParser.dLaurel:
                prot.nom = nom;
                prot.number = UtilsModbus.GetDDWord2(Buf, start); // номер протокола 8
                start += 8;
                prot.timestamp = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8

                prot.timestampms = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
                start += 8;

                prot.timeoffset = (short)UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера 2
                start += 2;

                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);

                // As with dLutik, the byte count comes from the descriptor count and start is not
                // moved past the block.
                prot.Events = new byte[journalInfo.eventDescriptors.length/8 + 1];

                prot.EventBits = new boolean[journalInfo.eventDescriptors.length];
                for (int i = 0; i < prot.Events.length; i++) {
                    prot.Events[i] = Buf[start+i];
                }

                break;

            case JournalParser.dLimePlus:
                prot.nom = nom;
                prot.number = UtilsModbus.GetDDWord2(Buf, start); // номер протокола 8
                start += 8;
                prot.timestamp = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
                prot.timestampms = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
                start += 8;
                // This layout has no 2-byte offset field, so the event block starts right after
                // the stamp, and the stamp is treated as milliseconds (the Ms helpers) rather than
                // microseconds.
                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMs(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMs(prot.timestampms, prot.timeoffset);

                prot.Events = new byte[(journalInfo.eventDescriptors.length/8) + 1];
                prot.EventBits = new boolean[journalInfo.eventDescriptors.length];
                for (int i = 0; i < prot.Events.length; i++) {
                    prot.Events[i] = Buf[start+i];
                }
                break;
        }


        // prot is always newly created here, so this clear matters only if the constructor fills
        // reasons.
        prot.reasons.clear();
        for (k = 0; k < prot.EventBits.length; k++) {
            // Bits are read low bit first: bit k is bit k%8 of byte k/8. For example, k=11 reads
            // bit 3 of Events[1].
            int b = (prot.Events[k / 8] >> (k % 8)) & 0x01;

            prot.EventBits[k] = b > 0;

            if (prot.EventBits[k] == true) {
                // Set bits with no eventDescriptors descriptor are ignored.
                if (journalInfo.eventDescriptors[k] != null) {
                    // Each name gets a trailing space and the platform line separator.
                    prot.reasons.add(journalInfo.eventDescriptors[k].EventName + " " + System.getProperty("line.separator"));
                }
            }
        }

        // Off-state names go to both reasons and strReason; strReason is not reset in this method,
        // so it keeps whatever the new record started with.
        if (mbFun == JournalParser.dLutik) {
            // EventBitsOff has 200 entries, so eventDescriptors must have at least 200 elements here.
            for (k = 0; k < prot.EventBitsOff.length; k++) {
                int b = (prot.EventsOff[k / 8] >> (k % 8)) & 0x01;

                prot.EventBitsOff[k] = b > 0;

                if (prot.EventBitsOff[k] == true) {
                    if (journalInfo.eventDescriptors[k] != null) {
                        prot.reasons.add(journalInfo.eventDescriptors[k].EventNameOff + " " + System.getProperty("line.separator"));
                        prot.strReason += " • "+journalInfo.eventDescriptors[k].EventNameOff+"\r\n";
                    }
                }
            }
        }

        //заполнение таблицы
        if (journalInfo.protEventRecords.size() > nom)
            journalInfo.protEventRecords.set(nom, prot);
        else journalInfo.protEventRecords.add(nom, prot);

        JournalInfo j = journalInfo.eventInfo;
        // CountLoaded counts the non-null entries, because set/add may leave gaps filled with
        // null.
        j.CountLoaded = JournalParser.GetNotNullCount(journalInfo.protEventRecords);
        LoadedRec.set(JournalParser.GetNotNullCount(journalInfo.protEventRecords));
        // notAllLoaded is true while fewer records are loaded than the journal's Count, and false
        // once they match.
        journalInfo.eventInfo.notAllLoaded.set(j.CountLoaded==j.Count?false:true);
        // Hands the read position back to the caller through the shared array.
        ofs[0] = start;
        return prot;
    }


    /**
     * Despite its name, searches by the ID field: returns the first non-null element whose ID
     * equals index, or null if none does or the array is empty.
     */
    public static EventDescriptor getEventDescriptorItemByIndex(EventDescriptor[] coll, int index){
        for (EventDescriptor tmp: coll) {
            if (tmp == null) continue;
            if (tmp.ID==index) {
                return tmp;
            }
        }
        return null;
    }


    /**
     * Looks up by list position: returns coll.get(index1) as soon as one non-null element is met,
     * or null when index1 is not below the size or every element is null. The returned element may
     * itself be null. For example, with [null, A, B] and index1 2 it returns B; with index1 5 it
     * returns null.
     */
    public static EventDescriptor getEventDescriptorItemByIndex(ArrayList<EventDescriptor> coll, int index1){
        for (EventDescriptor tmp: coll) {
            if (index1 >= coll.size()) continue;
            if (tmp != null) {
                return coll.get(index1);
            }
        }
        return null;
    }

    /**
     * Same ID search as the array version: returns the first non-null element whose ID equals
     * index, or null.
     */
    public static EventDescriptor getEventDescriptorItemById(ArrayList<EventDescriptor> coll, int index){
        for (EventDescriptor tmp: coll) {
            if (tmp == null) continue;
            if (tmp.ID==index) {
                return tmp;
            }
        }
        return null;
    }


    /**
     * Parses one complete record from Buf at ofs[0] into LoadingProt, or into a new record when
     * LoadingProt is null. It fills the raw fields, the reason texts and detailContent, then
     * stores the record at position nom. It returns null without touching ofs when Buf is shorter
     * than ofs[0] plus the journal's RecordSize.
     */
    public static ProtEventRecord ParseFullEventRecord(
            ProtEventRecord LoadingProt,
            int tagNo, int mbFun, JournalParser journalInfo, byte[] Buf,
            int[] ofs, int nom, ObservableInt LoadedRec)
    {
        ProtEventRecord prot;
        int k;
        int start = ofs[0];
        // номер отладочной метки в логе
        int tag = 0;
        // eventInfo supplies RecordSize for the length check; unlike the lite parse, this method
        // does not update CountLoaded or notAllLoaded.
        JournalInfo j = journalInfo.eventInfo;

        // For example, with start 100 and RecordSize 180 the buffer needs at least 280 bytes.
        // Later reads still go through start, so this check is what keeps the unguarded bit reads
        // below inside Buf.
        int lngth = start + (int) j.RecordSize;
        if (Buf.length < lngth)
        {
            MtDevice.Logd("SPEED", "Не хватает данных. Длина "+Buf.length+" смещ "+start+" размер "+j.RecordSize);
            return null;
        }

        if (LoadingProt == null) {
            prot = new ProtEventRecord();
        }
        else {
            prot = LoadingProt;
        }
        // A reused LoadingProt still holds the previous content, so the text lists are emptied
        // before refilling.
        prot.detailContent.clear();

        prot.allProtText.clear();

        // The tag counter numbers each progress log line, so the last tag in the log shows which
        // step was reached.
        MtDevice.Logd("SPEED", "tag"+tag++);

        // Here the number is read with LongintFromData1, while the lite parse uses GetDDWord2 for
        // the same field.
        prot.number = Utils.LongintFromData1(Buf, start, 8);
        start += 8;
        prot.nom = nom;

        prot.timestamp = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
        prot.timestampms = Utils.LongintFromData1(Buf, start, 8); // время в виде метки 8
        start += 8;


        switch (mbFun) {
            case JournalParser.dLutik:
                // The device offset is read, skipped, and then replaced by
                // SharedViewModel.timeZoneSec, as in the lite parse.
                prot.timeoffset =(short)UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера
                start += 2;
                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);
                break;
            case JournalParser.dAltey01:
            case JournalParser.dLutikPlus:
                prot.timeoffset = (short)UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера
                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);

                MtDevice.Logd("SPEED", "tag"+tag++);

                MtDevice.Logd("SPEED", "Get Ev Full Parse NOM "+ nom);
                MtDevice.Logd("SPEED", "Get Ev Full Parse NOMBER "+ prot.number);
                MtDevice.Logd("SPEED", "Get Ev Full Parse DT "+ prot.date+" " + prot.time );

                MtDevice.Logd("SPEED", "tag"+tag++);

                // The 2-byte offset is skipped only here, after logging, so the access level bytes
                // start 2 bytes after the stamp.
                start += 2;
                prot.SCADAAccessLevelID = Buf[start];
                start += 1;
                prot.KIWIAccessLevelID = Buf[start];
                start += 1;
                prot.CPAccessLevelID = Buf[start];
                start += 1;
                prot.BtAccessLevelID = Buf[start];
                start += 1;
                prot.oscillID = UtilsModbus.GetDWordInd(Buf, start);
                start += 4; // оссцилограмма 4

                // The codes are turned into display strings now, for the access level lines built
                // further down.
                prot.strSCADAAccessLevelID = MtDevice.AccessCodeToString(mbFun, prot.SCADAAccessLevelID);
                prot.strKIWIAccessLevelID = MtDevice.AccessCodeToString(mbFun, prot.KIWIAccessLevelID);
                prot.strCPAccessLevelID = MtDevice.AccessCodeToString(mbFun, prot.CPAccessLevelID);
                prot.strBtAccessLevelID = MtDevice.AccessCodeToString(mbFun, prot.BtAccessLevelID);
                break;

            case JournalParser.dLaurel:
                prot.timeoffset = (short)UtilsModbus.GetWord(Buf, start); //смещение относительно времени сервера
                start += 2;
                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset);
                break;

            case JournalParser.dLimePlus:
                prot.timeoffset = SharedViewModel.timeZoneSec;
                prot.time = UtilsModbus.getTimeFromStampMs(prot.timestampms, prot.timeoffset);
                prot.date = UtilsModbus.getDateFromStampMs(prot.timestampms, prot.timeoffset);
                break;
        }
        MtDevice.Logd("SPEED", "tag"+tag++);
        // dlina is the number of event bits in the device layout; it fixes the event block length
        // as dlina/8+1 bytes. For example, 388 gives 49 bytes, 252 gives 32, 200 gives 26 and 50
        // gives 7. An unknown mbFun leaves 0, which still consumes 1 byte.
        int dlina = 0;
        switch (mbFun){
            case JournalParser.dLaurel:
                dlina = 252;
                break;
            case JournalParser.dLutikPlus:
                dlina = 388;
                break;
            case JournalParser.dAltey01:
                if (CommonDevice.RegDataR105 >= 106)
                    dlina = 388; // версия 106 сместились коды
                else
                    dlina = 368; // версия 105
                break;
            case JournalParser.dLutik:
                dlina = 200;
                break;
            case JournalParser.dLimePlus:
                dlina = 50;
                break;

        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.Events = new byte[(dlina/8) + 1];
        // EventBits is sized from the descriptor count while Events is sized from dlina, so the
        // descriptor count must not exceed (dlina/8+1)*8. For dLimePlus that limit is 56.
        prot.EventBits = new boolean[journalInfo.eventDescriptors.length];
        for (int i = 0; i < prot.Events.length; i++) {
            prot.Events[i] = Buf[start];
            start++;
        }


        if (mbFun == JournalParser.dLutik) { // если есть блок нарушений
            // The violation block has the same length as the event block, but its bit array is
            // sized from the descriptor count, unlike the fixed 200 of the lite parse.
            prot.EventsOff = new byte[(dlina/8) + 1];
            prot.EventBitsOff = new boolean[journalInfo.eventDescriptors.length];
            for (int i = 0; i < prot.EventsOff.length; i++) {
                prot.EventsOff[i] = Buf[start];
                start++;
            }

        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // далее идет информация о изменениях на дискретном входе на 0 если не было события
        // или на 1 в случае срабатывания

        prot.BIs = new boolean[journalInfo.journalStructureEvent.NBI];
        for (k = 0; k < prot.BIs.length; k++) {
            // Same low-bit-first layout as the event block: for k=10 this reads bit 2 of
            // Buf[start+1].
            prot.BIs[k] = ((Buf[(k/8) + start] >> k%8) & 0x01) > 0;
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // Each bit block takes N/8+1 bytes, so a multiple of 8 still uses a spare byte. For
        // example, NBI=12 gives 2 bytes and NBI=16 gives 3.
        start = start + (journalInfo.journalStructureEvent.NBI/8) + 1;

        prot.BOs = new boolean[journalInfo.journalStructureEvent.NBO];
        for (k = 0; k < prot.BOs.length; k++) {
            prot.BOs[k] = ((Buf[(k/8) + start] >> k%8) & 0x01) > 0;
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        start = start + (journalInfo.journalStructureEvent.NBO/8) + 1;

        prot.BISs = new boolean[journalInfo.journalStructureEvent.NBIS];
        for (k = 0; k < prot.BISs.length; k++) {
            prot.BISs[k] = (((Buf[(k/8) + start] >> k%8) & 0x01) > 0);
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        start = start + (journalInfo.journalStructureEvent.NBIS/8) + 1;

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.BOSs = new boolean[journalInfo.journalStructureEvent.NBOS];
        for (k = 0; k < prot.BOSs.length; k++) {
            prot.BOSs[k] = (((Buf[(k/8) + start] >> k%8) & 0x01) > 0);
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        start = start + (journalInfo.journalStructureEvent.NBOS/8) + 1;

        // Only these two layouts carry a 64-bit logic signal block, which takes 64/8+1 = 9 bytes.
        if (mbFun == JournalParser.dAltey01 || mbFun == JournalParser.dLutikPlus) {
            prot.FLOSs = new boolean[64];
            for (k = 0; k < prot.FLOSs.length; k++) {
                // Bits that would lie past the end of Buf stay false instead of being read.
                if (Buf.length > (k/8) + start)
                    prot.FLOSs[k] = ((Buf[(k/8) + start] >> k%8) & 0x01) > 0;
            }
            start = start + (prot.FLOSs.length/8) + 1;
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // Analog values are 4-byte floats read with GetFloat1. When fewer than 4 bytes remain, the
        // value stays 0.0f and start does not move, so the later values get zeros too.
        prot.AOSs = new float[journalInfo.journalStructureEvent.NAOS];
        for (k = 0; k < prot.AOSs.length; k++) {
            if (Buf.length >= start + 4) {
                prot.AOSs[k] = UtilsModbus.GetFloat1(Buf, start);
                start+=4;
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.ACCUs = new float[journalInfo.journalStructureEvent.NACCU];
        for (k = 0; k < prot.ACCUs.length; k++) {
            if (Buf.length >= start + 4) {
                // Accumulator values use GetFloat, not the GetFloat1 reader used for the analog
                // outputs above.
                prot.ACCUs[k] = UtilsModbus.GetFloat(Buf, start);
                start+=4;
            }
        }
        MtDevice.Logd("SPEED", "tag"+tag++);


        // Both are reset because a reused LoadingProt would otherwise add this record's reasons to
        // the old ones.
        prot.reasons.clear();
        prot.strReason = "";

        for (k = 0; k < prot.EventBits.length; k++) {
            int b = (prot.Events[k / 8] >> (k % 8)) & 0x01;

            prot.EventBits[k] = b > 0;
            if (prot.EventBits[k] == true) {
                // Set bits without a descriptor are skipped; each name goes to reasons with a line
                // separator and to strReason with a bullet and CRLF.
                if (journalInfo.eventDescriptors[k] != null) {
                    prot.reasons.add(journalInfo.eventDescriptors[k].EventName + " " + System.getProperty("line.separator"));
                    prot.strReason+=" • "+journalInfo.eventDescriptors[k].EventName+"\r\n";
                }
            }
        }

           if (mbFun == JournalParser.dLutik) {
            // Off-state names come from EventNameOff of the same descriptor index.
            for (k = 0; k < prot.EventBitsOff.length; k++) {
                int b = (prot.EventsOff[k / 8] >> (k % 8)) & 0x01;

                prot.EventBitsOff[k] = b > 0;
                if (prot.EventBitsOff[k] == true) {
                    if (journalInfo.eventDescriptors[k] != null) {
                        prot.reasons.add(journalInfo.eventDescriptors[k].EventNameOff + " " + System.getProperty("line.separator"));
                        prot.strReason+=" • "+journalInfo.eventDescriptors[k].EventNameOff+"\r\n";
                    }
                }
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // Each vis flag is true when at least one bit in its set is true; the flags decide which
        // sections are added to the display text below.
        prot.visBI = false;
        for (k = 0; k < prot.BIs.length; k++) {
            if (prot.BIs[k] == true) {
                prot.visBI = true;
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.visBO = false;
        for (k = 0; k < prot.BOs.length; k++) {
            if (prot.BOs[k] == true) {
                prot.visBO = true;
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.visBIS = false;
        for (k = 0; k < prot.BISs.length; k++) {
            if (prot.BISs[k] == true) {
                prot.visBIS = true;
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        prot.visBOS = false;
        for (k = 0; k < prot.BOSs.length; k++) {
            if (prot.BOSs[k] == true) {
                prot.visBOS = true;
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // A NaN counts as absent. A zero left by a short buffer still makes the analog section
        // visible.
        prot.visAOS = false;
        for (k = 0; k < prot.AOSs.length; k++) {
            if (Float.isNaN(prot.AOSs[k]) == false) {
                prot.visAOS = true;
            }
        }

        if (mbFun == JournalParser.dAltey01 || mbFun == JournalParser.dLutikPlus) {
            prot.visFLOS = false;
            for (k = 0; k < prot.FLOSs.length; k++) {
                if (prot.FLOSs[k] == true) {
                    prot.visFLOS = true;
                }
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

//обновление информации в окне
        ArrayList<StringWithAttr> allProtText = new ArrayList<>();

        // nom is the zero-based table position, so position 0 is shown as record 1.
        allProtText.add(new StringWithAttr("Номер протокола: " + (prot.nom+1)));

        // Only dLimePlus stamps are milliseconds; every other layout goes through the microsecond
        // helpers.
        if(mbFun != JournalParser.dLimePlus){
            allProtText.add(new StringWithAttr("Дата и время: "+UtilsModbus.getDateFromStampMks(prot.timestampms, prot.timeoffset) + " " +UtilsModbus.getTimeFromStampMks(prot.timestampms, prot.timeoffset)));
        }
        else
            allProtText.add(new StringWithAttr("Дата и время: "+UtilsModbus.getDateFromStampMs(prot.timestampms, prot.timeoffset) + " " +UtilsModbus.getTimeFromStampMs(prot.timestampms, prot.timeoffset)));

        allProtText.add(new StringWithAttr(""));
        allProtText.add(new StringWithAttr("Признаки срабатывания:",
                "bold"));

        // Each reason already ends with a space and a line separator.
        for (String tmpReas: prot.reasons) {
            allProtText.add(new StringWithAttr(" • " + tmpReas));
        }

        allProtText.add(new StringWithAttr(""));


        // These lines use the strings set only in the dAltey01/dLutikPlus branch of the first
        // switch.
        if(mbFun == JournalParser.dAltey01 || mbFun == JournalParser.dLutikPlus){
            allProtText.add(new StringWithAttr("Уровни доступа:",
                    "bold"));
            allProtText.add(new StringWithAttr("Уровень доступа через RS-485: " + prot.strSCADAAccessLevelID));
            allProtText.add(new StringWithAttr("Уровень доступа через USB: " + prot.strKIWIAccessLevelID));
            allProtText.add(new StringWithAttr("Уровень доступа через пульт: " + prot.strCPAccessLevelID));
            allProtText.add(new StringWithAttr("Уровень доступа через Bluetooth: " + prot.strBtAccessLevelID));
            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        if (prot.visBI == true) {
            allProtText.add(new StringWithAttr("Состояние двоичных входов:",
                    "bold"));
            for (k = 0; k < prot.BIs.length; k++) {
                if (prot.BIs[k] == true) {
                    // The descriptor list BIs is indexed by bit position, so it needs an entry at
                    // every set position; the same holds for BOs and BISs below.
                    allProtText.add(new StringWithAttr(" • " + journalInfo.journalStructureEvent.BIs.get(k).ShortName+"=1"));
                }
            }

            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        if (prot.visBO == true) {
            allProtText.add(new StringWithAttr("Состояние двоичных выходов:",
                    "bold"));
            for (k = 0; k < prot.BOs.length; k++) {
                if (prot.BOs[k] == true) {
                    allProtText.add(new StringWithAttr(" • " + journalInfo.journalStructureEvent.BOs.get(k).ShortName+"=1"));
                }
            }
            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        if (prot.visBIS == true) {
            allProtText.add(new StringWithAttr("Состояние двоичных входных сигналов:",
                    "bold"));
            for (k = 0; k < prot.BISs.length; k++) {
                if (prot.BISs[k] == true) {
                    allProtText.add(new StringWithAttr(" • " + journalInfo.journalStructureEvent.BISs.get(k).ShortName+"=1"));
                }
            }
            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        if (prot.visBOS == true) {
            allProtText.add(new StringWithAttr("Состояние двоичных выходных сигналов:",
                    "bold"));
            for (k = 0; k < prot.BOSs.length; k++) {
                if (prot.BOSs[k] == true) {
                    // Output signals are looked up by position through the list helper, which
                    // returns null past the end of the list, so a set bit without a descriptor
                    // adds no line.
                    EventDescriptor tmp_ed = getEventDescriptorItemByIndex(journalInfo.journalStructureEvent.BOSs, k);
                    if (tmp_ed != null)
                        allProtText.add(new StringWithAttr(" • " + tmp_ed.ShortName+"=1"));
                }
            }
            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        if ((mbFun == JournalParser.dAltey01 || mbFun == JournalParser.dLutikPlus) && prot.visFLOS == true) {
            allProtText.add(new StringWithAttr("Состояние сигналов гибкой логики:",
                    "bold"));
            MtDevice.Logd("SPEED", "prot.FLOSs.length" + prot.FLOSs.length);
            MtDevice.Logd("SPEED", "journals.journalStructureEvent.FLOSs.length" + journalInfo.journalStructureEvent.FLOSs.size());
            for (k = 0; k < prot.FLOSs.length; k++) {
                // Lines are added only for positions that exist in FLOSs and hold a descriptor.
                if (journalInfo.journalStructureEvent.FLOSs.size() > k && journalInfo.journalStructureEvent.FLOSs.get(k) != null)
                    if (prot.FLOSs[k] == true) {
                        MtDevice.Logd("SPEED", "FLOSs_j"+k);
                        if (journalInfo.journalStructureEvent.FLOSs.size() < k)
                        {
                            MtDevice.Logd("SPEED", "FLOSs_length " + journalInfo.journalStructureEvent.FLOSs.size() + " "+ k);
                        }
                        if (journalInfo.journalStructureEvent.FLOSs.get(k) != null) {
                            allProtText.add(new StringWithAttr(" • " + journalInfo.journalStructureEvent.FLOSs.get(k).ShortName+"=1"));
                        }
                        else {
                            MtDevice.Logd("SPEED", "FLOSs_null");
                        }
                    }
            }
            allProtText.add(new StringWithAttr(""));
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // This header is added on every call, even when no analog line follows it.
        allProtText.add(new StringWithAttr("Состояние аналоговых выходных сигналов: ",
                "bold"));

        for (k = 0; k < prot.AOSs.length; k++) {
            if(Float.isNaN(prot.AOSs[k]) == false) {
                // An analog value is shown only when it is not NaN, has a descriptor at position k
                // and that descriptor's EventLog is "+".
                EventDescriptor tmp_ed = getEventDescriptorItemByIndex(journalInfo.journalStructureEvent.AOSs, k);
                if (tmp_ed != null)
                {
                    prot.visAOS = true;
                    if (journalInfo.journalStructureEvent.AOSs.get(k) != null)
                        if (journalInfo.journalStructureEvent.AOSs.get(k) != null && journalInfo.journalStructureEvent.AOSs.get(k).EventLog.equals("+")){
                            // The decimal part of the format comes from FloatPart: an empty result
                            // gives "#0" (no decimals); otherwise it is appended after "#0.", so a
                            // suffix of "00" would give "#0.00".
                            String strFloat = Conv.PadLExtHash(journalInfo.journalStructureEvent.AOSs.get(k).FloatPart);
                            String strPattern;
                            if (strFloat.equals(""))
                                strPattern = "#0";
                            else strPattern = "#0."+strFloat;
                            String tt = journalInfo.journalStructureEvent.AOSs.get(k).ShortName;
                            String ttt = tmp_ed.ShortName;
                            // Each line reads " • name=value units", with name and units taken
                            // from the position lookup.
                            allProtText.add(new StringWithAttr(" • " + tmp_ed.ShortName+"="+Conv.formatPattern(strPattern, prot.AOSs[k])+" " + tmp_ed.Units));
                            }
                }
            }
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // A separator line closes the record's display block.
        allProtText.add(new StringWithAttr("_____________________________________________________"));

        // detailContent gets a new list each time, so the list cleared at the start is replaced
        // rather than filled.
        prot.detailContent = new ArrayList<>();
        for (StringWithAttr line: allProtText) {
            prot.detailContent.add(line);
        }
        MtDevice.Logd("SPEED", "tag"+tag++);
        //заполнение таблицы
        if (journalInfo.protEventRecords.size() > nom)
            journalInfo.protEventRecords.set(nom, prot);
        else {
            // Same storage rule as the lite parse: nom must not exceed the list size, and an
            // existing slot is replaced.
            journalInfo.protEventRecords.add(nom, prot);
        }
        MtDevice.Logd("SPEED", "tag"+tag++);

        // LoadedRec reports the number of non-null records in the table.
        LoadedRec.set(JournalParser.GetNotNullCount(journalInfo.protEventRecords));
        prot.detailContent = new ArrayList<>();
        for (StringWithAttr line: allProtText) {
            prot.detailContent.add(line);
        }

        MtDevice.Logd("SPEED", "tag"+tag++);

        // The flag is cleared once the full record has been parsed and stored.
        prot.flagLoadFullProt = false;
        MtDevice.Logd("SPEED", "Получение записи журнала событий конец " + nom);
        // ofs[0] points past every byte consumed, so the caller can parse the next record from the
        // same buffer. When an analog read was skipped for lack of bytes, this position is short
        // of start plus RecordSize.
        ofs[0] = start;

        MtDevice.Logd("SPEED", "tag"+tag);

        return prot;
    }
}
