package com.dalnomex.altey01mobile.base.model;

public class StringWithAttr {
    public String text = ""; // текстовая часть строки
    public String attr = ""; // признак для раскрашивания строки (или объекта), попавшей в правильный поиск

    /**
     * Fields default to empty strings, so this constructor and the one-argument one never leave
     * text or attr null. Null arguments are stored as given.
     */
    public StringWithAttr() {
    }

    public StringWithAttr(String text) {
        this.text = text;
    }

    public StringWithAttr(String text, String attr) {
        this.text = text;
        this.attr = attr;
    }
}
