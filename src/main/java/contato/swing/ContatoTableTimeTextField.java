/*
 * Formatted field for an hour and minute in table cells, storing its value as HH:mm text. setValue
 * formats a Date, commitEdit checks the typed text and commits it through the superclass, and
 * getDate commits and parses the text back into a Date. Bad input clears the value.
 */
package contato.swing;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoMaskFactory;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

public class ContatoTableTimeTextField extends ContatoMaskTextField {

    public ContatoTableTimeTextField() {
        super();
        setFormatterFactory(ContatoMaskFactory.getMaskTimeWithoutSeconds());
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public void setValue(Object value) {
        Object newValue = null;
        try {
            if (value != null) {
                if (!(value instanceof Date)) {
                    // Unlike in the date-time field, a non-Date value is not rejected: it is
                    // passed to the superclass unchanged, so text already in HH:mm form can be set
                    // directly.
                    newValue = value;
                } else {
                    newValue = ContatoDateUtil.dateToStr((Date) value, "HH:mm");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.setValue(newValue);
    }

    public void commitEdit() throws ParseException {
        String newValue = super.getText().trim();
        try {
            // HH:mm is exactly 5 characters, and other lengths clear the value. A failed check or
            // commit below is caught by the outer catch, which resets to null and asks for focus
            // instead of throwing.
            if (newValue != null && newValue.length() == 5) {
                try {
                    ContatoDateUtil.strToDate(newValue, "HH:mm");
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
                // A value that is not a String, such as one passed through setValue unchanged,
                // fails the cast inside this try, so the method returns null.
                return ContatoDateUtil.strToDate((String) value, "HH:mm");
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
