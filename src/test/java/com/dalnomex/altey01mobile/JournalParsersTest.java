/*
 * Builds journal records byte by byte and parses them with the event, signalization,
 * fault-location, message and setting-change parsers. The device type code passed to each parser
 * picks the layout: milliseconds or microseconds, whether an offset field follows the stamp, and
 * whether a field is read at all. A JournalParser carries descriptors, record sizes and the lists
 * that parsed records accumulate in. CommonDevice.RegDataR105 and DeviceActivity.parser are static
 * state that tests set before parsing.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.EventDescriptor;
import com.dalnomex.altey01mobile.base.model.JournalStuctureEvent;
import com.dalnomex.altey01mobile.base.XMLBaseParser;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.ProtSignRecord;
import com.dalnomex.altey01mobile.base.model.ProtUstRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.ui.devices.ProtEventParser;
import com.dalnomex.altey01mobile.ui.devices.ProtMesParser;
import com.dalnomex.altey01mobile.ui.devices.ProtOMPParser;
import com.dalnomex.altey01mobile.ui.devices.ProtSignParser;
import com.dalnomex.altey01mobile.ui.devices.ProtUstParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/** Record layouts that differ by device type. */
@RunWith(RobolectricTestRunner.class)
public class JournalParsersTest {
    /**
     * Milliseconds. Records that carry microseconds use MS * 1000.
     */
    static final long MS = 1710504000000L; // 2024-03-15 12:00:00

