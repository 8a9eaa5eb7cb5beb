package com.dalnomex.altey01mobile.base.model;

/**
 *  TEvent = class(TSignal)
 * // fields in model
 * SourceType: string;          // if SourceType in (0,1)
 * SignalRef: Word;
 * ShortName: string;
 * LongName: string;
 * Comment: string;
 * Ignore: string; // Field experssion, EventCancel rules here
 * Linenumber: Integer;
 */

public class Event extends Signal  {
    /**
     * Lowercase id is a separate field from the Id that BI_BO assigns through Signal. Setting one
     * leaves the other unchanged.
     */
    public int id = 0;
    public String SourceType = "";          // if SourceType in (0,1)
    public int SignalRef = 0;
    /**
     * Hides the ShortName declared higher up. Code that reads through a Signal reference sees the
     * other field.
     */
    public String ShortName = "";
    public String ShortNameOff = "";
    public String Comment = "";
    public String ReadOnly = "";            // Field experssion, EventCancel rules here
    public int Linenumber = 0;

}
