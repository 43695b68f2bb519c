/*
 * Converts between dates and text. Parsing delegates to ContatoRangeDateField, and formatting uses
 * SimpleDateFormat with that class's pt-BR locale.
 */
package contatocore.util;

import contato.swing.ContatoRangeDateField;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ContatoDateUtil {

    public static Date strToDate(String strDate) {
        return ContatoRangeDateField.strToDate(strDate);
    }

    public static Date strToDate(String strDate, String pattern) {
        return ContatoRangeDateField.strToDate(strDate, pattern);
    }

    public static String dateToStr(Date date) {
        // The default pattern is ContatoRangeDateField.DD_MM_YYYY_CLASSIC.
        return dateToStr(date, ContatoRangeDateField.DD_MM_YYYY_CLASSIC);
    }

    /**
     * Uma data nula dá null.
     */
    public static String dateToStr(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe, and
        // none is shared here.
        return date == null ? null : new SimpleDateFormat(pattern, ContatoRangeDateField.PT_BR_LOCALE).format(date);
    }
}
