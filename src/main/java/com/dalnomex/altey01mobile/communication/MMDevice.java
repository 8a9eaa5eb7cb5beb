/*
 * Reads and writes device registers over Modbus through the shared ModbusTransport instance:
 * measurement floats, maximeter records, module words, and commands sent to REG_COMMAND. Each read
 * returns null when the transport gives no reply, except GetTypeRukzak, which returns 0.
 * GetAOSPrimary and GetPOOsc use MMCommonDevice unchanged.
 */
package com.dalnomex.altey01mobile.communication;

import com.dalnomex.altey01mobile.communication.Param.Maximetr;
import com.dalnomex.altey01mobile.communication.devices.IdReadSign;
import com.dalnomex.altey01mobile.communication.devices.MB_Functions;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

import java.util.ArrayList;
import java.util.List;

public class MMDevice extends MMCommonDevice {

    /**
     * All requests go through ModbusTransport, the Modbus passed in here, which MMCommonDevice
     * keeps.
     */
    public MMDevice(Modbus tcpModbus) {
        super(tcpModbus);
    }

    @Override
    public float[] GetAOSSecondary() {
        // Each float spans two 16-bit registers, so twice the measure count is requested and value
        // i starts at byte i*4.
        float[] retValues = new float[IdReadSign.IVA_ID_MEASURE_COUNT.ordinal()];
        byte[] mbData = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_READ_HOLDING_REGISTERS.getLevelCode(), (short) REG_AOS_SECONDARY, IdReadSign.IVA_ID_MEASURE_COUNT.ordinal() * 2);
        if (mbData == null)
            return null;
        for (int i = 0; i < IdReadSign.IVA_ID_MEASURE_COUNT.ordinal(); i++)
            retValues[i] = UtilsModbus.GetFloat(mbData, i * 4);
        return retValues;
    }

    @Override
    public float[] GetAOSPrimary() {
        return super.GetAOSPrimary();
    }

    @Override
    public boolean[] GetPOOsc() {
        return super.GetPOOsc();
    }

    @Override
    public boolean DeleteAllOscill() {
        // True only when the device answers the command and does not refuse it.
        byte[] reply = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_WRITE_SINGLE_REGISTER.getLevelCode(), (short) REG_COMMAND, 1, new short[]{0x06}, 10000, 1);
        return reply != null && !IsError(reply);
    }

    @Override
    public List<Maximetr> GetMaximetrs() {
        List<Maximetr> maximetrs = new ArrayList<>();
        // 120 registers from address 352 give 240 bytes, which is exactly 15 records of 16 bytes.
        // The loop also stops early if fewer bytes arrive.
        byte[] mbData = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_READ_HOLDING_REGISTERS.getLevelCode(), (short) 352, 120);
        if (mbData == null)
            return null;
        for (int i = 0; i < Math.min(15, (mbData.length / Maximetr.CountByteMaxim)); i++)
            maximetrs.add(new Maximetr(mbData, i * Maximetr.CountByteMaxim));

        return maximetrs;
    }

    public int[] GetAoRukzak() {
        // Each received 16-bit register fills one slot, so a shorter reply leaves trailing zeros.
        int[] retValues = new int[]{0, 0, 0};
        byte[] mbData = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_READ_HOLDING_REGISTERS.getLevelCode(), (short) 307, 3);
        if (mbData == null)
            return null;
        for (int i = 0; i < mbData.length / 2; i++)
            retValues[i] = UtilsModbus.GetWord(mbData, i * 2);
        return retValues;
    }

    public int GetTypeRukzak() {
        byte[] mbData = ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_READ_HOLDING_REGISTERS.getLevelCode(), (short) 594, 1, null);
        // A missing or empty reply maps to 0, so callers cannot tell a failure from a type of 0.
        if (mbData == null || mbData.length == 0)
            return 0;
        return UtilsModbus.GetWord(mbData, 0);
    }

    public boolean SetTypeRukzak(int rukzakType) {
        return false;
    }


    public boolean ApplyUsts() {
        // Success only means a reply arrived; unlike DeleteAllOscill, the reply is not checked
        // with IsError.
        return ModbusTransport.mModbusTransport.SendRequest(MB_Functions.MB_WRITE_SINGLE_REGISTER.getLevelCode(), (short) REG_COMMAND, 1, new short[]{(short) 0x000B}) != null;
    }
}
