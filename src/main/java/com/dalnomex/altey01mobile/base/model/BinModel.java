package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

/**
 * In-memory form of the configuration binary: header, device config, section offset table and
 * parsed sections. BFSWSection and AFSWSection use the same section type.
 */
public class BinModel {
    public Title title = null;
    public ConfigDev configDev = null;

    public BFSW bfsw = null;
    /**
     * The field shares the class's name. Java keeps type and variable names apart, so new
     * BFSWSection() in the constructor still means the class.
     */
    public BFSWSection BFSWSection = null;
    public BFSWSection AFSWSection = null;

    public ArrayList<BI_BO> fpBIs = new ArrayList<BI_BO>();
    public ArrayList<BI_BO> fpBOs = new ArrayList<BI_BO>();

    public ArrayList<BOS> fpBOSs = new ArrayList<BOS>();
    public ArrayList<BIS> fpBISs = new ArrayList<BIS>();
    public ArrayList<BFDOS> BFDOSs = new ArrayList<BFDOS>();
    public ArrayList<AIS> fpAISs = new ArrayList<AIS>();
    public ArrayList<AOS> fpAOSs = new ArrayList<AOS>();
    public ArrayList<BOS> fpFLOSs = new ArrayList<>();
    public ArrayList<BIS> fpBISsSorted = new ArrayList<>();

    public BinModel() {
        title = new Title();
        configDev = new ConfigDev();
        bfsw = new BFSW();
        BFSWSection = new BFSWSection();
        AFSWSection = new BFSWSection();
    }

    /**
     * An inner, non-static class, so an instance needs an enclosing BinModel (model.new Title()).
     */
    public class Title{   //TTitle = packed record
            /*
            structfpversion: Integer;
            Timestamp: Integer;

            offsetconfigdev: Integer;
            sizeconfigdev: Integer;
            crc32configdev: Integer;

            offsetkernel: Integer;
            sizekernel: Integer;

            offsetbfsw: Integer;
            sizebfsw: Integer;
            crc32bfsw: Integer;

            offsetafsw: Integer;
            sizeafsw: Integer;
            crc32afsw: Integer;

            kiwiname: array[0..19-1] of byte;
            kiwiversion: array[0..19-1] of byte;

            projectname: array[0..19-1] of byte;

            crc32title: Integer;
            */
        public int structfpversion=0;
        /**
         * Declared long although the record field is a 32-bit Integer. The wider type can also
         * hold the value read as unsigned.
         */
        public long timestamp=0;
        public int offsetconfigdev=0;
        public int sizeconfigdev=0;
        public int crc32configdev=0;
        public int offsetkernel=0;
        public int sizekernel=0;
        public int offsetbfsw=0;
        public int sizebfsw=0;
        public int crc32bfsw=0;
        public int offsetafsw=0;
        public int sizeafsw=0;
        public int crc32afsw=0;
        /**
         * Null until assigned. The record gives each of these three fields 19 bytes.
         */
        public byte[] kiwiname=null;
        public byte[] kiwiversion=null;
        public byte[] projectname=null;
        public int crc32title=0;
    };

    /**
     * Device configuration header. The byte flags are signed in Java, so values above 0x7F read
     * negative unless masked.
     */
    public class ConfigDev{
        /*TConfigDev = packed record
        structversion: Integer;

        devseries: Byte;
        devtype: Byte;

        voltpower: Byte;       // флаг напряжения питания  0x00-48V, 0x01-220  220V-true   48V-false
        devAmperStart: Byte;   // флаг максимального стартового тока  0x00-1A, 0x01-5A
        devFastReley: Byte;    // флаг быстроходных реле  0x00-false 0x01-true
        devVODCount: Byte;
        devSecretModul: Byte;
        extbibotype: Byte;   // 0x000 не установлен модуль   0x001  модуль ввода дискретных сигналов (32)
        nervon: Byte;          // 0x000 нет модуля     0x001 модуль резервного напряжения

        DeviceName: array [0..20-1] of Byte;
        Organization: array [0..20-1] of Byte;
        ObjectName: array [0..20-1] of Byte;
        ProtectionType: array [0..20-1] of Byte;
        Comment: array [0..50-1] of Byte;
        FabricName: array [0..20-1] of Byte;
        DeviceSerial: array [0..16-1] of Byte;
        CodeProject: array [0..16-1] of Byte;

        crc32afsw: Integer;

        kiwiname: array[0..19] of byte;
        kiwiversion: array[0..19] of byte;

        projectname: array[0..19] of byte;

        crc32title: Integer;
        */
        public int structversion=0;                       // 4

