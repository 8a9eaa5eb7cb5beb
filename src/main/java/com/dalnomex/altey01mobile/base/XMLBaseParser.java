/*
 * Loads a device's signal base from an XML asset into typed, public lists of model objects. The
 * constructor does all the work: prepareXpp opens the asset named by GetBaseName, which depends on
 * CommonDevice's device id and register value, and returns a pull parser. The constructor then
 * walks every parser event and turns each recognised start tag's attributes into a BIS, BOS,
 * BFDOS, AIS, AOS, BI_BO, Setting, Event or diagnostic BOS, which it appends to the matching list.
 * Only attributes are read; element text and unrecognised tags are passed over. The stream opened
 * by prepareXpp is kept in baseInput and closed in the constructor's finally block. getMaxBOSId
 * and getMaxAOSId then scan a finished list for its largest Id.
 */
package com.dalnomex.altey01mobile.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dalnomex.altey01mobile.base.model.AIS;
import com.dalnomex.altey01mobile.base.model.AOS;
import com.dalnomex.altey01mobile.base.model.BFDOS;
import com.dalnomex.altey01mobile.base.model.BIS;
import com.dalnomex.altey01mobile.base.model.BI_BO;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.base.model.Event;
import com.dalnomex.altey01mobile.base.model.Setting;
import com.dalnomex.altey01mobile.base.model.Signal;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.Conv;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An instance is used once: all parsing happens inside the constructor, and afterwards callers
 * read the public lists and counters directly.
 */
public class XMLBaseParser {

    /**
     * prepareXpp reaches the assets through appactivity's Application, so the activity passed in
     * must not be null. The NullPointerException that a null activity causes is not among the
     * exceptions caught in the constructor.
     */
    Activity appactivity = null;
    Context appcontext = null;

    /**
     * Each counter goes up by one exactly when its list gains an element, so after parsing it
     * equals that list's size. BISCount also supplies the next baseNom for binary input signals,
     * and AOSCount does the same for analog output signals.
     */
    int BISCount = 0;
    int BOSCount = 0;
    int BOCount = 0; 
    int BICount = 0; 
    int AISCount = 0; 
    int AOSCount = 0; 
    int BFDOSCount = 0;
    int DiagnosticCount = 0;
    int EventCount = 0;
    int SettingCount = 0;

    /**
     * These hold the object being filled for the current start tag and are replaced at the next
     * matching tag, so after parsing each points at the last element of its kind. currentBI serves
     * both BinaryInput and BinaryOutput tags.
     */
    BI_BO currentBI = null;
    BIS currentBIS = null;
    BOS currentBOS = null;
    AIS currentAIS = null;
    AOS currentAOS = null;
    BFDOS currentBFDOS = null;
    BOS currentDiagnostic = null;
    Event currentEvent = null;
    Setting currentSetting = null;

    /**
     * Parsed results, each in document order. baseBIs and baseBOs share the BI_BO type but are fed
     * by BinaryInput and BinaryOutput tags respectively. Diagnostics holds BOS objects built from
     * DiagnosticSignal tags, separate from baseBOSs. Settings collects Setting, Key and
     * CommonSetting tags together.
     */
    public ArrayList<BI_BO> baseBIs = new ArrayList<>(); 
    public ArrayList<BI_BO> baseBOs = new ArrayList<>(); 
    public ArrayList<BIS> baseBISs = new ArrayList<>(); 
    public ArrayList<BOS> baseBOSs = new ArrayList<>(); 
    public ArrayList<BFDOS> baseBFDOSs = new ArrayList<>(); 
    public ArrayList<BOS> baseFLOSs = new ArrayList<>(); 
    public ArrayList<AIS> baseAISs = new ArrayList<>(); 
    public ArrayList<AOS> baseAOSs = new ArrayList<>(); 
    public ArrayList<AOS> ACCUs = new ArrayList<>();
    public ArrayList<BOS> Diagnostics = new ArrayList<>();
    public ArrayList<Event> baseEvents = new ArrayList<>();
    public ArrayList<Setting> Settings = new ArrayList<>();

    public ArrayList<BOS> BOSsSorted = new ArrayList<>();
    public ArrayList<BIS> BISsSorted = new ArrayList<>();
    public ArrayList<AOS> AOSsSorted = new ArrayList<>();
    public ArrayList<BOS> FLOSsSorted;

