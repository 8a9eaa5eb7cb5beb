/*
 * Writes an IvaOscill recording as a COMTRADE configuration file and an ASCII data file. The cfg
 * part names each analog and digital channel from the recorded signal ids, using per-device name
 * lists picked by the device type's ordinal. It also writes scale factors, line frequency, sample
 * rate and the first-sample and trigger timestamps. The dat part then walks the parsed slices and
 * writes one line per sample: its index, its time offset in microseconds, the raw analog values
 * and the unpacked digital bits.
 */
package com.dalnomex.altey01mobile.Helpers;

import com.dalnomex.altey01mobile.halpers.ui.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OscillogramToComtradeConverter {

    /**
     * A name's position in the list is the signal id stored in the recording; ids past the end
     * fall back to generated names.
     */
    static List<String> signalIdListAnalog = Arrays.asList("U1", "U2", "U3",
            "I1", "I2", "I3",
            "f", "id1", "id2", "id3", "ud1", "ud2", "ud3",
            "f",
            "ia_f", "ib_f", "ic_f", "ua_f", "ub_f", "uc_f", "uab_f", "ubc_f", "uca_f", "3u0_f",
            "ia", "ib", "ib_r", "ic", "ua", "ub", "uc", "uab", "ubc", "uca", "3u0", "3i0",
            "Ia", "Ib", "Ib_r", "Ic", "Ua", "Ub", "Uc", "Uab", "Ubc", "Uca", "3U0", "3I0",
            "ia_av", "ic_av", "3u0_av", "uab_av", "ubc_av",
            "Ia_av", "Ic_av", "3U0_av", "Uab_av", "Ubc_av",
            "f_av",
            "P", "Q", "S", "cosFi", "P_av", "Q_av", "S_av", "cosFi_av",
            "f_max", "ia_max", "ib_max", "ic_max", "ua_max", "ub_max", "uc_max", "uab_max", "ubc_max", "3u0_max",
            "Ia_max", "Ib_max", "Ic_max", "Ua_max", "Ub_max", "Uc_max", "Uab_max", "Ubc_max", "3U0_max"
    );

    static List<String> signalIdListDiscrete = Arrays.asList("dIn", "dOut",
            "PO_MAX_IA",
            "PO_MAX_IB",
            "PO_MAX_IB_r",
            "PO_MAX_IC",
            "PO_MAX_3I0",
            "PO_MAX_UA",
            "PO_MAX_UB",
            "PO_MAX_UC",
            "PO_MAX_3U0",
            "PO_MAX_UAB",
            "PO_MAX_UBC",
            "PO_MAX_UCA",
            "PO_MAX_IDA",
            "PO_MAX_IDB",
            "PO_MAX_IDC",
            "PO_MAX_UDA",
            "PO_MAX_UDB",
            "PO_MAX_UDC",
            "PO_MIN_IA",
            "PO_MIN_IB",
            "PO_MIN_IB_r",
            "PO_MIN_IC",
            "PO_MIN_UA",
            "PO_MIN_UB",
            "PO_MIN_UC",
            "PO_MIN_UAB",
            "PO_MIN_UBC",
            "PO_MIN_UCA",
            "PO_MIN_IA_NOT_VALID",
            "PO_MIN_IC_NOT_VALID",
            "PO_MIN_UA_NOT_VALID",
            "PO_MIN_UB_NOT_VALID",
            "PO_MIN_UC_NOT_VALID",
            "PO_MIN_UAB_NOT_VALID",
            "PO_MIN_UBC_NOT_VALID",
            "PO_MIN_3U0_NOT_VALID",
            "PO_U_IA",
            "PO_U_IB",
            "PO_U_IB_r",
            "PO_U_IC",
            "PO_U_UA",
            "PO_U_UB",
            "PO_U_UC",
            "PO_U_UAB",
            "PO_U_UBC",
            "PO_U_UCA"
    );

    static List<String> signalIdListAnalogNinja = Arrays.asList("U1", "U2", "I1", "I2");
    static List<String> signalIdListDiscreteNinja = Arrays.asList("dIn", "dOut");
    /**
     * Indexed by DevicesIris ordinal, so its order must follow the enum declaration.
     */
    static List<List<String>> signalIdListAnalogAll = Arrays.asList(signalIdListAnalog, signalIdListAnalogNinja, null);


    private static long getDiffOstTicksOfTime(Date date, IvaOscill oscill)
    {
        // Converts milliseconds to 100 ns ticks, subtracts the pretrigger span in ticks, then
        // keeps the microseconds below one millisecond. Example: 100 pretrigger samples at 1200 Hz
        // are 833333 ticks, and from a whole-millisecond date this leaves 666.
        return (10000L * date.getTime() - (long) (1.0 * oscill.PredRecordCount / oscill.Frequency * 10000000)) /10%1000;
    }

    private static long getOstTicksOfTime(Date date)
    {
        // A Date holds whole milliseconds, so this is always 0.
        return 10000L * date.getTime() /10%1000;
    }

    public static void CreateComtradeFiles(IvaOscill oscill, String cfgFileFullName, String datFileFullName, String infFileFullName) throws IOException {
        try (FileOutputStream cfg = new FileOutputStream(cfgFileFullName)){
            cfg.write("MT,IVA,2013\r\n".getBytes());
            // Channel count line: the total, then the analog and digital counts with A and D
            // suffixes, e.g. 22,6A,16D.
            cfg.write(String.format("%d,%dA,%dD\r\n", oscill.AnalogCount + oscill.DigitalCount, oscill.AnalogCount, oscill.DigitalCount).getBytes());

            // signalN runs across both loops, so digital channels take their ids from signalIdList
            // right after the analog ones.
            int signalN = 0;
            for (int i = 0; i < oscill.AnalogCount; i++) {

                String signal = oscill.signalIdList[signalN] < signalIdListAnalogAll.get(oscill.TypeDevice.ordinal()).size() ? signalIdListAnalogAll.get(oscill.TypeDevice.ordinal()).get(oscill.signalIdList[signalN]) : "A_" + i;
                String dimension = "";
                if (oscill.TypeDevice == DevicesIris.IrisClassic)
                {
                    // Classic: the first three analog channels are voltages and the next three are
                    // currents; later ones get no unit.
                    if (i < 3)
                        dimension = "V"; // U (V)
                    else if (i < 6)
                        dimension = "A"; // I (A)
                }
                else if (oscill.TypeDevice == DevicesIris.IrisNinja)
                {
                    // Ninja picks the unit by signal id: ids 0 and 1 are U1 and U2, and ids 2 and
                    // 3 are I1 and I2.
                    if (oscill.signalIdList[signalN] < 2)
                        dimension = "V"; // U (V)
                    else if (oscill.signalIdList[signalN] < 4)
                        dimension = "A"; // I (A)
                }
                double analogK = oscill.signalK[signalN];
                double k_transSum = 1.0;
                // Transformer factors apply only when the classic file carried the second
                // signature, and the unit decides which factor is used.
                if (oscill.TypeDevice == DevicesIris.IrisClassic && oscill.Signature2 == 96564993L)
                {
                    if (dimension == "A")
                        k_transSum = oscill.k_transI;
                    if (dimension == "V")
                        k_transSum = oscill.k_transU;
                }

                // The fields are index, name, empty phase and circuit, unit, multiplier from
                // signalK, zero offset and skew, the full 16-bit range, the primary factor and
                // secondary 1, scaled as S. Commas become dots because String.format follows the
                // default locale.
                cfg.write(String.format("%d,%s,,,%s,%s,0.0,0.0,%s,%s,%s,1,S\r\n",signalN+1, signal, dimension, String.format("%.16f", analogK).replace(',', '.'), "-32768","32767", String.format("%3f", k_transSum).replace(',', '.')).getBytes());

                ++signalN;

            }

            for (int i = 0; i < oscill.DigitalCount; i++) {

                String signal = "";
                if (oscill.TypeDevice == DevicesIris.IrisClassic)
                    signal = oscill.signalIdList[signalN] < signalIdListDiscrete.size() ? signalIdListDiscrete.get(oscill.signalIdList[signalN]) : ("D_" + i);
                else if (oscill.TypeDevice == DevicesIris.IrisNinja)
                {
                    // Ninja names digital channels by position: inputs first, then outputs, each
                    // numbered from 1.
                    if (i < oscill.DiCount)
                        signal = "dIn " + (i + 1);
                    else if (i < oscill.DiCount + oscill.DoCount)
                        signal = "dOut " + (i + 1 - oscill.DiCount);
                    else
                        signal = "D_" + i;
                }
                ++signalN;
                cfg.write(String.format("%d,%s,,,0\r\n", signalN, signal).getBytes());

            }

            // Sample rates of 1000, 2000, 500 and 250 declare 50 Hz; any other rate, such as 1200
            // or 2400, declares 60.
            if (oscill.Frequency == 1000 || oscill.Frequency == 2000 || oscill.Frequency == 500 || oscill.Frequency == 250)
                cfg.write("50\r\n".getBytes());
            else
                cfg.write("60\r\n".getBytes());
            cfg.write("1\r\n".getBytes());

            // Sampling rate, then the number of the last sample, which equals the record count.
            cfg.write(String.format("%d,%d\r\n", oscill.Frequency, oscill.RecordsCount).getBytes());

            // First-sample time is the trigger time minus the pretrigger span, computed in 100 ns
            // ticks and truncated to milliseconds. Example: 500 samples at 1000 Hz move it 500 ms
            // earlier.
            Date startDate = new Date((long)(10000L * oscill.StartTime.getTime() - 1.0 * oscill.PredRecordCount / oscill.Frequency * 10000000) / 10000);
            long dif = getDiffOstTicksOfTime(startDate, oscill);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy,HH:mm:ss.SSS");
            // The three extra digits extend the milliseconds to microseconds.
            cfg.write((format.format(startDate) + String.format("%03d\r\n", dif)).getBytes());

            // StartTime itself is the trigger time, written as the second timestamp.
            Date endDate = oscill.StartTime;
            long dif2 = getOstTicksOfTime(endDate);
            cfg.write((format.format(endDate) + String.format("%03d\r\n", dif2)).getBytes());

            cfg.write("ASCII\r\n".getBytes());
            cfg.write("1\r\n".getBytes());   // коэффициент перевода

            cfg.write("+00h00, +00h00\r\n".getBytes());   // часовой пояс
            cfg.write("0, 0\r\n".getBytes());
        }

        int I = 0;

        int iterations = oscill.RecordsCount;
        // Same record length as in slices, marker excluded: (6 + 1) * 2 = 14 bytes in the parser's
        // example.
        int sliceLength = (oscill.AnalogCount + (oscill.DigitalCount + 15) / 16) * 2;

        try (FileOutputStream dat = new FileOutputStream(datFileFullName))
        {
            while (I < iterations) {
                // Time offset in microseconds, truncated: at 1200 Hz, sample 3 is at 2500.
                dat.write(String.format("%d  ,%d  ", I + 1, (long) (1000000.0 / oscill.Frequency * I)).getBytes());

                for (int adc = 0; adc < oscill.AnalogCount; adc++) {

                    // Read as signed 16-bit values, matching the -32768 to 32767 range declared in
                    // the cfg.
                    int val = Utils.GetWordw(oscill.slices, I * sliceLength + adc * 2);
                    dat.write(String.format(",%d  ", val).getBytes());
                }
                if (oscill.DigitalCount != 0) {
                    // All digital channels share one packed word, and bit n holds channel n.
                    short adcw = Utils.GetWordw(oscill.slices, I * sliceLength + oscill.AnalogCount * 2);
                    for (int dsc = 0; dsc < oscill.DigitalCount; dsc++) {
                        String s = (adcw & ((short)1 << dsc)) != 0 ? "1" : "0";
                        dat.write(String.format(",%s  ", s).getBytes());
                    }
                }

                dat.write("\r\n".getBytes());
                I++;
            }
        }
    }

}
