/*
 * Holds the list of hardware characteristics shown for a connected device and builds its order
 * code string from them. The constructor fills an array with one ParamCharact per
 * EnumCharactDeviceIris constant. InitCharactData then reads the static option values X2–X7 and
 * IdDev from CommonDevice, along with two observable fields of an MtDevice. For the slots of the
 * chosen device type it sets the display name, a short code and visibility, and each short code is
 * appended to the formula. The finished string is published once through mFormula, so the static
 * CommonDevice values must be filled in before the call.
 */
package com.dalnomex.altey01mobile.communication.devices;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalnomex.altey01mobile.base.JournalParser;

public class CharactDevice {



    /**
     * Sized by the ordinal of ECD_COUNT, which makes its length equal to the number of
     * EnumCharactDeviceIris constants placed before ECD_COUNT. InitCharactData indexes this array
     * with EnumCharactDeviceAltey01 ordinals, so every constant it uses must have an ordinal below
     * that length.
     */
    public ParamCharact [] Charact = new ParamCharact[EnumCharactDeviceIris.ECD_COUNT.ordinal()];

    /**
     * Set only at the very end of InitCharactData, so bound observers see the complete string and
     * never a partly built one.
     */
    public ObservableField<String> mFormula = new ObservableField<>();

    /**
     * Slot i gets the EnumCharactDeviceIris constant whose ordinal is i, so no slot is ever null
     * after construction. Each slot starts with isVisible false and empty name fields, as
     * ObservableBoolean and ObservableField default to false and null.
     */
    public CharactDevice(){
        for (int i = 0; i < Charact.length; i++) {
            Charact[i] = new ParamCharact( EnumCharactDeviceIris.values()[i]);
        }

    }