    /**
     * Common record head: a little-endian 8-byte value 7 then the 8-byte stamp, plus a zero 2-byte
     * offset when asked. The buffer is returned at its position after the head so callers append
     * fields, and the rest of the buffer stays zero.
     */
    static ByteBuffer Record(int size, long stamp, boolean offset) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).putLong(7).putLong(stamp);
        if (offset) b.putShort((short) 0);
        return b;
    }

    @Test
    public void eventTimesAndBitsFollowTheDeviceType() {
        JournalParser parser = new JournalParser();
        parser.eventDescriptors = new EventDescriptor[50];
        parser.eventDescriptors[9] = new EventDescriptor(9, "Пуск");
        parser.eventDescriptors[9].EventName = "Пуск";
        // The 0x9140 layout reads the stamp in milliseconds with no offset field, so 250 extra ms
        // show as .250. The two bytes after the head must select the event named by descriptor 9.
        byte[] lime = Record(40, MS + 250, false).put(new byte[]{0, 2}).array();
        ProtEventRecord r = (ProtEventRecord) ProtEventParser.ParseLiteEventRecord(0, 0x9140, parser, lime, new int[]{0}, 0, new ObservableInt());
        assertEquals("12:00:00.250", r.time);
        assertTrue(r.reasons.get(0).startsWith("Пуск"));

        // RegDataR105 set to 106 together with code 0x814A switches to the layout with a
        // microsecond stamp and an offset field. The oscillogram id 3 follows four bytes after the
        // head, and ofs must advance by 26 + 49 = 75.
        CommonDevice.RegDataR105 = 106;
        parser.eventDescriptors = new EventDescriptor[388];
        parser.eventDescriptors[1] = parser.eventDescriptors[9];
        int[] ofs = {0};
        byte[] altey = Record(100, MS * 1000, true).put(new byte[]{1, 0, 0, 0}).putInt(3).put((byte) 2).array();
        r = (ProtEventRecord) ProtEventParser.ParseLiteEventRecord(0, 0x814A, parser, altey, ofs, 1, new ObservableInt());
        assertEquals("12:00:00.000", r.time);
        assertEquals(3, r.oscillID);
        assertEquals(26 + 49, ofs[0]);
        // Both parsed events accumulate in the same parser's protEventRecords.
        assertEquals(2, parser.protEventRecords.size());
    }

    @Test
    public void signalizationAndFaultLocationOnlyForTheirDevices() {
        JournalParser parser = new JournalParser();
        byte[] sign = Record(19, MS * 1000, true).put((byte) 1).array();
        // For code 33098 the record's text must equal GetSignSourceBySourceId for source 1. Code
        // 37184 with the same bytes must leave number at 0.
        ProtSignRecord s = (ProtSignRecord) ProtSignParser.ParseLiteSignRecord(0, 33098, parser, sign, new int[]{0}, 0, new ObservableInt());
        assertEquals(JournalParser.GetSignSourceBySourceId(33098, (short) 1), s.text);
        assertEquals("15.03.2024", s.date);
        s = (ProtSignRecord) ProtSignParser.ParseLiteSignRecord(0, 37184, parser, sign, new int[]{0}, 1, new ObservableInt());
        assertEquals(0, s.number);

        // A distance float follows two bytes after the head. Code 0x814A reads 2.5, and 0x8147
        // leaves the distance at 0.
        byte[] omp = Record(26, MS * 1000, true).put((byte) 0).put((byte) 3).putFloat(2.5f).array();
        ProtOMPRecord o = (ProtOMPRecord) ProtOMPParser.ParseLiteOMPRecord(0, 0x814A, parser, omp, new int[]{0}, 0, new ObservableInt());
        assertEquals(2.5f, o.Distance, 0f);
        o = (ProtOMPRecord) ProtOMPParser.ParseLiteOMPRecord(0, 0x8147, parser, omp, new int[]{0}, 1, new ObservableInt());
        assertEquals(0f, o.Distance, 0f);
    }

    /** A full event record of 0x9140 whose only analog value (or accumulator) ends the buffer. */
    static ProtEventRecord LastValueEndsTheRecord(boolean accumulator) {
        JournalParser parser = new JournalParser();
        // 31 bytes = a 16-byte head, 11 zero bytes and one 4-byte float, so the single value or
        // accumulator fills the last four bytes. Reading it must not run past the end.
        parser.eventInfo.RecordSize = 31;
        parser.eventDescriptors = new EventDescriptor[50];
        parser.journalStructureEvent = new JournalStuctureEvent();
        parser.journalStructureEvent.AOSs = new ArrayList<>();
        if (accumulator) parser.journalStructureEvent.NACCU = 1;
        else parser.journalStructureEvent.NAOS = 1;
        ByteBuffer record = Record(31, MS, false).put(new byte[11]);
        // The byte-order switch affects only the float put after it, so the accumulator is written
        // big-endian while the head stays little-endian.
        if (accumulator) record.order(ByteOrder.BIG_ENDIAN);
        return ProtEventParser.ParseFullEventRecord(null, 0, 0x9140, parser, record.putFloat(2.5f).array(), new int[]{0}, 0, new ObservableInt());
    }

    @Test
    public void valuesEndingWithTheRecordAreRead() {
        assertEquals(2.5f, LastValueEndsTheRecord(false).AOSs[0], 0f);
        assertEquals(2.5f, LastValueEndsTheRecord(true).ACCUs[0], 0f);
    }

    static String Message(boolean laurel, int id, long data0, long data1) {
        ProtMesRecord r = new ProtMesRecord();
        r.MsgId = (short) id;
        r.MsgData[0] = data0;
        r.MsgData[1] = data1;
        // The same record data gives different texts for the two device families, so both readers
        // are compared.
        return laurel ? ProtMesParser.GetLaurelMsgByMsgData(r) : ProtMesParser.GetLuticMsgByMsgData(r);
    }

    @Test
    public void systemMessagesKeepWhatTheirDataSays() {
        // The same id 3 names a different signal for each family. data1 = 5 appears zero-padded to
        // five digits.
        assertEquals("НЕРВ - «Пуск ЗДЗ по I» от [00005]", Message(false, 3, 1, 5));
        assertEquals("НЕРВ - «Работа» от [00005]", Message(true, 3, 2, 5));
        assertEquals("0xa активирован", Message(true, 8, 10, 0));

        // a record whose text fills its slot, last in the buffer
        JournalParser parser = new JournalParser();
        // The text fills bytes 22-39: 18 'A' characters with no terminator, ending the 40-byte
        // buffer. All 18 must be read.
        parser.mesInfo.RecordSize = 40;
        byte[] record = Record(40, MS * 1000, true).putInt(0).array();
        Arrays.fill(record, 22, 40, (byte) 'A');
        ProtMesParser.ParseLiteMesRecord(40, 33100, parser, record, new int[]{0}, 0, new ObservableInt());
        assertEquals("AAAAAAAAAAAAAAAAAA", parser.protMesRecords.get(0).reasons.get(0));
    }

    @Test
    public void settingChangeOfTheFirstVersionsListsItsLinesOnce() {
        // ProtUstParser reads from the static DeviceActivity.parser, so an XMLBaseParser built on
        // a bare activity is set first.
        DeviceActivity.parser = new XMLBaseParser(Robolectric.buildActivity(android.app.Activity.class).get(), null);
        JournalParser parser = new JournalParser();
        parser.ustInfo.version = 1;
        // A version 1 record: after the head come a 2-byte id 7, two one-byte fields and the
        // values 700 and 800. Its detail lines must name the setting only once.
        byte[] record = Record(28, MS * 1000, false).putShort((short) 7).put((byte) 1).put((byte) 1).putInt(700).putInt(800).array();
        ProtUstRecord r = ProtUstParser.ParseFullUstRecord(null, 0, 0x814A, parser, record, new int[]{0}, 0, new ObservableInt());
        int names = 0;
        for (StringWithAttr line : r.detailContent)
            if (line.text.startsWith("Название уставки")) names++;
        assertEquals(1, names);
    }
}
