/*
 * A formatted field for a month-and-year period whose value is kept as an "MM/yyyy" string.
 * setValue accepts a Date or such a string and stores the formatted text. getPeriod commits the
 * typed text and parses it back to a Date, and getInitialDate and getFinalDate widen that Date to
 * the start and end of its month. commitEdit treats any text that is not seven characters long, or
 * that does not parse, as an empty value.
 */
package contato.swing;

import contato.exception.ContatoInvalidValueException;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoMaskFactory;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ContatoPeriodTextField extends ContatoFormattedTextField {

    public ContatoPeriodTextField() {
        setFormatterFactory(ContatoMaskFactory.getMaskPeriod());
        setHorizontalAlignment(CENTER);
    }

    public Date getInitialDate() {
        if (getPeriod() != null) {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(getPeriod());
            // Only the day is set to 1; the time fields keep whatever the parsed Date carried.
            g.set(Calendar.DAY_OF_MONTH, 1);
            return g.getTime();
        } else {
            return null;
        }
    }

    public Date getFinalDate() {
        if (getPeriod() != null) {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(getPeriod());
            // Uses the real length of that month: for 02/2024 the day becomes 29, and the steps
            // below then set 23:59:59.999.
            g.set(Calendar.DAY_OF_MONTH, g.getActualMaximum(Calendar.DAY_OF_MONTH));
            g.set(Calendar.HOUR_OF_DAY, g.getActualMaximum(Calendar.HOUR_OF_DAY));
            g.set(Calendar.MINUTE, g.getActualMaximum(Calendar.MINUTE));
            g.set(Calendar.SECOND, g.getActualMaximum(Calendar.SECOND));
            g.set(Calendar.MILLISECOND, g.getActualMaximum(Calendar.MILLISECOND));
            return g.getTime();
        } else {
            return null;
        }
    }

    public Date getPeriod() {
        try {
            // Committing first makes the typed but uncommitted text the value that gets parsed.
            // The override catches its own parse errors, so an invalid entry arrives below as a
            // null value rather than an exception.
            commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoPeriodTextField.class.getName()).log(Level.SEVERE, null, ex);
        }

        Object value = super.getValue();
        if (value != null) {
            try {
                // If parsing fails, the error is printed and the method falls through to return
                // null.
                return ContatoDateUtil.strToDate((String) value, "MM/yyyy");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return null;
    }

    public void setPeriod(Date data) {
        setValue(data);
    }

    @Override
    public void setValue(Object value) {
        Object newValue = null;
        try {
            if (value != null) {
                if (value instanceof String) {
                    // Parsing a String first means "03/2024", or a Date on any day of March 2024,
                    // is stored as "03/2024". Any other type throws, that exception is caught
                    // below, and the field is set to null.
                    value = ContatoDateUtil.strToDate((String) value, "MM/yyyy");
                }
                if (!(value instanceof Date)) {
                    throw new ContatoInvalidValueException("Invalid value: " + value.getClass()
                            + " expected: java.util.Date");
                } else {
                    newValue = ContatoDateUtil.dateToStr((Date) value, "MM/yyyy");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.setValue(newValue);
    }

    @Override
    public void commitEdit() throws ParseException {
        // Seven characters is the length of "MM/yyyy", for example "03/2024". Any other length,
        // including an empty field after trim, sets the value to null.
        String newValue = super.getText().trim();
        try {

            if ((newValue != null) && (newValue.length() == 7)) {
                try {
                    // Checks the text as a date before the formatter commits, so the formatter
                    // never receives text that fails to parse as "MM/yyyy".
                    ContatoDateUtil.strToDate(newValue, "MM/yyyy");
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
            // Every parse failure ends here: the value is cleared and focus returns to the field.
            // Nothing is rethrown, so callers never receive a ParseException.
            super.setValue(null);
            requestFocus();
        }
    }
}
