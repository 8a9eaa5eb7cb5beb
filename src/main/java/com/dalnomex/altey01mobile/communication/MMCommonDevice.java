package com.dalnomex.altey01mobile.communication;

import com.dalnomex.altey01mobile.communication.Param.FileInfomations;
import com.dalnomex.altey01mobile.communication.Param.Maximetr;
import com.dalnomex.altey01mobile.communication.devices.MB_Functions;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The device's Modbus requests: registers through functions 3, 6 and 16, and the file, journal and
 * access services through user function 0x41. A 0x41 request carries a sub-function and its data;
 * the reply's payload (after the status byte) is what these methods read. The codes and the
 * register map below are the protocol that both sides of the link use.
 */
public class MMCommonDevice {
    /** 0x41 sub-functions. */
    public static final short SUB_FILE_OPEN = 0x01;      // [mode][name]      -> [id][size u32 LE][date u64 LE]
    public static final short SUB_FILE_READ = 0x02;      // [id][offset u32][count] -> [ready][type u32][data]
    public static final short SUB_FILE_CLOSE = 0x03;     // [id]              -> []
    public static final short SUB_FILE_WRITE = 0x04;     // [id][offset u32][data] -> [written count]
    public static final short SUB_JOURNAL_HEADER = 0x05; // [journal]         -> journal header
    public static final short SUB_JOURNAL_RECORDS = 0x06;// [journal][first u32][count] -> records, newest first
    public static final short SUB_ACCESS_GET = 0x10;     // []                -> [level]
    public static final short SUB_ACCESS_SET = 0x11;     // [password u16]    -> [level]
    public static final short SUB_READ_MORE = 0xF1;      // rest of a long reply, read by Modbus

    /** File open modes. */
    public static final byte FILE_MODE_WRITE = 0x01;
    public static final byte FILE_MODE_READ = 0x02;

    /** Registers. */
    public static final int REG_COMMAND = 1;
    public static final int REG_TEST_DIODS = 2;
    public static final int REG_IDENTITY = 0x100;
    public static final int IDENTITY_COUNT = 0x20;
    public static final int REG_SERIAL = 0x101;
    public static final int REG_PROD_YEAR = 0x102;
    public static final int REG_PROD_MONTH_DAY = 0x103;
    public static final int REG_FRAME_COUNT = 0x104;
    public static final int REG_BASE_VERSION = 0x105;
    public static final int REG_X1 = 0x106;
    public static final int REG_REVISION = 0x10D;
    public static final int REG_FW_SLOT = 0x10E;
    public static final int REG_PR_UST = 0x10F;        // active settings program
    public static final int REG_FW1 = 0x110;           // 0x110..0x114: fw1, fw2, Bluetooth, Ethernet, sub-board
    public static final int REG_ACTIVATION = 0x11E;
    public static final int REG_ACTIVATION_CODE = 0x11F;
    public static final int REG_CLOCK = 0x120;         // 4 registers: ms since 1970 on the device's clock
    public static final int REG_AOS_SECONDARY = 0x700;
    public static final int REG_AOS_PRIMARY = 0x780;   // a signal's primary value lies this far above its secondary one
    public static final int REG_PO_OSC = 0x7F0;

    public Modbus ModbusTransport;
    public int fwSlot = 0;

    public MMCommonDevice(Modbus modbus) {
        ModbusTransport = modbus;
    }

    /** The payload of a 0x41 reply, or null when the device did not answer or refused. */
    protected byte[] Request65(short sub, byte[] data) {
        if (ModbusTransport == null) return null;
        byte[] reply = ModbusTransport.mModbusTransport.SendRequest_fun65(MB_Functions.MB_USER_FUNCTION_65.getLevelCode(), sub, data.length, data);
        if (reply == null || IsError(reply)) return null;
        return reply;
    }

    static boolean IsError(byte[] reply) {
        return reply.length == 3 && reply[0] == (byte) 0xFF && reply[1] == (byte) 0xFF && reply[2] == (byte) 0x80;
    }

