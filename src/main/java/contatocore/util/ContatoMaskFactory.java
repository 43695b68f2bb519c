/*
 * Builds formatter factories for JFormattedTextField: Long and Double number formatters in the
 * pt-BR locale, and fixed MaskFormatter masks in which each # accepts one digit.
 */
package contatocore.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

/**
 * Fábricas de formatadores dos campos: números no formato pt-BR e máscaras fixas.
 */
public class ContatoMaskFactory {

    /**
     * Package-private so that ContatoFormatterUtil formats with the same locale.
     */
    static final Locale PT_BR = new Locale("pt", "BR");

    public static DefaultFormatterFactory getDefaultLongFormatter() {
        // With no argument, the limit is the integer format's maximum integer digits; when that is
        // 19 or more, no minimum or maximum is set.
        return getDefaultLongFormatter(NumberFormat.getIntegerInstance(PT_BR).getMaximumIntegerDigits());
    }

    /**
     * Um valor com mais de integerDigits dígitos é recusado como edição inválida, não cortado.
     */
    public static DefaultFormatterFactory getDefaultLongFormatter(int integerDigits) {
        NumberFormatter formatter = new NumberFormatter(NumberFormat.getIntegerInstance(PT_BR));
        formatter.setValueClass(Long.class);
        // Below 19 digits, 10 to that power minus 1 fits in a long. For integerDigits 3 the limit
        // is 1000 - 1 = 999, so only values from -999 to 999 are accepted.
        if (integerDigits < 19) {
            long limite = (long) Math.pow(10, integerDigits) - 1;
            formatter.setMinimum(-limite);
            formatter.setMaximum(limite);
        }
        return new DefaultFormatterFactory(formatter);
    }

    public static DefaultFormatterFactory getDefaultDoubleFormatter() {
        // Two decimal places, through the shared pt-BR Double formatter.
        return ContatoFormatterUtil.getDoubleFormatterDecimalSize(2);
    }

    public static DefaultFormatterFactory getMaskPeriod() {
        return getMask("##/####");
    }

    public static DefaultFormatterFactory getMaskDate() {
        return getMask("##/##/####");
    }

    public static DefaultFormatterFactory getMaskDateTime() {
        // Date and time joined by a hyphen, for example 05/03/2024-14:30.
        return getMask("##/##/####-##:##");
    }

    public static DefaultFormatterFactory getMaskTimeWithoutSeconds() {
        return getMask("##:##");
    }

    public static DefaultFormatterFactory getMaskPhone() {
        return getMask("(##) #####-####");
    }

    /**
     * Every mask here is a constant, so a ParseException is rethrown as an unchecked
     * IllegalArgumentException that carries the mask text.
     */
    private static DefaultFormatterFactory getMask(String mascara) {
        try {
            return new DefaultFormatterFactory(new MaskFormatter(mascara));
        } catch (ParseException e) {
            throw new IllegalArgumentException(mascara, e);
        }
    }
}
