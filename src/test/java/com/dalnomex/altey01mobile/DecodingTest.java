/*
 * Checks the byte-order helpers, text-to-number conversions, record decoders, file listers and
 * time-stamp formatters against hand-built bytes and stamps, without a Robolectric runner. Each
 * expected value is worked out from the input bytes. A wrong byte order or offset therefore shows
 * up as a different number.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dalnomex.altey01mobile.Helpers.IvaOscill;
import com.dalnomex.altey01mobile.Helpers.OscillogramToComtradeConverter;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.communication.Bindible.UstDataObs;
import com.dalnomex.altey01mobile.communication.Param.FileInfomations;
import com.dalnomex.altey01mobile.communication.Param.Maximetr;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

/** Byte orders and time-stamp texts that the device data rests on. */
public class DecodingTest {
    /**
     * Eight different bytes, so reading them in any other order or at another offset gives a
     * different number.
     */
    static final byte[] BYTES = {0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC, (byte) 0xDE, (byte) 0xF0};

    @Test
    public void registersAreBigEndianAndRecordsLittleEndian() {
        // The UtilsModbus Get* readers take the first byte as most significant: 0x12 then 0x34
        // give 0x1234.
        assertEquals(0x1234, UtilsModbus.GetWord(BYTES, 0));
        assertEquals(0x12345678L, UtilsModbus.GetDWord(BYTES, 0));
        assertEquals(0x123456789ABCDEF0L, UtilsModbus.GetDDWord(BYTES, 0));
        // 0x3FC00000 is the IEEE 754 single-precision pattern of 1.5; GetFloat1 below reads the
        // same bytes in reverse order.
        assertEquals(1.5f, UtilsModbus.GetFloat(new byte[]{0x3F, (byte) 0xC0, 0, 0}, 0), 0f);

        // These readers take the first byte as least significant. The first four bytes give
        // 0x78563412, and GetDword reads only two bytes, giving 0x3412.
        assertEquals(0x78563412L, UtilsModbus.GetDWordInd(BYTES, 0));
        assertEquals(0x3412L, UtilsModbus.GetDword(BYTES, 0));
        assertEquals(0xF0DEBC9A78563412L, UtilsModbus.GetDDWord2(BYTES, 0));
        assertEquals(1.5f, UtilsModbus.GetFloat1(new byte[]{0, 0, (byte) 0xC0, 0x3F}, 0), 0f);
        // Utils.GetWord at offset 4 reads 0x9A as the low byte and 0xBC as the high byte. GetWordw
        // returns the same bits as a signed short.
        assertEquals(0xBC9A, Utils.GetWord(BYTES, 4));
        assertEquals((short) 0xBC9A, Utils.GetWordw(BYTES, 4));
        // LongintFromData1 takes a byte count, here 3 little-endian bytes: 0x12, 0x34, 0x56 give
        // 0x563412.
        assertEquals(0x563412L, Utils.LongintFromData1(BYTES, 0, 3));
        // The byte cast of 200 is -56, and getUnsignedInt must give back 200.
        assertEquals(200, UtilsModbus.getUnsignedInt((byte) 200));

        JournalParser journal = new JournalParser();
        // The three block reads take 2, 4 and 8 bytes one after another from the same array. Each
        // expected value needs its own slice, so JournalParser must advance its position after
        // every read.
        byte[] le = {0x34, 0x12, 0x78, 0x56, 0x34, 0x12, (byte) 0xF0, (byte) 0xDE, (byte) 0xBC, (byte) 0x9A, 0x78, 0x56, 0x34, 0x12};
        assertEquals(0x1234, journal.BlockRead_int_2(le));
        assertEquals(0x12345678, journal.BlockRead_int_4(le));
        assertEquals(0x123456789ABCDEF0L, journal.BlockRead_int_8(le));
    }

    @Test
    public void boundFieldsReadBackWhatTheyShowAndBearPartialInput() {
        Locale locale = Locale.getDefault();
        // The Russian locale formats decimals with a comma, and the round trip must still give
        // 1.5. The default locale is restored in finally so other tests are not affected.
        Locale.setDefault(new Locale("ru", "RU"));
        try {
            assertEquals(1.5f, Conv.stringToFloat(Conv.floatToString(1.5f)), 0f);
        } finally {
            Locale.setDefault(locale);
        }
        // A lone minus sign, as in half-typed input, must convert to zero rather than throw.
        assertEquals(0, Conv.stringToLong("-"));
        assertEquals(0f, Conv.stringToFloat("-"), 0f);

        UstDataObs ust = new UstDataObs();
        ust.setBaseUst(40);
        assertEquals(2, ust.getUstRound25());
    }

