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

    static final Locale PT_BR = new Locale("pt", "BR");

    public static DefaultFormatterFactory getDefaultLongFormatter() {
        return getDefaultLongFormatter(NumberFormat.getIntegerInstance(PT_BR).getMaximumIntegerDigits());
    }

    public static DefaultFormatterFactory getDefaultLongFormatter(int integerDigits) {
        NumberFormat format = NumberFormat.getIntegerInstance(PT_BR);
        format.setMaximumIntegerDigits(integerDigits);
        NumberFormatter formatter = new NumberFormatter(format);
        formatter.setValueClass(Long.class);
        return new DefaultFormatterFactory(formatter);
    }

    public static DefaultFormatterFactory getDefaultDoubleFormatter() {
        return ContatoFormatterUtil.getDoubleFormatterDecimalSize(2);
    }

    public static DefaultFormatterFactory getMaskPeriod() {
        return getMask("##/####");
    }

    public static DefaultFormatterFactory getMaskDate() {
        return getMask("##/##/####");
    }

    public static DefaultFormatterFactory getMaskDateTime() {
        return getMask("##/##/####-##:##");
    }

    public static DefaultFormatterFactory getMaskTimeWithoutSeconds() {
        return getMask("##:##");
    }

    public static DefaultFormatterFactory getMaskPhone() {
        return getMask("(##) #####-####");
    }

    private static DefaultFormatterFactory getMask(String mascara) {
        try {
            return new DefaultFormatterFactory(new MaskFormatter(mascara));
        } catch (ParseException e) {
            throw new IllegalArgumentException(mascara, e);
        }
    }
}
