package com.dalnomex.altey01mobile.base.model;

import java.util.ArrayList;

/**
 * Base of all record types. Because it extends Signal, every record also carries the signal fields
 * and is a ViewModel.
 */
public class ProtCommonRecord extends Signal {

    public ArrayList<StringWithAttr> detailContent = new ArrayList<>(); // общий заголовок (lv+tv+text)
    /**
     * Each inner list is one block of lines. The outer list starts empty.
     */
    public ArrayList<ArrayList<StringWithAttr>> allProtText = new ArrayList<>();
    // полная расшифровка (по частям и суммарная)
    public int nom;
    public long number = 0;
    public int indexInList = 0;
    public long timestampms = 0;

    // все эти параметры лучше заполнить из базы, используя индекс нажатой строки в lv
    // или порядок в lv, чтобы можно было искать предыдущий и последующий
    public float[] AOSBefore = new float[6];
    public float[] AOSAfter = new float[6];
    public float[] MaxCurrent = new float[3];

    // для полных страниц часть параметров сверху вообще не заполняем
    public boolean flagLoadFullProt = false;

}
