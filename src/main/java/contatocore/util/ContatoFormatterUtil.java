package contatocore.util;

import java.text.NumberFormat;

import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class ContatoFormatterUtil {

    /**
     * Formatador de Double no formato pt-BR, com separador de milhar e decimalSize casas decimais.
     */
    public static DefaultFormatterFactory getDoubleFormatterDecimalSize(int decimalSize) {
        NumberFormat format = NumberFormat.getNumberInstance(ContatoMaskFactory.PT_BR);
        format.setMinimumFractionDigits(decimalSize);
        format.setMaximumFractionDigits(decimalSize);
        NumberFormatter formatter = new NumberFormatter(format);
        formatter.setValueClass(Double.class);
        return new DefaultFormatterFactory(formatter);
    }
}