        public byte devseries=0;                          // 1
        public byte devtype=0;                            // 1

        public byte voltpower=0;                // (>=1)       4 // флаг напряжения питания  0x00-48V, 0x01-220  220V-true   48V-false
        public byte devAmperStart=0;            // (>=2)       5 // флаг максимального стартового тока  0x00-1A, 0x01-5A
        public byte devFastReley=0;             // (>=3)       6 // флаг быстроходных реле  0x00-false 0x01-true
        public byte devVODCount=0;              // (>=4)       7 // количество плат ввода/вывода 0/1/2  Значение в поле kiwiversion
        public byte devSecretModul=0;           // (>=5)       8 // наличие скрытого модуля 0x00- false  0x01- true
        public byte extbibotype=0;              // (>=5)       9 // флаг модуля ввода/вывода  0x000 не установлен модуль   0x001  модуль ввода дискретных сигналов (16)   0x111 модуль ввода/вывода дискретных сигналов 24/16
        public byte nervon=0;                   // (>=6)       10 // 0x000 нет модуля     0x001 модуль резервного напряжения

        /**
         * Null until assigned. The counts in the comments are the record's byte lengths for each
         * field.
         */
        public byte[] DeviceName=null;          /*20*/        // 20 + 1 + 1 =  0xFF
        public byte[] Organization=null;        /*20*/        // 20         =  0xFF
        public byte[] ObjectName=null;          /*20*/        // 20         =  0xFF
        public byte[] ProtectionType=null;      /*20*/        // 20         =  0xFF
        public byte[] Comment=null;             /*50*/        // 50         =  0xFF
        public byte[] FabricName=null;          /*20*/        // 20         =  0xFF
        public byte[] DeviceSerial=null;        /*16*/        // 16         =  0xFF
        public byte[] CodeProject=null;         /*16*/        // 16         =  0xFF
                                                /*212*/

        public int crc32afsw=0;                             // 4

        public byte[] kiwiname=null;        // 20
        public byte[] kiwiversion=null;     // 20
        public byte[] projectname=null;     // 20

        public int crc32title=0;                            // 4
    };

    /**
     * Field order matches the packed record, so a reader that fills them in sequence must keep
     * this order. There are 16 ints of 4 bytes, 64 bytes in all.
     */
    public class BFSW {  //TBFSW = packed record
        /*
        structversion: Integer;
        version: Integer;
        offsetGroup: Integer;
        offsetSetting: Integer;
        offsetBI: Integer;
        offsetBO: Integer;
        offsetBIS: Integer;
        offsetBOS: Integer;
        offsetBFDOS: Integer;
        offsetAIS: Integer;
        offsetAOS: Integer;
        offsetLed: Integer;
        offsetOsc: Integer;
        offsetEventLog: Integer;
        offsetUserSign: Integer;
        offsetUserBtns: Integer;
    */

        public int structversion=0;
        public int version=0;

        public int offsetGroup=0;
        public int offsetSetting=0;
        public int offsetBI=0;
        public int offsetBO=0;
        public int offsetBIS=0;
        public int offsetBOS=0;
        public int offsetBFDOS=0;
        public int offsetAIS=0;
        public int offsetAOS=0;
        public int offsetLed=0;
        public int offsetOsc=0;
        public int offsetEventLog=0;
        public int offsetUserSign=0;
        public int offsetUserBtns=0;

    };