    /** count registers from addr, two bytes each with the high byte first; null without a reply. */
    public byte[] GetRegs(int addr, int count) {
        if (ModbusTransport == null) return null;
        byte[] reply = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_READ_HOLDING_REGISTERS.getLevelCode(), (short) addr, count);
        return reply == null || IsError(reply) ? null : reply;
    }

    public void WriteHoldingRegister(int addr, short value) {
        if (ModbusTransport == null) return;
        ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_WRITE_SINGLE_REGISTER.getLevelCode(), (short) addr, 1, new short[]{value});
    }

    public float[] GetFloats(int addr, int count) {
        byte[] data = GetRegs(addr, count * 2);
        if (data == null || data.length < count * 4) return null;
        float[] values = new float[count];
        for (int i = 0; i < count; i++)
            values[i] = UtilsModbus.GetFloat(data, i * 4);
        return values;
    }

    public float[] GetAOSSecondary() {
        return null;
    }

    /** The primary values of the analog signals, in the order of GetAOSSecondary. */
    public float[] GetAOSPrimary() {
        return GetFloats(REG_AOS_PRIMARY, com.dalnomex.altey01mobile.communication.devices.IdReadSign.IVA_ID_MEASURE_COUNT.ordinal());
    }

    /** The 16 oscillograph start flags of one register. */
    public boolean[] GetPOOsc() {
        byte[] data = GetRegs(REG_PO_OSC, 1);
        if (data == null || data.length < 2) return null;
        int word = UtilsModbus.GetWord(data, 0);
        boolean[] flags = new boolean[16];
        for (int i = 0; i < 16; i++)
            flags[i] = (word & (1 << i)) != 0;
        return flags;
    }

    public boolean DeleteAllOscill() {
        return false;
    }

    public List<Maximetr> GetMaximetrs() {
        return null;
    }

    /** The access level the device grants now; 0 before a password, null without a reply. */
    public Byte GetAccess(int idDev) {
        byte[] reply = Request65(SUB_ACCESS_GET, new byte[0]);
        if (reply == null || reply.length < 1) return null;
        return reply[0];
    }

    /** Sends the password; true when the device grants access with it. */
    public boolean SetAccess(int idDev, int password) {
        byte[] reply = Request65(SUB_ACCESS_SET, new byte[]{(byte) (password >> 8), (byte) password});
        return reply != null && reply.length >= 1 && reply[0] != 0;
    }

    /** Sets the device's clock to the date, as wall-clock time of this phone's time zone. */
    public void SynchTime(Date date) {
        long local = date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
        short[] words = new short[4];
        for (int i = 0; i < 4; i++)
            words[i] = (short) (local >> (48 - 16 * i));
        if (ModbusTransport != null)
            ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_WRITE_MULTIPLE_REGISTERS.getLevelCode(), (short) REG_CLOCK, 4, words);
    }

    public void SetTestDiods(int mode) {
        WriteHoldingRegister(REG_TEST_DIODS, (short) mode);
    }

    public FileInfomations OpenFileInf(byte mode, String name) {
        byte[] nameBytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] data = new byte[nameBytes.length + 1];
        data[0] = mode;
        System.arraycopy(nameBytes, 0, data, 1, nameBytes.length);
        byte[] reply = Request65(SUB_FILE_OPEN, data);
        if (reply == null || reply.length < 13) return null;
        return new FileInfomations(reply);
    }

    public byte[] GetBlockFile(byte id, long offset, int count) {
        byte[] data = ByteBuffer.allocate(6).put(id).putInt((int) offset).put((byte) count).array();
        return Request65(SUB_FILE_READ, data);
    }

    public void CloseFile(byte id) {
        Request65(SUB_FILE_CLOSE, new byte[]{id});
    }

    /** The header of journal id (JournalParser.d*Info); the event journal's carries its structure after it. */
    public byte[] JournalHeader(int id) {
        return Request65(SUB_JOURNAL_HEADER, new byte[]{(byte) id});
    }

    /** count whole records of journal id from index first, where index 0 is the newest record. */
    public byte[] JournalRecords(int id, int first, int count) {
        return Request65(SUB_JOURNAL_RECORDS, ByteBuffer.allocate(6).put((byte) id).putInt(first).put((byte) count).array());
    }

    /** Writes one block of an open file; true when the device took all of it. */
    boolean WriteBlockFile(byte id, long offset, byte[] block) {
        byte[] data = ByteBuffer.allocate(5 + block.length).put(id).putInt((int) offset).put(block).array();
        byte[] reply = Request65(SUB_FILE_WRITE, data);
        return reply != null && reply.length >= 1 && (reply[0] & 0xFF) == block.length;
    }

    /**
     * Sends the firmware file to the device's path on a thread of its own, with its progress in
     * SharedViewModel. prefix and slot name the image; the device takes the slot from the file.
     */
    public void UpdateFWStartThread(final String devicePath, final String localFile, final String prefix, final int slot) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedViewModel.status = "Обновление ПО";
                SharedViewModel.percent.set(0);
                SharedViewModel.progressVis.set(true);
                try {
                    byte[] bytes = Files.readAllBytes(new File(localFile).toPath());
                    FileInfomations inf = OpenFileInf(FILE_MODE_WRITE, devicePath);
                    if (inf == null) return;
                    for (int offset = 0; offset < bytes.length; offset += 200) {
                        byte[] block = Arrays.copyOfRange(bytes, offset, Math.min(bytes.length, offset + 200));
                        if (!WriteBlockFile(inf.id, offset, block)) break;
                        SharedViewModel.percent.set((int) ((offset + block.length) * 100L / bytes.length));
                    }
                    CloseFile(inf.id);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    SharedViewModel.progressVis.set(false);
                    SharedViewModel.status = "";
                }
            }
        }).start();
    }
}
