/*
 * Parses one binary oscillogram recording into header fields, per-signal ids and scale factors,
 * and a buffer of sample records. ParseCommon reads the header with a running index and checks the
 * signature, version, channel counts and sampling rate. It then counts the fixed-length records
 * after the data offset that end in a marker word and copies them, marker removed, into slices. A
 * failed check returns early and leaves slices as it was. LoadFile always uses the classic layout.
 */
package com.dalnomex.altey01mobile.Helpers;

import com.dalnomex.altey01mobile.halpers.ui.Utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.TimeZone;

public class IvaOscill {

    final int MAX_SIGNALS = 32;
    public final int OscillogramDataOffset = 512;
    final int MAX_SIGNALS_NINJA = 8;
    public final int OscillogramDataOffsetNinja = 256;

    /**
     * Sized for the classic layout; a Ninja parse fills only the first eight entries and leaves
     * the rest as they were.
     */
    public int[] signalIdList = new int[MAX_SIGNALS];
    public float[] signalK = new float[MAX_SIGNALS];

    /**
     * Sample records without their end markers, stored one after another; null until a parse
     * passes every check.
     */
    public byte[] slices = null;

    public IvaOscill()
    {
    }

    public long Signature;
    public long Version;
    public int AnalogCount;
    public int DigitalCount;
    public int DiCount;
    public int DoCount;
    public Date StartTime;
    public int Frequency;
    public int PredRecordCount;
    public int RecordsCount;
    public int startSignalId;
    public int OscNum;

    public long Signature2;
    public float k_transI;
    public float k_transU;

    public DevicesIris TypeDevice;

    public void Parse(byte[] data)  {
        ParseCommon(data,false);
    }

    public void ParseNinja(byte[] data)  {
        ParseCommon(data,true);

    }

    public void ParseCommon(byte[] data, boolean isNinja)  {

        TypeDevice = isNinja ? DevicesIris.IrisNinja:DevicesIris.IrisClassic;
        int MAX_SIGNALS;
        if (isNinja)
            MAX_SIGNALS = MAX_SIGNALS_NINJA;
        else
            MAX_SIGNALS = this.MAX_SIGNALS;
        int OscillogramDataOffset;
        if (isNinja)
            OscillogramDataOffset = OscillogramDataOffsetNinja;
        else
            OscillogramDataOffset = this.OscillogramDataOffset;
        int Version2;
        if (isNinja)
            Version2 = 10;
        else
            Version2 = 2;
        int idx = 0;

        // Too short to hold the header: only TypeDevice has been set at this point.
        if (data.length < OscillogramDataOffset)
            return;

        Signature = Utils.GetDWord(data, idx);
        idx += 4;
        // Version and the three counts are single signed bytes, so stored values above 127 come
        // out negative.
        Version = data[idx++];
        AnalogCount = data[idx++];
        DiCount = data[idx++];
        DoCount = data[idx++];
        DigitalCount =  DiCount + DoCount;

        // The eight-byte stamp is divided by 1000, then moved back by the default time zone's
        // offset at that instant.
        long t = Utils.GetDDWord_asCSharpBitConverter(data, idx) / 1000L;
        idx += 8;
        TimeZone tz = TimeZone.getDefault();
        long offset = tz.getOffset(t);
        StartTime = new Date(t - offset);

        Frequency = Utils.GetWord(data, idx);
        idx += 2;
        PredRecordCount = Utils.GetWord(data, idx);
        idx += 2;
        idx += 2; // skipped field

        startSignalId = Utils.GetWord(data, idx);
        idx += 2;
        OscNum = Utils.GetDword(data, idx);
        idx += 4;

        // The header so far is 28 bytes; classic then reads 32 ids and 32 floats, ending at byte
        // 220, and Ninja reads 8 of each, ending at byte 76.
        for (int i = 0; i < MAX_SIGNALS; i++)
        {
            signalIdList[i] = Utils.GetWord(data, idx);
            idx += 2;
        }
        for (int i = 0; i < MAX_SIGNALS; i++)
        {
            signalK[i] = ByteBuffer.wrap(data, idx, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
            idx += 4;
        }

        // Ids and factors are already filled, so they hold file data even when the parse is
        // rejected here.
        if (Signature != 96564992L)
            return;
        if (Version != Version2)
            return;

        if (TypeDevice == DevicesIris.IrisClassic)
        {
            k_transI = 1.0f;
            k_transU = 1.0f;
            // Only classic reads a second signature at byte 220 and factors at 224 and 228;
            // without a match both factors stay 1.0.
            Signature2 = Utils.GetDWord(data, idx); idx += 4;
            if (Signature2 == 96564993L)
            {
                k_transI = ByteBuffer.wrap(data, idx, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                k_transU = ByteBuffer.wrap(data, idx + 4, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
            }
        }

        // Capping digital channels at 16 keeps the packed digital part of each record to one word.
        if (DigitalCount > 16 || AnalogCount > 16)
            return;
        if (Frequency != 1000 && Frequency != 1200 && Frequency != 2000 && Frequency != 2400)
            return;

        // each slice: analog words, packed digital words and a 0xABCD end marker
        int slizeLength = AnalogCount + (DigitalCount + 15) / 16 + 1;
        // Example: 6 analog and 10 digital channels give 6 + 1 + 1 = 8 words, so 16 bytes per
        // record.
        slizeLength *= 2;
        RecordsCount = 0;
        idx = OscillogramDataOffset + slizeLength;
        // Counting stops at the first record whose last word is not 0xABCD or that would run past
        // the end of the array.
        while (idx <= data.length)
        {
            if (Utils.GetWord(data, idx - 2) == 0xABCD)
            {
                RecordsCount++;
                idx += slizeLength;
            }
            else
                break;
        }
        // Dropping the marker gives 14-byte records in the example, while the source index below
        // still advances by 16.
        slizeLength -= 2;
        slices = new byte[slizeLength * RecordsCount];

        idx = OscillogramDataOffset;
        for (int i = 0; i < RecordsCount; i++)
        {
            for (int j = 0; j < slizeLength; j++)
                slices[i * slizeLength + j] = data[j + idx];

            idx += slizeLength + 2;
        }
    }


    public static IvaOscill LoadFile(String fileFullName) throws IOException {

        IvaOscill fl = new IvaOscill();

        fl.Parse(Files.readAllBytes(Paths.get(fileFullName)));
        return fl;
    }
}
