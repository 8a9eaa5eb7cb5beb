/*
 * Holds two fixed lookup tables, each an array of SignItem objects built from a first integer, a
 * second integer and a Russian text label. No logic lives here; the arrays are filled once when
 * the class is initialised and read by other code through the static fields. In every entry of
 * both tables the second integer lies between 0 and 15. No pair of first and second integers
 * repeats within either table, so a pair picks out at most one label.
 */
package com.dalnomex.altey01mobile.ui.connect;

/**
 * Only static fields, so callers use the tables directly without creating an instance.
 */
public class signals {

    /**
     * 69 entries whose first integer runs from 0x142 to 0x146; 0x142 covers seconds 0x09 to 0x0F,
     * 0x143 to 0x145 each cover all sixteen values 0x00 to 0x0F, and 0x146 covers 0x00 to 0x0D.
     * Array position follows numeric order until the final two entries: (0x146, 0x08) and (0x146,
     * 0x09) come after (0x146, 0x0D), so an array index cannot be computed from the pair and a
     * lookup has to compare both integers. The field is public, static and not final, so any code
     * can replace the array or its elements, and every reader sees the change.
     */
    public static SignItem triggersList[] = {
            new SignItem(0x142, 0x09, "Срабатывание сигнализации"),
            new SignItem(0x142, 0x0A, "АБ перенапряжение"),
            new SignItem(0x142, 0x0B, "АБ разряжена"),
            new SignItem(0x142, 0x0C, "АБ замерзла"),
            new SignItem(0x142, 0x0D, "АБ перегрета"),
            new SignItem(0x142, 0x0E, "Повышенное напряжение питания"),
            new SignItem(0x142, 0x0F, "Низкое напряжение питания"),
            new SignItem(0x143, 0x00, "Низкое напряжение на инверторе"),
            new SignItem(0x143, 0x01, "Высокое напряжение на выходе ВЗУ"),
            new SignItem(0x143, 0x02, "ВЗУ заблокирован"),
            new SignItem(0x143, 0x03, "Неуспешная смена группы"),
            new SignItem(0x143, 0x04, "Потеря ВЗУ в группе"),
            new SignItem(0x143, 0x05, "Потеря ВЗУ двух групп"),
            new SignItem(0x143, 0x06, "Недостаточная мощность сети"),
            new SignItem(0x143, 0x07, "Перегрузка по мощности"),
            new SignItem(0x143, 0x08, "Блокирование ВЗУ по мощности"),
            new SignItem(0x143, 0x09, "Неисправность АЦП/ЦАП по U"),
            new SignItem(0x143, 0x0A, "Неисправность АЦП/ЦАП по I"),
            new SignItem(0x143, 0x0B, "Обрыв цепей АБ"),
            new SignItem(0x143, 0x0C, "Отказ вентилятора ВЗУ"),
            new SignItem(0x143, 0x0D, "Перегрев ВЗУ"),
            new SignItem(0x143, 0x0E, "Земля в сети предупр сигн."),
            new SignItem(0x143, 0x0F, "Земля в сети авар. сигн."),
            new SignItem(0x144, 0x00, "Авар. откл. ЗА"),
            new SignItem(0x144, 0x01, "Авар. откл. ЗА АБ"),
            new SignItem(0x144, 0x02, "Авар. откл. ЗА 1 гр. ВЗУ"),
            new SignItem(0x144, 0x03, "Авар. откл. ЗА 2 гр. ВЗУ"),
            new SignItem(0x144, 0x04, "Авар. откл. ЗА ОП"),
            new SignItem(0x144, 0x05, "Авар. откл. ЗА ОП 1"),
            new SignItem(0x144, 0x06, "Авар. откл. ЗА ОП 2"),
            new SignItem(0x144, 0x07, "Авар. откл. ЗА ОП 3"),
            new SignItem(0x144, 0x08, "Авар. откл. ЗА ОП 4"),
            new SignItem(0x144, 0x09, "Авар. откл. ЗА ОП 5"),
            new SignItem(0x144, 0x0A, "Авар. откл. ЗА ОП 6"),
            new SignItem(0x144, 0x0B, "Авар. откл. ЗА ОП 7"),
            new SignItem(0x144, 0x0C, "Авар. откл. ЗА ОП 8"),
            new SignItem(0x144, 0x0D, "Авар. откл. ЗА ОП 9"),
            new SignItem(0x144, 0x0E, "Авар. откл. ЗА ОП 10"),
            new SignItem(0x144, 0x0F, "Авар. откл. ЗА ОП 11"),
            new SignItem(0x145, 0x00, "Авар. откл. ЗА ОП 12"),
            new SignItem(0x145, 0x01, "Авар. откл. ЗА ОП 13"),
            new SignItem(0x145, 0x02, "Авар. откл. ЗА ОП 14"),
            new SignItem(0x145, 0x03, "Авар. откл. ЗА ОП 15"),
            new SignItem(0x145, 0x04, "Авар. откл. ЗА ОП 16"),
            new SignItem(0x145, 0x05, "Авар. откл. ЗА ОП 17"),
            new SignItem(0x145, 0x06, "Авар. откл. ЗА ОП 18"),
            new SignItem(0x145, 0x07, "Авар. откл. ЗА ОП 19"),
            new SignItem(0x145, 0x08, "Авар. откл. ЗА ОП 20"),
            new SignItem(0x145, 0x09, "Авар. откл. ЗА 1 секции"),
            new SignItem(0x145, 0x0A, "Авар. откл. ЗА 2 секции"),
            new SignItem(0x145, 0x0B, "Перекос U полюсов  сигн."),
            new SignItem(0x145, 0x0C, "Повышенное напр. 1 секции"),
            new SignItem(0x145, 0x0D, "Повышенное напр. 2 секции"),
            new SignItem(0x145, 0x0E, "Пониженное напр. 1 секции"),
            new SignItem(0x145, 0x0F, "Пониженное напр. 2 секции"),
            new SignItem(0x146, 0x00, "Пульсации на 1 секции"),
            new SignItem(0x146, 0x01, "Пульсации на 2 секции"),
            new SignItem(0x146, 0x02, "Снижение заряда АБ"),
            new SignItem(0x146, 0x03, "Снижение емкости АБ"),
            new SignItem(0x146, 0x04, "Высокие пульсации U на АБ"),
            new SignItem(0x146, 0x05, "Срабатывание АВР"),
            new SignItem(0x146, 0x06, "Мониторинг АБ пред. сигн."),
            new SignItem(0x146, 0x07, "Мониторинг АБ авар. сигн."),
            new SignItem(0x146, 0x0A, "Неиспр. цепь готовность"),
            new SignItem(0x146, 0x0B, "Неиспр. цепь резерв готов"),
            new SignItem(0x146, 0x0C, "Неиспр. цепь работа"),
            new SignItem(0x146, 0x0D, "НЕРВ неиспр."),
            new SignItem(0x146, 0x08, "ВЗУ неисправен"),
            new SignItem(0x146, 0x09, "ВЗУ отказ"),
            };

