/*
 * Holds the parsed contents of a project bin as plain public fields: a title block, a manufacturer
 * configuration, a BFSW header of offsets, and two section sets, BFSWSection and AFSWSection,
 * built from the same BFSWSection type. The constructor creates every top-level block, and each
 * BFSWSection creates all of its typed sections, so those objects are never null. The arrays and
 * byte buffers inside them stay null until other code assigns them. Flat ArrayLists beside them
 * hold signal objects, with separate sorted lists for display. No method here reads, checks or
 * links any of this data.
 */
package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

public class LaurelBinModel {
    // Списки с битами (данными)
    public ArrayList<BI_BO> fpBIs = new ArrayList<>();
    /**
     * Input and output bit lists share the BI_BO element type, and every list starts empty rather
     * than null, so a fresh model can be iterated without null checks.
     */
    public ArrayList<BI_BO> fpBOs = new ArrayList<>();
    public ArrayList<BOS> fpBOSs = new ArrayList<>();
    public ArrayList<BIS> fpBISs = new ArrayList<>();
    public ArrayList<BFDOS> BFDOSs = new ArrayList<>();
    public ArrayList<AIS> fpAISs = new ArrayList<>();
    public ArrayList<AOS> fpAOSs = new ArrayList<>();
    /**
     * fpFLOSs reuses the BOS element type, matching the FLOSs array in TFLOSSection.
     */
    public ArrayList<BOS> fpFLOSs = new ArrayList<>();

    // Списки с сигналами, которые показываются на мнемосхеме и т.п.
    public ArrayList<AOS> fpAOSsSorted = new ArrayList<>();
    /**
     * The sorted lists are separate ArrayList instances, and nothing in this class copies or
     * orders entries into them from fpAOSs or fpBISs, so they stay empty until other code fills
     * them.
     */
    public ArrayList<BIS> fpBISsSorted = new ArrayList<>();

    /**
     * Title, ConfigDev, BFSW and BFSWSection are inner (non-static) classes, so they can only be
     * created through a model instance. The constructor creates one of each for every field, so
     * none of the five fields is null after construction.
     */
    public LaurelBinModel() {
        title = new Title();
        configDev = new ConfigDev();
        bfsw = new BFSW();
        BFSWSection = new BFSWSection();
        // AFSWSection is a second, independent BFSWSection with its own nested section objects, so
        // writing into one never changes the other.
        AFSWSection = new BFSWSection();
    }

    // структура всего проекта (бина)
    public class Title {
        /**
         * Version, timestamp and the offset, size and crc32 ints are zero until assigned. Java int
         * is signed 32-bit, so a CRC or size with the top bit set reads as negative here.
         */
        public int structfpversion = 0;
        public long timestamp = 0;
        public int offsetconfigdev = 0;
        public int sizeconfigdev = 0;
        public int crc32configdev = 0;
        public int offsetkernel = 0;
        public int sizekernel = 0;
        public int offsetbfsw = 0;
        public int sizebfsw = 0;
        public int crc32bfsw = 0;
        public int offsetafsw = 0;
        public int sizeafsw = 0;
        public int crc32afsw = 0;
        /**
         * Name and version buffers are raw bytes and stay null until assigned; nothing here
         * decodes them to text or fixes their length.
         */
        public byte[] kiwiname = null;
        public byte[] kiwiversion = null;
        public byte[] projectname = null;
        public int crc32title = 0;
    }
    public Title title = null;

    // конфигурация производителя
    public class ConfigDev {
        /**
         * The single-byte attributes are Java signed bytes, so any stored value above 127 reads as
         * negative unless it is masked with 0xFF.
         */
        public int structversion = 0;
        public byte devseries = 0;
        public byte devtype = 0;
        public byte voltpower = 0;
        public byte devAmperStart = 0;
        public byte devFastReley = 0;
        public byte devVODCount = 0;
        public byte devSecretModul = 0;
        public byte extbibotype = 0;
        public byte nervon = 0;
        /**
         * Text fields are kept as raw byte arrays and stay null until assigned.
         */
        public byte[] DeviceName = null;
        public byte[] Organization = null;
        public byte[] ObjectName = null;
        public byte[] ProtectionType = null;
        public byte[] Comment = null;
        public byte[] FabricName = null;
        public byte[] DeviceSerial = null;
        public byte[] CodeProject = null;
        /**
         * ConfigDev repeats crc32afsw, kiwiname, kiwiversion, projectname and crc32title with the
         * same names and types as Title. They are separate fields, so setting one copy leaves the
         * other unchanged.
         */
        public int crc32afsw = 0;
        public byte[] kiwiname = null;
        public byte[] kiwiversion = null;
        public byte[] projectname = null;
        public int crc32title = 0;
    }
    public ConfigDev configDev = null;