    @Test
    public void maximeterRecordNearTheEndIsLeftUnread() {
        // At offset 16 a 20-byte buffer has only 4 bytes left, and the record is left unread with
        // a null dateTime.
        assertNull(new Maximetr(new byte[20], 16).dateTime);
    }

    @Test
    public void comtradeExportReportsACfgItCannotWrite() throws Exception {
        File dir = Files.createTempDirectory("comtrade").toFile();
        try {
            // The cfg path lies in a folder that does not exist, so the write fails. The
            // IOException must reach the caller; fail runs only if none came.
            OscillogramToComtradeConverter.CreateComtradeFiles(new IvaOscill(), new File(dir, "none/x.cfg").getPath(),
                    new File(dir, "x.dat").getPath(), null);
            fail("the cfg file was not written");
        } catch (IOException expected) {
        }
    }

    @Test
    public void fileInformationBlockFromTheDevice() {
        // As the assertions read it, byte 0 is the id. Bytes 1-4 are the little-endian size,
        // 0x2710 = 10000, and bytes 5-8 the little-endian time, 0x01E240 = 123456. A 2-byte block
        // leaves the size at 0.
        byte[] block = {7, 0x10, 0x27, 0, 0, 0x40, (byte) 0xE2, 0x01, 0, 0, 0, 0, 0};
        FileInfomations inf = new FileInfomations(block);
        assertEquals(7, inf.id);
        assertEquals(10000, inf.sizeFile);
        assertEquals(123456, inf.dateTimeFile);
        assertEquals(0, new FileInfomations(new byte[]{1, 2}).sizeFile);
    }

    @Test
    public void timeStampsWithOffset() {
        // A microsecond stamp. Offsets are in seconds: 10800 is three hours, moving 12:00 to
        // 15:00, and 32400 is nine hours, giving 21:00.
        long mks = 1710504000000000L + 123000L; // 2024-03-15 12:00:00.123
        assertEquals("15.03.2024", UtilsModbus.getDateFromStampMks(mks, (short) 0));
        assertEquals("12:00:00.123", UtilsModbus.getTimeFromStampMks(mks, (short) 0));
        assertEquals("15:00:00.123", UtilsModbus.getTimeFromStampMks(mks, (short) 10800));
        assertEquals("15.03.2024", UtilsModbus.getDateFromStampMs(1710504000000L, (short) 0));
        assertEquals("21:00:00.000", UtilsModbus.getTimeFromStampMs(1710504000000L, (short) 32400));
        // The underscore forms drop the fraction. The Ms variant takes the stamp divided by 1000,
        // and the FC variant takes whole seconds.
        assertEquals("20240315_120000", UtilsModbus.getDateTimeFromStampUnderlineMks(mks));
        assertEquals("20240315_120000", UtilsModbus.getDateTimeFromStampUnderlineMs(mks / 1000));
        assertEquals("20240315_120000", UtilsModbus.getDateTimeFromStampFC(1710504000L));
        assertEquals("15.03.2024 12:00:00.123", UtilsModbus.getDateTimeFromStampMs(mks / 1000));
    }

    @Test
    public void fileListsAndPadding() throws Exception {
        File root = Files.createTempDirectory("files").toFile();
        new File(root, "a/b").mkdirs();
        Files.write(new File(root, "a/b/x_20240101_000000.zip").toPath(), new byte[1]);
        Files.write(new File(root, "y_20240202_000000.zip").toPath(), new byte[1]);
        Files.write(new File(root, "c.txt").toPath(), new byte[1]);
        // listFilesWithSubFolders counts the nested file too, 3 in all. listFilesZip finds only
        // one of the two zips, and a missing folder gives an empty list.
        assertEquals(3, Utils.listFilesWithSubFolders(root).size());
        assertEquals(1, Utils.listFilesZip(root).size());
        assertEquals(0, Utils.listFilesWithSubFolders(new File(root, "none")).size());
        // firstZero pads the number to the template's width. A number longer than the template is
        // kept whole.
        assertEquals("00123", Utils.firstZero("00000", 123));
        assertEquals("123456", Utils.firstZero("00000", 123456));
    }
}