    /**
     * Parses the whole base before returning. Pull-parser and I/O errors are caught and printed,
     * and the lists keep whatever was added before the failure. A NumberFormatException from a
     * malformed numeric attribute is not caught: it leaves the constructor after the finally block
     * has closed the stream.
     */
    public XMLBaseParser(Activity activity, Context context) {

        appactivity = activity;
        appcontext = context;

        try {

            // prepareXpp returns null when opening the asset throws IOException. The loop
            // condition then fails at once and every list stays empty.
            XmlPullParser xpp = prepareXpp();

            // The current event is handled first and the parser advances only at the bottom of the
            // loop. This means the initial START_DOCUMENT is seen, and every start tag, nested or
            // not, is visited exactly once.
            while (xpp != null && xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

                switch (xpp.getEventType()) {
                    // Logged once, because the loop begins on this event before the first call to
                    // next().
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("xml", "START_DOCUMENT");
                        break;
                    // начало тэга
                    case XmlPullParser.START_TAG:
                        String temp = "";
                        // собираем атрибуты в строку
                        for (int i = 0; i < xpp.getAttributeCount(); i++) {
                            temp = temp + xpp.getAttributeName(i) + " = " + xpp.getAttributeValue(i) + ", ";
                        }
                        
                        // Each branch below follows one pattern: create a fresh model object, copy
                        // each attribute by name into its field, ignore attribute names the switch
                        // does not list, then append the object. Attributes may appear in any
                        // order, because the finished object is only examined after the loop.
                        if (xpp.getName().equals("BinaryInputSignal")) {
                            currentBIS = new BIS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {

                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    // Both spellings of the identifier attribute are accepted. If
                                    // a tag carried both, whichever comes later among the
                                    // attributes wins.
                                    case "Id":
                                    case "ID":
                                        // parseInt accepts only plain decimal, optionally signed.
                                        // A value with a dollar prefix or surrounding spaces
                                        // throws NumberFormatException, which nothing here
                                        // catches.
                                        currentBIS.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        // A leading dollar sign marks hexadecimal, and rewriting
                                        // it as 0x lets Integer.decode parse it: "$1A" becomes
                                        // "0x1A" and yields 26. Values without a prefix are
                                        // decimal to decode, except that a leading zero makes them
                                        // octal, so "010" yields 8.
                                        str = str.replace("$", "0x");
                                        currentBIS.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Bit":
                                        // Bit is taken as written here, unlike BinaryInput and
                                        // BinaryOutput tags, where it is derived from Number.
                                        currentBIS.Bit = Integer.parseInt(str);
                                        break;

                                    case "N": // условный номер из БД
                                        str = str.replace("\u00A0", "");
                                        str = str.trim(); // убираем неразрывные и обычные пробелы
                                        currentBIS.N = Integer.parseInt(str);
                                        break;

                                    case "ShortName":
                                        currentBIS.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentBIS.FullName = str;
                                        break;

                                    case "Lim":
                                        currentBIS.Lim = str;
                                        break;

                                    case "OscStart":
                                        currentBIS.OscStart = str;
                                        break;

                                    case "OscData":
                                        currentBIS.OscData = str;
                                        break;

                                    case "BIIn":
                                        currentBIS.BIIn = str;
                                        break;

                                    case "LIn":
                                        currentBIS.LIn = str;
                                        break;

                                    case "SCADAIn":
                                        currentBIS.SCADAIn = str;
                                        break;

                                    case "CPIn":
                                        currentBIS.CPIn = str;
                                        break;

                                    case "KIWIIn":
                                        currentBIS.KIWIIn = str;
                                        break;

                                    case "CANIn":
                                        currentBIS.CANIn = str;
                                        break;

                                    case "Blink":
                                        currentBIS.Blink = str;
                                        break;

                                    case "Relay":
                                        currentBIS.Relay = str;
                                        break;

                                    case "Event":
                                        currentBIS.Event = str;
                                        break;

                                    case "SCADA":
                                        currentBIS.SCADA = str;
                                        break;

                                    case "CANOut":
                                        currentBIS.CANOut = str;
                                        break;

                                    case "SourceType": // атрибут SourceType есть только у сигналов для отладочных комтрейдов - такие сигналы пропускаем
                                        // Only the presence of this attribute matters; its value
                                        // is never read.
                                        currentBIS.DebugComtrade = true; 
                                        break;
                                }
                            }

                            // The debug check runs after all attributes are read, so SourceType
                            // may sit anywhere on the tag. Skipped signals neither enter baseBISs
                            // nor use up a number. For example, with three BIS tags where the
                            // second carries SourceType, the first and third get baseNom 0 and 1.
                            if (!currentBIS.DebugComtrade) {
                                baseBISs.add(currentBIS);
                                // Setting baseNom after add still reaches the stored element,
                                // because the list holds a reference to this same object.
                                currentBIS.baseNom = BISCount;
                                BISCount++;
                            }
                        } else if (xpp.getName().equals("BinaryFDOutputSignal")) {
                            // Binary FD output signals have no debug filter and get no baseNom;
                            // each BinaryFDOutputSignal tag produces one list entry.
                            currentBFDOS = new BFDOS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentBFDOS.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentBFDOS.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Bit":
                                        currentBFDOS.Bit = Integer.parseInt(str);
                                        break;

                                    case "GroupRef":
                                        // GroupRef goes through parseInt, not decode, so only
                                        // decimal is accepted; a dollar-prefixed value would throw
                                        // NumberFormatException.
                                        currentBFDOS.GroupRef = Integer.parseInt(str);
                                        break;

                                    case "N": // условный номер из БД
                                        str = str.replace("\u00A0", "");
                                        str = str.trim(); // убираем неразрывные и обычные пробелы
                                        currentBFDOS.N = Integer.parseInt(str);
                                        break;

                                    case "ShortName":
                                        currentBFDOS.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentBFDOS.FullName = str;
                                        break;

                                    case "OscStart":
                                        currentBFDOS.OscStart = str;
                                        break;

                                    case "OscData":
                                        currentBFDOS.OscData = str;
                                        break;

                                    case "Relay":
                                        currentBFDOS.Relay = str;
                                        break;

                                    case "Led":
                                        currentBFDOS.Led = str;
                                        break;

                                    case "SCADA":
                                        currentBFDOS.SCADA = str;
                                        break;

                                    case "UserSign":
                                        currentBFDOS.UserSign = str;
                                        break;

                                    case "L":
                                        currentBFDOS.L = str;
                                        break;

                                    case "CANOut":
                                        currentBFDOS.CANOut = str;
                                        break;

                                    case "Counter":
                                        currentBFDOS.Counter = str;
                                        break;

                                    case "EventLog":
                                        currentBFDOS.EventLog = str;
                                        break;

                                    case "Lim":
                                        currentBFDOS.Lim = str;
                                        break;
                                }
                            }
                            baseBFDOSs.add(currentBFDOS);
                            BFDOSCount++;
                        } else if (xpp.getName().equals("BinaryOutputSignal")) {
                            // BinaryOutputSignal tags go to baseBOSs. DiagnosticSignal tags
                            // further down build the same BOS type but put it in Diagnostics
                            // instead.
                            currentBOS = new BOS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {

                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentBOS.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentBOS.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Bit":
                                        currentBOS.Bit = Integer.parseInt(str);
                                        break;

                                    case "GroupRef":
                                        currentBOS.GroupRef = Integer.parseInt(str);
                                        break;

                                    case "N": // условный номер из БД
                                        str = str.replace("\u00A0", "");
                                        str = str.trim(); // убираем неразрывные и обычные пробелы
                                        currentBOS.N = Integer.parseInt(str);
                                        break;

                                    case "ShortName":
                                        currentBOS.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentBOS.FullName = str;
                                        break;

                                    case "OscStart":
                                        currentBOS.OscStart = str;
                                        break;

                                    case "OscData":
                                        currentBOS.OscData = str;
                                        break;

                                    case "SystemInvisible":
                                        // SystemInvisible is turned into a boolean by
                                        // Conv.signCharToBool instead of being kept as text.
                                        // getMaxBOSId skips signals that have this flag set.
                                        currentBOS.SystemInvisible = Conv.signCharToBool(str);
                                        break;

                                    case "Relay":
                                        currentBOS.Relay = str;
                                        break;

                                    case "Led":
                                        currentBOS.Led = str;
                                        break;

                                    case "SCADA":
                                        currentBOS.SCADA = str;
                                        break;

                                    case "UserSign":
                                        currentBOS.UserSign = str;
                                        break;

                                    case "L":
                                        currentBOS.L = str;
                                        break;

                                    case "CANOut":
                                        currentBOS.CANOut = str;
                                        break;

                                    case "Counter":
                                        currentBOS.Counter = str;
                                        break;

                                    case "EventLog":
                                        currentBOS.EventLog = str;
                                        break;

                                    case "Lim":
                                        currentBOS.Lim = str;
                                        break;
                                }
                            }
                            // BOS entries get no baseNom here, unlike BIS and AOS entries; their
                            // position in baseBOSs is the only order kept.
                            baseBOSs.add(currentBOS);
                            BOSCount++;
                        } else if (xpp.getName().equals("Setting") || xpp.getName().equals("Key") || xpp.getName().equals("CommonSetting")) {
                            // Setting, Key and CommonSetting tags all build Setting objects and
                            // share one list, interleaved in document order.
                            currentSetting = new Setting();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentSetting.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentSetting.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Bit":
                                        currentSetting.Bit = Integer.parseInt(str);
                                        break;

                                    case "GroupRef":
                                        currentSetting.GroupRef = Integer.parseInt(str);
                                        break;

                                    case "WordCount":
                                        // Numeric setting attributes are trimmed before parseInt.
                                        // This removes ordinary surrounding spaces but not U+00A0,
                                        // which only the N case strips. parseInt reads decimal
                                        // only, so " 15 " gives 15 while "0x0F" throws.
                                        str = str.trim();
                                        currentSetting.WordCount = Integer.parseInt(str);
                                        break;

                                    case "ProgramCount":
                                        str = str.trim();
                                        currentSetting.ProgramCount = Integer.parseInt(str);
                                        break;

                                    case "N": // условный номер из БД
                                        str = str.replace("\u00A0", "");
                                        str = str.trim(); // убираем неразрывные и обычные пробелы
                                        currentSetting.N = Integer.parseInt(str);
                                        break;

                                    case "DataType":
                                        currentSetting.DataType = str;
                                        break;

                                    case "Name":
                                        currentSetting.Name = str;
                                        break;

                                    case "Caption":
                                        currentSetting.Caption = str;
                                        break;

                                    case "Divisor":
                                        str = str.trim();
                                        currentSetting.Divisor = Integer.parseInt(str);
                                        break;

                                    case "DefaultValue":
                                        str = str.trim();
                                        currentSetting.DefaultValue = Integer.parseInt(str);
                                        break;

                                    case "MinValue":
                                        // Negative bounds such as "-40" parse normally. A value
                                        // outside the int range throws NumberFormatException, just
                                        // like a non-numeric one.
                                        str = str.trim();
                                        currentSetting.MinValue = Integer.parseInt(str);
                                        break;

                                    case "MaxValue":
                                        str = str.trim();
                                        currentSetting.MaxValue = Integer.parseInt(str);
                                        break;

                                    case "ValueStep":
                                        str = str.trim();
                                        currentSetting.ValueStep = Integer.parseInt(str);
                                        break;

                                    case "Units":
                                        currentSetting.Units = str;
                                        break;

                                    case "ShortName":
                                        currentSetting.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentSetting.FullName = str;
                                        break;

                                    case "Lim":
                                        currentSetting.Lim = str;
                                        break;
                                }
                            }
                            Settings.add(currentSetting);
                            SettingCount++;
                        } else if (xpp.getName().equals("BinaryInput")) {
                            // BinaryInput and BinaryOutput tags are handled by identical code and
                            // differ only in the list and counter they feed.
                            currentBI = new BI_BO();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "UnitAddress":
                                        currentBI.UnitAddress = Integer.parseInt(str);
                                        break;

                                    case "Number":
                                        currentBI.Number = Integer.parseInt(str);
                                        // Number is one-based while Bit is zero-based: Number "1"
                                        // gives Bit 0 and "8" gives Bit 7. A Number of 0 would
                                        // leave Bit at -1. The string is parsed twice, so a bad
                                        // value throws on the first parse.
                                        currentBI.Bit = Integer.parseInt(str) - 1;
                                        break;

                                    case "Id":
                                    case "ID":
                                        currentBI.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentBI.AddrModbus = Integer.decode(str);
                                        break;

                                    case "ShortName":
                                        currentBI.ShortName = str;
                                        break;

                                    case "Cleat":
                                        currentBI.Cleat = str;
                                        break;

                                    case "FullName":
                                        currentBI.FullName = str;
                                        break;

                                    case "ReadOnly":
                                        currentBI.ReadOnly = str;
                                        break;

                                    case "Lim":
                                        currentBI.Lim = str;
                                        break;

                                    case "Contact":
                                        // Contact is parsed as a decimal int, whereas Cleat and
                                        // ReadOnly stay as raw strings.
                                        currentBI.Contact = Integer.parseInt(str);
                                        break;
                                }
                            }
                            baseBIs.add(currentBI); 
                            BICount++;
                        } else if (xpp.getName().equals("BinaryOutput")) {
                            currentBI = new BI_BO();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "UnitAddress":
                                        currentBI.UnitAddress = Integer.parseInt(str);
                                        break;

                                    case "Number":
                                        currentBI.Number = Integer.parseInt(str);
                                        currentBI.Bit = Integer.parseInt(str) - 1;
                                        break;

                                    case "Id":
                                    case "ID":
                                        currentBI.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentBI.AddrModbus = Integer.decode(str);
                                        break;

                                    case "ShortName":
                                        currentBI.ShortName = str;
                                        break;

                                    case "Cleat":
                                        currentBI.Cleat = str;
                                        break;

                                    case "FullName":
                                        currentBI.FullName = str;
                                        break;

                                    case "ReadOnly":
                                        currentBI.ReadOnly = str;
                                        break;

                                    case "Lim":
                                        currentBI.Lim = str;
                                        break;

                                    case "Contact":
                                        currentBI.Contact = Integer.parseInt(str);
                                        break;
                                }
                            }
                            // A BinaryOutput tag's BI_BO lands in baseBOs and raises BOCount,
                            // leaving baseBIs and BICount untouched.
                            baseBOs.add(currentBI); 
                            BOCount++;
                        } else if (xpp.getName().equals("AnalogInputSignal")) {
                            // Analog input signals keep SourceType as text and are all added. This
                            // differs from the BIS branch, where SourceType excludes the signal
                            // from the list.
                            currentAIS = new AIS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentAIS.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentAIS.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Units":
                                        currentAIS.Units = str;
                                        break;

                                    case "WordCount":
                                        // WordCount is not trimmed here, so a value with
                                        // surrounding spaces throws NumberFormatException, unlike
                                        // the same attribute in the Setting branch.
                                        currentAIS.WordCount = Integer.parseInt(str);
                                        break;

                                    case "SourceRef":
                                        currentAIS.SourceRef = Integer.parseInt(str);
                                        break;

                                    case "SourceType":
                                        currentAIS.SourceType = str;
                                        break;

                                    case "Osc":
                                        currentAIS.Osc = str;
                                        break;

                                    case "ShortName":
                                        currentAIS.ShortName = str;
                                        break;

                                    case "Lim":
                                        currentAIS.Lim = str;
                                        break;
                                }
                            }

                            // AIS entries receive no baseNom; their index in baseAISs is their
                            // only ordinal.
                            baseAISs.add(currentAIS);
                            AISCount++;
                        } else if (xpp.getName().equals("AnalogOutputSignal")) {
                            currentAOS = new AOS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentAOS.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentAOS.AddrModbus = Integer.decode(str);
                                        break;
                                    
                                    case "WordCount":
                                        currentAOS.WordCount = Integer.parseInt(str);
                                        break;

                                    case "ShortName":
                                        currentAOS.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentAOS.FullName = str;
                                        break;

                                    case "Units":
                                        currentAOS.Units = str;
                                        // A lone hyphen means no unit and is stored as an empty
                                        // string. Any other value, including " - " with spaces, is
                                        // kept exactly as given.
                                        if (Objects.equals(str, "-")) currentAOS.Units = "";
                                        break;

                                    case "FloatPart":
                                        // FloatPart is read as a decimal int; the other flag-like
                                        // attributes that follow stay as raw strings.
                                        currentAOS.FloatPart = Integer.parseInt(str);
                                        break;

                                    case "ADC":
                                        currentAOS.ADC = str;
                                        break;

                                    case "KTT":
                                        currentAOS.KTT = str;
                                        break;

                                    case "Float":
                                        currentAOS.Float = str;
                                        break;

                                    case "Lim":
                                        currentAOS.Lim = str;
                                        break;

                                    case "Osc":
                                        currentAOS.Osc = str;
                                        break;

                                    case "BFDOS":
                                        currentAOS.BFDOS = str;
                                        break;

                                    case "SCADA":
                                        currentAOS.SCADA = str;
                                        break;

                                    case "CAN":
                                        currentAOS.CAN = str;
                                        break;

                                    case "KIWI":
                                        currentAOS.KIWI = str;
                                        break;

                                    case "EventLog":
                                        currentAOS.EventLog = str;
                                        break;

                                    case "Maximetr":
                                        currentAOS.Maximetr = str;
                                        break;

                                    case "AddrModbusMx":
                                        // The maximeter address uses the same dollar-to-0x rewrite
                                        // and Integer.decode rules as AddrModbus.
                                        str = str.replace("$", "0x");
                                        currentAOS.AddrModbusMx = Integer.decode(str);
                                        break;

                                }
                            }

                            // Unlike BIS, every AnalogOutputSignal tag is numbered, and numbering
                            // happens before the add. baseNom therefore always equals the
                            // element's index in baseAOSs: the fifth tag gets 4.
                            currentAOS.baseNom = AOSCount; // порядковый номер сигнала в конфигурации

                            baseAOSs.add(currentAOS);
                            AOSCount++;
                        } else if (xpp.getName().equals("DiagnosticSignal")) {
                            // Diagnostic signals reuse BOS but read only Id, AddrModbus, Bit,
                            // ShortName and FullName; any other attribute on the tag is ignored.
                            currentDiagnostic = new BOS();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentDiagnostic.Id = Integer.parseInt(str);
                                        break;

                                    case "AddrModbus":
                                        str = str.replace("$", "0x");
                                        currentDiagnostic.AddrModbus = Integer.decode(str);
                                        break;

                                    case "Bit":
                                        currentDiagnostic.Bit = Integer.parseInt(str);
                                        break;

                                    case "ShortName":
                                        currentDiagnostic.ShortName = str;
                                        break;

                                    case "FullName":
                                        currentDiagnostic.FullName = str;
                                        break;
                                }
                            }
                            Diagnostics.add(currentDiagnostic);
                            DiagnosticCount++;
                        } else if (xpp.getName().equals("Event")) {
                            // Events read SignalRef as a decimal integer and keep every other
                            // listed attribute as text. No Modbus address is parsed for events.
                            currentEvent = new Event();
                            for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                String str = xpp.getAttributeValue(i);
                                switch (xpp.getAttributeName(i)) {
                                    case "Id":
                                    case "ID":
                                        currentEvent.Id = Integer.parseInt(str);
                                        break;

                                    case "SignalRef":
                                        currentEvent.SignalRef = Integer.parseInt(str);
                                        break;

                                    case "SourceType":
                                        currentEvent.SourceType = str;
                                        break;

                                    case "ShortName":
                                        currentEvent.ShortName = str;
                                        break;

                                    case "ShortNameOff":
                                        currentEvent.ShortNameOff = str;
                                        break;

                                    case "FullName":
                                        currentEvent.FullName = str;
                                        break;

                                    case "Comment":
                                        currentEvent.Comment = str;
                                        break;

                                    case "ReadOnly":
                                        currentEvent.ReadOnly = str;
                                        break;

                                }
                            }
                            baseEvents.add(currentEvent);
                            EventCount++;
                        } else {
                            if (!TextUtils.isEmpty(temp)) {

                            } 
                        }
                        break;
                    // Element text is never read; all data comes from attributes.
                    case XmlPullParser.TEXT:

                        break;

                    default:
                        break;
                }

                // Advancing here, after the event has been handled, is what moves the parser
                // forward. An XmlPullParserException or IOException thrown by next() ends parsing
                // through the catches below.
                xpp.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed. The lists keep the entries parsed before the failure, and
            // the constructor still returns normally with a partial base.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The base's asset stream is done with, whether parsing ended or failed.
            if (baseInput != null) {
                try {
                    // A failure while closing is swallowed. It therefore cannot replace an
                    // exception already propagating from the try block, and it cannot stop
                    // construction.
                    baseInput.close();
                } catch (IOException e) {
                }
            }
        }
        // Logged whether parsing finished, failed with a caught exception, or never started
        // because no parser was created.
        Log.d("xml", "END_DOCUMENT");
    }

    /**
     * Returns the largest Id among signals whose SystemInvisible is false. The result starts at 0,
     * so an empty list, a list of only invisible signals, or one whose Ids are all zero or
     * negative gives 0. For example, Ids 3, 7 (invisible) and 5 give 5.
     */
    public int getMaxBOSId(ArrayList<BOS> bos) {
        int maxVal = 0;
        // Items are accessed through Signal, the type through which both Id and SystemInvisible
        // are read.
        for (Signal bosItem : bos) {
            if (!bosItem.SystemInvisible) if (bosItem.Id > maxVal) maxVal = bosItem.Id;
        }
        return maxVal;
    }

    /**
     * The same scan without the visibility filter: every AOS counts, so Ids 4, 9 and 2 give 9, and
     * an empty list gives 0.
     */
    public int getMaxAOSId(ArrayList<AOS> aos) {
        int maxVal = 0;
        for (Signal aosItem : aos) {
            if (aosItem.Id > maxVal) maxVal = aosItem.Id;
        }
        return maxVal;
    }

    // the asset stream prepareXpp opens, closed by the constructor once parsing ends
    InputStream baseInput = null;

    // открывает файл базы из assets и готовит для него парсер
    XmlPullParser prepareXpp() {
        // xpp stays null if opening the asset throws, because the exception skips parser creation
        // entirely.
        XmlPullParser xpp = null;

        InputStream myInput = null;

        // The asset name depends on CommonDevice.IdDev and CommonDevice.RegDataR105, so both must
        // be set before this parser is constructed. Otherwise the file for another device or
        // register value is chosen, or the name comes back empty.
        String basename = GetBaseName();

        try {
            myInput = appactivity.getApplication().getApplicationContext().getAssets().open(basename);
            // The stream is also stored in baseInput so the constructor's finally block can close
            // it. It cannot be closed here, because the parser keeps reading from it for the whole
            // loop.
            baseInput = myInput;

            xpp = Xml.newPullParser();
            // With namespace processing off, getName returns tag names exactly as written, prefix
            // included. Those are the names the constructor's string comparisons match against.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the document itself, for example from
            // its XML declaration.
            xpp.setInput(myInput, null);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return xpp;
    }

    /**
     * Builds the asset name from a device prefix, a dot, the value of CommonDevice.RegDataR105 and
     * ".xml". For dAltey01 with RegDataR105 equal to 12, the name is ALTEY01.12.xml. An IdDev that
     * matches none of the five cases leaves the name empty.
     */
    String GetBaseName() {
        String BaseName = "";

        // The cases compare against constants on JournalParser, so IdDev must hold one of those
        // five values for a device-specific base file to be named.
        switch (CommonDevice.IdDev) {
            case JournalParser.dLutik:        // -- ЛУТИК
                BaseName = "LUTIK." + CommonDevice.RegDataR105 + ".xml";
                break;
            case JournalParser.dAltey01:
                BaseName = "ALTEY01." + CommonDevice.RegDataR105 + ".xml";
                break;
            case JournalParser.dLutikPlus:        // -- ЛУТИК+
                BaseName = "LUTIKPLUS." + CommonDevice.RegDataR105 + ".xml";
                break;
            case JournalParser.dLaurel:        // -- ЛАУРЕЛЬ
                BaseName = "LAUREL." + CommonDevice.RegDataR105 + ".xml";
                break;
            case JournalParser.dLimePlus:        //-- ЛИМЕ+
                BaseName = "LIMEPLUS." + CommonDevice.RegDataR105 + ".xml";
                break;
        };

        return BaseName;
    }
}
