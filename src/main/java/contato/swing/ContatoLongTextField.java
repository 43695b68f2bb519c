/*
 * A right-aligned formatted field that holds a Long, using the formatter factory from
 * ContatoMaskFactory. It starts at 0 and clears back to 0. setValue keeps only Long or null and
 * stores null for any other type. When verifyValor is on, each focus event commits the entry and
 * resets a negative value to 0 with an error dialog.
 */
package contato.swing;

import contato.dialog.ContatoDialogsHelper;
import contato.exception.ContatoInvalidValueException;

import contatocore.util.ContatoMaskFactory;

import java.awt.event.FocusEvent;
import java.text.ParseException;

public class ContatoLongTextField extends ContatoFormattedTextField {

    private boolean verifyValor = false;

    public ContatoLongTextField() {
        setFormatterFactory(ContatoMaskFactory.getDefaultLongFormatter());
        setValue(0l);
        setHorizontalAlignment(RIGHT);
    }

    /**
     * integerDigits goes to the ContatoMaskFactory formatter; otherwise the field is the same as
     * with the no-argument constructor.
     */
    public ContatoLongTextField(int integerDigits) {
        setFormatterFactory(ContatoMaskFactory.getDefaultLongFormatter(integerDigits));
        setValue(0l);
        setHorizontalAlignment(RIGHT);
    }

    /**
     * Commits first so that the typed digits become the value; because the parent's commitEdit
     * sets the value to null on a parse failure, a bad entry returns null.
     */
    public Long getLong() {
        try {
            commitEdit();
        } catch (ParseException e) {
        }
        return (Long) getValue();
    }

    public void setLong(Long number) {
        setValue(number);
    }

    /**
     * setValue(5L) stores 5, while setValue(5) passes an Integer, so it prints a stack trace and
     * stores null; the exception is thrown and caught inside this method, so callers never see it.
     */
    @Override
    public void setValue(Object value) {
        Long newValue = null;
        if (value != null) {
            try {
                if (value instanceof Long) {
                    newValue = (Long) value;
                } else {
                    throw new ContatoInvalidValueException("Invalid value: " + value.getClass() + " expected: java.util.Long");
                }
            } catch (ContatoInvalidValueException ex) {
                ex.printStackTrace();
            }
        }
        super.setValue(newValue);
    }

    @Override
    public void clear() {
        // Resets to 0 instead of the parent's null value and null text.
        setValue(0l);
    }

    /**
     * With verifyValor on, a negative value on any focus event shows an error and resets the field
     * to 0. An empty or unparseable field (null) is left as it is.
     */
    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        if (isVerifyValor() == true) {
            // getLong commits on every focus event, whether focus is gained or lost.
            Long valor = getLong();
            if (valor != null && valor < 0) {
                ContatoDialogsHelper.showError("Valor inválido!");
                setLong(0l);
            }
        }
    }

    public boolean isVerifyValor() {
        return verifyValor;
    }

    public void setVerifyValor(boolean verifyValor) {
        this.verifyValor = verifyValor;
    }
}