    /**
     * 34 entries whose first integer is written as 0x390 plus an offset of 0, 1 or 2, giving
     * 0x390, 0x391 and 0x392. The second integers mix decimal and hex literals; for example 7 and
     * 0x07 are the same value. Some second values have no entry: 0x390 has none for 0, 2, 9 to
     * 0x0C and 0x0F, and 0x392 has none for 5 or for 10 to 15. A lookup for one of these pairs
     * finds no label in this table. Like triggersList, the field is public, static and not final,
     * so it can be reassigned or changed from any code.
     */
    public static SignItem diagnosticList[] = {

        new SignItem(0x390, 1, "Неиспр. АЦП МК"),
        new SignItem(0x390, 0x03, "Неиспр. CAN"),
        new SignItem(0x390, 0x04, "Неиспр. резонатора"),
        new SignItem(0x390, 0x05, "Неиспр. NAND"),
        new SignItem(0x390, 0x06, "Неиспр. RTC"),
        new SignItem(0x390, 7, "Ошибка версии калибр."),
        new SignItem(0x390, 8, "Калибровка не задана"),
        new SignItem(0x390, 0x0D, "Неиспр. НЕРВ"),
        new SignItem(0x390, 0x0E, "Ошибка даты/времени"),
        new SignItem(0x390 + 1, 0, "Ошибка версии уставок"),
        new SignItem(0x390 + 1, 1, "Ошибка CRC счетчиков"),
        new SignItem(0x390 + 1, 2, "Ошибка CRC завод. уст."),
        new SignItem(0x390 + 1, 3, "Неиспр. ионистра"),
        new SignItem(0x390 + 1, 4, "Неиспр. темп. АБ"),
        new SignItem(0x390 + 1, 5, "Неиспр. темп. МК"),
                new SignItem(0x390 + 1, 6, "Неиспр. темп. транз."),
        new SignItem(0x390 + 1, 7, "Неиспр. темп. диода"),
        new SignItem(0x390 + 1, 8, "Неиспр. Uвход"),
        new SignItem(0x390 + 1, 9, "Неиспр. Uвход выпр"),
        new SignItem(0x390 + 1, 10, "Неиспр. Uаб"),
        new SignItem(0x390 + 1, 11, "Неиспр. Uвзу"),
        new SignItem(0x390 + 1, 12, "Неиспр. Iвзу груб"),
        new SignItem(0x390 + 1, 13, "Неиспр. Iвзу точн"),
        new SignItem(0x390 + 1, 14, "Неиспр. БП 12 В"),
        new SignItem(0x390 + 1, 15, "Неиспр. рез. БП 12 В"),
        new SignItem(0x390 + 2, 0, "Неиспр. БП 5 В"),
                new SignItem(0x390 + 2, 1, "Неиспр. питания 5 В"),
        new SignItem(0x390 + 2, 2, "Неиспр. питания 3.3 В"),
            new SignItem(0x390 + 2, 3, "Неиспр. питания 24 В"),
                new SignItem(0x390 + 2, 4, "Неиспр. ООС по U"),
                new SignItem(0x390 + 2, 6, "Неиспр. диодного моста"),
        new SignItem(0x390 + 2, 7, "Неиспр. АЦП/ЦАП U"),
        new SignItem(0x390 + 2, 8, "Неиспр. АЦП/ЦАП I"),
        new SignItem(0x390 + 2, 9, "Неисправность вентилятора")

    };


}
