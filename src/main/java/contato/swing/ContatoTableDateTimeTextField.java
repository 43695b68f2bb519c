/*
 * Formatted field for a date plus time in table cells. It keeps its value as text in the
 * dd/MM/yyyy-HH:mm form, not as a Date. setValue and setDate turn a Date into that text, and
 * commitEdit checks the typed text before handing it to the superclass. getDate commits and then
 * parses the stored text back into a Date; invalid or incomplete input clears the value instead of
 * raising an error.
 */
package contato.swing;

import contato.exception.ContatoInvalidValueException;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoMaskFactory;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

public class ContatoTableDateTimeTextField extends ContatoMaskTextField {

    public ContatoTableDateTimeTextField() {
        super();
        setFormatterFactory(ContatoMaskFactory.getMaskDateTime());
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public void setValue(Object value) {
        Object newValue = null;
        try {
            if (value != null) {
                if (!(value instanceof Date)) {
                    // A non-Date value is rejected here, but the catch below only prints the
                    // exception, so the field ends up with a null value.
                    throw new ContatoInvalidValueException("Invalid value: " + value.getClass() + " expected: java.util.Date");
                }
                // The pattern is 16 characters long (2+1+2+1+4+1+2+1+2), which is the exact length
                // commitEdit requires.
                newValue = ContatoDateUtil.dateToStr((Date) value, "dd/MM/yyyy-HH:mm");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.setValue(newValue);
    }

    public void commitEdit() throws ParseException {
        String newValue = super.getText().trim();
        try {
            // Any other trimmed length clears the value. Every ParseException thrown below is
            // caught by the outer catch, which resets to null and requests focus, so this method
            // never passes one to its caller.
            if (newValue != null && newValue.length() == 16) {
                try {
                    ContatoDateUtil.strToDate(newValue, "dd/MM/yyyy-HH:mm");
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ParseException("Data inválida!", 5);
                }
                try {
                    super.commitEdit();
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    throw new ParseException("Data Inválida!", 5);
                }

            } else {
                super.setValue(null);

            }
        } catch (ParseException ex) {
            super.setValue(null);
            requestFocus();
        }
    }

    public Date getDate() {
        try {
            commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoCPFTextField.class.getName()).log(Level.SEVERE, null, ex);
        }
        Object value = super.getValue();
        if (value != null) {
            try {
                // The cast expects the text stored by setValue; a failed cast or parse is printed
                // and the method returns null.
                return ContatoDateUtil.strToDate((String) value, "dd/MM/yyyy-HH:mm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getToolTipText() {
        String text = null;
        if (super.getToolTipText() != null) {
            text = "";
            text += ("<html><b>" + super.getToolTipText());
            text += ("</b>" + ((getValue() != null && getValue().toString().trim().length() > 0) ? ("<br>" + getValue()) : ""));
            text += ("</html>");
        }
        return text;
    }

    public void setDate(Date data) {
        setValue(data);
    }

}