    // Builds the device order code: caps name followed by the option codes and the firmware version
    public void InitCharactData(MtDevice device){
        // If the caps name is unset, get() returns null and string concatenation starts the
        // formula with the text "null". If IdDev matches none of the cases below, the formula
        // stays as this caps name alone and no slot is touched.
        String formula = device.device_ru_caps.get();
        // Every case begins with the fixed power code "220". It then appends a "-" and one short
        // code per option slot, and ends with "-" plus the firmware version. Slots a case does not
        // touch keep whatever state an earlier call left in them, because nothing here resets
        // isVisible to false.
        switch (CommonDevice.IdDev) {
            case JournalParser.dAltey01:
                // The power slot gets constant text and is not driven by any CommonDevice value.
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].isVisible.set(true);
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].name.set("напряжение оперативного питания - 220 В AC/DC");
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].nameShort.set("220");
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].nameShort.get();

                // X2 picks the current module, with 2 giving "4I" and 4 giving "4IT". Any other
                // value, including 0 or a negative number, falls to the default. The default still
                // marks the slot visible and contributes the code "0", so the formula always has a
                // segment here.
                switch (CommonDevice.X2){
                    case 2:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - 4I");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("4I");
                        break;
                    case 4:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - 4IT");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("4IT");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("0");
                        break;
                }

                // Example for this branch: with caps "<caps>", X2=4, X3=5, X4=1, X5=3, X6=1, X7=0
                // and version "<ver>", the result is "<caps>-220-4IT-4U-IO-RSTX-Arc-0-<ver>".
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].
                        nameShort.get();

                // Only 5 selects the voltage module "4U". Every other X3 value yields the code
                // "0".
                switch (CommonDevice.X3){
                    case 5:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set("модуль напряжений - 4U");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("4U");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set("модуль напряжений - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].
                        nameShort.get();

                // Case 0 and the default set identical text and code. As a result, only X4 = 1
                // changes the output, giving "IO".
                switch (CommonDevice.X4){
                    case 0:
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].name.set("Состав дискретных входов и выходов - \n8 дискретных входов, 6 выходных реле");
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].nameShort.set("0");
                        break;
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].name.set("Состав дискретных входов и выходов - \n15 дискретных входов, 13 выходных реле");
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].nameShort.set("IO");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].name.set("Состав дискретных входов и выходов - \n8 дискретных входов, 6 выходных реле");
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].
                        nameShort.get();

                // Case 0 and the default are the same, giving "RS". Only X5 = 3 gives "RSTX".
                switch (CommonDevice.X5){
                    case 0:
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].name.set("Тип коммуникационного модуля - 1 x RS-485 (Modbus-RTU)");
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].nameShort.set("RS");
                        break;
                    case 3:
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].name.set("Тип коммуникационного модуля - 1 x RS-485, Ethernet");
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].nameShort.set("RSTX");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].name.set("Тип коммуникационного модуля - 1 x RS-485 (Modbus-RTU)");
                        Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].nameShort.set("RS");
                        break;

                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X5_CM.ordinal()].
                        nameShort.get();

                // X6 = 1 gives "Arc". Every other value gives "0".
                switch (CommonDevice.X6){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].name.set("Модуль дуговой защиты - есть");
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].nameShort.set("Arc");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].name.set("Модуль дуговой защиты - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].
                        nameShort.get();

                // X7 = 1 gives "IOT". Every other value gives "0".
                switch (CommonDevice.X7){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].name.set("Модуль Sub 1 GHz - есть");
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].nameShort.set("IOT");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].name.set("Модуль Sub 1 GHz - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].
                        nameShort.get();

                // The firmware version is appended as the last segment. A null version becomes the
                // text "null".
                formula = formula + "-"+device.versionPoBase0105.get();
                break;
            // This device type uses the same power, X2, X3, X6 and X7 rules as dAltey01 but has no
            // X4 or X5 segment. For the same inputs as the dAltey01 example, the result would be
            // "<caps>-220-4IT-4U-Arc-0-<ver>".
            case JournalParser.dLutikPlus:
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].isVisible.set(true);
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].name.set("напряжение оперативного питания - 220 В AC/DC");
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].nameShort.set("220");
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].
                        nameShort.get();

                // The mapping matches the dAltey01 branch: 2 gives "4I", 4 gives "4IT", and
                // anything else gives "0".
                switch (CommonDevice.X2){
                    case 2:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - 4I");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("4I");
                        break;
                    case 4:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - 4IT");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("4IT");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set("модуль токов - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].
                        nameShort.get();

                switch (CommonDevice.X3){
                    case 5:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set("модуль напряжений - 4U");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("4U");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set("модуль напряжений - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].
                        nameShort.get();

                // The X4 and X5 slots are skipped here. They are neither updated nor hidden, so
                // their visibility and text stay as they were before the call.
                switch (CommonDevice.X6){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].name.set("Модуль дуговой защиты - есть");
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].nameShort.set("Arc");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].name.set("Модуль дуговой защиты - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X6_DZ.ordinal()].
                        nameShort.get();

                // X7 = 1 gives "IOT". Otherwise the code is "0".
                switch (CommonDevice.X7){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].name.set("Модуль Sub 1 GHz - есть");
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].nameShort.set("IOT");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].name.set("Модуль Sub 1 GHz - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].nameShort.set("0");
                        break;
                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X7_SUB.ordinal()].
                        nameShort.get();

                // The version segment closes the formula the same way as in the other branches.
                formula = formula + "-"+device.versionPoBase0105.get();
                break;
            // The same slots are reused with meanings specific to this device. Power and X2 are
            // fixed, while X3 and X4 each give a one-character code of "1" or "0". X5, X6 and X7
            // are left untouched.
            case JournalParser.dLimePlus:
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].isVisible.set(true);
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].name.set( "номинальное напряжение питания - 220 В AC/DC");
                Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].nameShort.set("220");
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X1_power.ordinal()].
                        nameShort.get();

                // This slot is always set to the same text and code, whatever value
                // CommonDevice.X2 holds.
                Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].isVisible.set(true);
                Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].name.set( "тип подключаемых датчиков дуговых замыканий\nО - оптический (ВОД/Текила)");
                Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].nameShort.set("О");
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X2_AI0.ordinal()].
                        nameShort.get();


                // X3 = 1 gives "1" and any other value gives "0". This code is followed directly
                // by the X4 code, with no dash between them.
                switch (CommonDevice.X3){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set( "быстродействующее реле прямого действия на выключатель");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("1");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].name.set( "быстродействующее реле прямого действия на выключатель\n0 - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].nameShort.set("0");
                        break;

                }
                formula = formula + "-"+Charact[EnumCharactDeviceAltey01.ECD_X3_AI1.ordinal()].
                        nameShort.get();


                // X4 = 1 gives "1" and anything else gives "0". Example: with X3=1 and X4=0, the
                // end of the formula reads "-О-10-<ver>".
                switch (CommonDevice.X4){
                    case 1:
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].name.set( "встроенный пуск по току\n1 - Ia, Ib/3I0, Ic");
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].nameShort.set("1");
                        break;
                    default:
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].isVisible.set(true);
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].name.set( "0 - отсутствует");
                        Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].nameShort.set("0");
                        break;

                }
                // X3 and X4 codes are joined without a separator
                formula = formula + Charact[EnumCharactDeviceAltey01.ECD_X4_IO.ordinal()].
                        nameShort.get();
                // The version is appended after the two joined codes, preceded by a dash.
                formula = formula + "-"+device.versionPoBase0105.get();
                break;
        }
        // A single set here means the bound view receives one change notification carrying the
        // final formula. The formula is recomputed from the caps name on every call, so repeated
        // calls do not pile up segments.
        mFormula.set(formula);
    }
    /**
     * As an inner, non-static class, each instance keeps a reference to the CharactDevice that
     * created it and can only be built through one. Its three observable fields let a data-bound
     * view show or hide the characteristic and display its texts.
     */
    public class ParamCharact{
        /**
         * Fixed at construction to the constant matching this slot's array index.
         */
        public EnumCharactDeviceIris Id;

        /**
         * Set to true by every branch of InitCharactData that touches the slot, including the
         * default cases. Nothing in this class sets it back to false.
         */
        public ObservableBoolean isVisible = new ObservableBoolean();
        /**
         * Holds the code appended to the formula, for example "4IT" or "0".
         */
        public ObservableField<String> nameShort = new ObservableField<>();
        /**
         * Holds the full display text, which may contain a line break that the view shows as two
         * lines.
         */
        public ObservableField<String> name = new ObservableField<>();


        /**
         * Only the identifier is stored here. The observable fields stay at their defaults until
         * InitCharactData fills them.
         */
        public ParamCharact(EnumCharactDeviceIris id){
            Id = id;
        }


    }

}