    // прикладное ПО или уставки или BFSW
    public class BFSW {
        public int structversion = 0;
        public int version = 0;
        /**
         * Each offset is an int that defaults to zero; the model only stores these offsets and
         * never uses them to find or bound a section.
         */
        public int offsetGroup = 0;
        public int offsetSetting = 0;
        public int offsetBI = 0;
        public int offsetBO = 0;
        public int offsetBIS = 0;
        public int offsetBOS = 0;
        public int offsetBFDOS = 0;
        public int offsetAIS = 0;
        public int offsetAOS = 0;
        public int offsetLed = 0;
        public int offsetOsc = 0;
        public int offsetEventLog = 0;
        public int offsetUserSign = 0;
        public int offsetUserBtns = 0;
    }
    public BFSW bfsw = null;

    // сюда мы загоняем данные из bfsw или afsw
    // ----------------------------------------------------------------------------------------
    // общий класс секции в BFSWSECTION или AFSWSECTION
    public class BFSWSection {
        /**
         * Every section object is created together with its enclosing BFSWSection, so a section is
         * never null. Its count stays 0 and its array and ShortName stay null until filled.
         */
        public TGroupsSection GroupsSection = new TGroupsSection();
        public TSettingsSection SettingsSection = new TSettingsSection();
        public TBISection BISection = new TBISection();
        public TBOSection BOSection = new TBOSection();
        public TBISSection BISSection = new TBISSection();
        public TBOSSection BOSSection = new TBOSSection();
        public TBFDOSSection BFDOSSection = new TBFDOSSection();
        public TAISSection AISSection = new TAISSection();
        public TAOSSection AOSSection = new TAOSSection();
        public TFLOSSection FLOSSection = new TFLOSSection();
    }
    public BFSWSection BFSWSection = null;
    public BFSWSection AFSWSection = null;
    // ----------------------------------------------------------------------------------------

    public class TStringSection {
        /**
         * Each name array is null until assigned, so check it before indexing.
         */
        public String[] GroupNames = null;
        public String[] SettingNames = null;
        public String[] BINames = null;
        public String[] BONames = null;
        public String[] BISNames = null;
        public String[] BOSNames = null;
        public String[] AISNames = null;
        public String[] AOSNames = null;
        public String[] BFDOSNames = null;
        public String[] LedNames = null;
        public String[] LedLabels = null;
        public String[] EventNames = null;
        public String[] EventComment = null;
        public String[] FlosNames = null;
        public String[] UsersignNames = null;
        public String[] UserbtnsNames = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TSettingsSection {
        /**
         * count is a signed short, so it holds at most 32767. It is separate from Settings, and
         * nothing keeps count equal to Settings.length, so a loop bounded by count can overrun a
         * shorter array. The same holds for every section type below.
         */
        public short count = 0;
        public TSetting[] Settings = null;
        public byte[] ShortName = null;
    }

    /**
     * Unlike the sections, TSetting is a static nested class, so it can be created with new
     * LaurelBinModel.TSetting() without a model instance.
     */
    public static class  TSetting {
        // описатель сущности
        public short ID = 0;
        public short GroupRef = 0;
        public byte Use = 0;
        public byte ProgramCount = 0;
        public int N = 0;
        public byte CodeUnits = 0;
        public int Multiply = 0;
        public int Divisor = 0;
        /**
         * MinValue, MaxValue and ValueStep are plain ints; nothing in this class checks that a
         * value lies in range or on a step.
         */
        public int MinValue = 0;
        public int MaxValue = 0;
        /**
         * The Values array below always gets exactly 10 zeroed slots per setting, whatever
         * ProgramCount holds, so an index of 10 or more throws ArrayIndexOutOfBoundsException.
         */
        public int ValueStep = 0;

        // сами уставки
        public int[] Values = new int[10];
    }
    // ----------------------------------------------------------------------------------------


    // ----------------------------------------------------------------------------------------
    public class TGroupsSection {
        /**
         * IDs is the one primitive section array; like the others it is null until set, and count
         * is not tied to its length.
         */
        public short count = 0;
        public short[] IDs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TBOSection {
        public short count = 0;
        /**
         * BOs uses the same BI_BO element type as BIs in TBISection.
         */
        public BI_BO[] BOs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TBISection {
        public short count = 0;
        public BI_BO[] BIs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TBISSection {
        public short count = 0;
        public BIS[] BISs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TBOSSection {
        public short count = 0;
        public BOS[] BOSs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TBFDOSSection {
        public short count = 0;
        public BFDOS[] BFDOSs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TAISSection {
        public short count = 0;
        public AIS[] AISs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TAOSSection {
        public short count = 0;
        public AOS[] AOSs = null;
        public byte[] ShortName = null;
    }

    // ----------------------------------------------------------------------------------------
    public class TFLOSSection {
        public short count = 0;
        /**
         * FLOSs holds BOS elements, the same element type as TBOSSection.BOSs.
         */
        public BOS[] FLOSs = null;
        public byte[] ShortName = null;
    }



}