    /**
     * Every subsection is created here, so none is null. The arrays inside stay null until filled.
     */
    public class BFSWSection {  // BFSWSection: TBFSWSection
        public TGroupsSection GroupsSection = new TGroupsSection();
        public TSettingsSection SettingsSection = new TSettingsSection() ;
        public TBISection BISection = new TBISection() ;
        public TBOSection BOSection = new TBOSection() ;
        public TBISSection BISSection = new TBISSection() ;
        public TBOSSection BOSSection = new TBOSSection() ;
        public TBFDOSSection BFDOSSection = new TBFDOSSection() ;
        public TAISSection AISSection = new TAISSection() ;
        public TAOSSection AOSSection = new TAOSSection() ;
        public TFLOSSection FLOSSection = new TFLOSSection() ;
    };

    public class TStringSection {
        public String[] GroupNames=null;
        public String[] SettingNames=null;
        public String[] BINames=null;
        public String[] BONames=null;
        public String[] BISNames=null;
        public String[] BOSNames=null;
        public String[] AISNames=null;
        public String[] AOSNames=null;
        public String[] BFDOSNames=null;
        public String[] LedNames=null;
        public String[] LedLabels=null;
        public String[] EventNames=null;
        public String[] EventComment=null;
        public String[] FlosNames=null;
        public String[] UsersignNames=null;
        public String[] UserbtnsNames=null;
    }

    /**
     * Static, unlike the other nested classes, so it can be created without a BinModel. Values
     * always has 10 slots.
     */
    public static class TSetting{   //TSetting = packed record
        /**
         * Word values held in a signed short: anything above 32767 reads negative unless masked
         * with & 0xFFFF.
         */
        public short ID=0;
        public short GroupRef=0;
        public byte Use=0;
        public byte ProgramCount=0;
        public int N=0;
        public byte CodeUnits=0;
        public int Multiply=0;
        public int Divisor=0;
        public int MinValue=0;
        public int MaxValue=0;
        public int ValueStep=0;
        public int[] Values = new int[10];
    }

    /**
     * Each section pairs a short count with an array that is null until filled. Nothing here ties
     * count to the array length.
     */
    public class TBFDOSSection {
        public  short count=0;
        public BFDOS[] BFDOSs=null; //TArray<TBFDOS>;
        public byte[] ShortName=null;   //StringArray;
    }

    public class TAOSSection {
        public  short count=0;
        public AOS[] AOSs=null; //TAOSs;
        public byte[] ShortName=null;   //StringArray;
    }

    public class TAISSection {
        public  short count=0;
        public AIS[] AISs=null; //TArray<TAIS>;
        public byte[] ShortName=null;   //StringArray;
    };

    public class TBISSection {
        public  short count=0;
        public BIS[] BISs=null; //TBISs; // Array<TBIS>;
        public byte[] ShortName=null;   //StringArray;
    };

    public class TBOSSection {
        public  short count=0;
        public BOS[] BOSs=null; //TBOSs; //TBOS; //SettingArray<TBOS>;
        public byte[] ShortName=null;   //StringArray;
    };

    public class TFLOSSection {
        public short count=0; //: TFieldValue<Integer>;
        public BOS[] FLOSs=null; //TFLOSs; //TArray<TBOS>;
        public byte[] ShortName=null;   //StringArray;
    }

    public class TGroupsSection {
        public  short count=0;
        /**
         * IDs are Words held in a signed short[]. Mask with & 0xFFFF for values above 32767.
         */
        public short[] IDs=null; //WordArray;
        public byte[] ShortName=null;   //StringArray;
    };

    public class TBOSection {
        public  short count=0;
        public BI_BO[] BOs=null; //TBI_BO   //SettingArray<TBI_BO>;
        public byte[] ShortName=null; //StringArray;
    };

    public class TBISection {
        public  short count=0;
        public BI_BO[] BIs=null; //TBI_BO //Array<TBI_BO>;
        public byte[] ShortName=null; //StringArray;
    };

    public class TSettingsSection {
        public  short count=0;
        public TSetting[] Settings=null; // PSettingsArray;
        public byte[] ShortName=null; //StringArray;
    };
}
