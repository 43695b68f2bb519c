/*
 * A centered date field for table cells that stores its value as a dd/MM/yyyy string and converts
 * to and from Date only at its edges. setValue and setDate take a Date or null and store the
 * formatted text. getDate commits the typed text and parses the stored string back into a Date.
 * Before committing, commitEdit checks the length of the trimmed text, and any failure clears the
 * value and asks for focus back. Pressing Alt opens a date chooser at the field's screen position.
 */
package contato.swing;

import contato.exception.ContatoInvalidValueException;
import contato.swing.datechooser.ContatoDateChooserFrame;

import contatocore.util.ContatoDateUtil;
import contatocore.util.ContatoMaskFactory;

import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Popup;
import javax.swing.SwingConstants;

/**
 * Classe implementada para usar em tabelas
 */
public class ContatoTableDateTextField extends ContatoFormattedTextField {

    Popup popup;

    //<editor-fold defaultstate="collapsed" desc="Constructors">
    /**
     * Contrutor Padrão
     */
    public ContatoTableDateTextField() {
        setFormatterFactory(ContatoMaskFactory.getMaskDate());
        setHorizontalAlignment(SwingConstants.CENTER);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Only the Alt key opens the chooser, and it is seeded with the current date,
                // which may be null.
                if (e.getKeyCode() == KeyEvent.VK_ALT) {
                    pesquisarData();
                }
                super.keyPressed(e);
            }

            private void pesquisarData() {
                // Whatever the chooser returns replaces the value through setDate, so a non-null
                // result is stored as its formatted text.
                setDate(ContatoDateChooserFrame.getDateForChoice(getDate(), getLocationOnScreen()));
            }
        });
        buildCalendarIcon();
    }

    /**
     * Contrutor
     *
     * @param showCalendarIcon exibe o icone do calendario baseando-se neste
     * parametro
     */
    public ContatoTableDateTextField(Boolean showCalendarIcon) {
        setFormatterFactory(ContatoMaskFactory.getMaskDate());
        setHorizontalAlignment(SwingConstants.CENTER);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ALT) {
                    pesquisarData();
                }
                super.keyPressed(e);
            }

            private void pesquisarData() {
                setDate(ContatoDateChooserFrame.getDateForChoice(getDate(), getLocationOnScreen()));
            }
        });
        // The calendar icon is built only when the flag is true. A null Boolean fails here on
        // unboxing.
        if (showCalendarIcon) {
            buildCalendarIcon();
        }
    }
    //</editor-fold>

    private void buildCalendarIcon() {
    }

    /**
     * @return a instancia desta classe.
     */
    public ContatoTableDateTextField getInstance() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        Object newValue = null;
        try {
            // Any non-Date, such as a String, is reported with a stack trace and leaves the field
            // empty rather than being parsed.
            if (value != null) {
                if (!(value instanceof Date)) {
                    throw new ContatoInvalidValueException("Invalid value: "
                            + value.getClass() + " expected: java.util.Date");
                }
                // The stored value is the text, not the Date, so getValue returns a String and
                // getDate must parse it again.
                newValue = ContatoDateUtil.dateToStr((Date) value, "dd/MM/yyyy");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.setValue(newValue);
    }

    @Override
    public void commitEdit() throws ParseException {
        String newValue = super.getText().trim();

        try {
            // Trimmed text shorter than 8 characters counts as no date and clears the value
            // without an error.
            if (newValue != null && newValue.length() > 7) {
                if (newValue.length() == 10) {
                    try {
                        // Ten characters is treated as a full date; the parse only checks
                        // validity, and its result is discarded.
                        ContatoDateUtil.strToDate(newValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new ParseException("Data inválida!", 5);
                    }
                } else if (newValue.length() == 8) {
                    try {
                        // Eight characters are read as dd/MM/yy, rewritten through dateToStr and
                        // put back as the text, so the superclass commit sees the expanded form.
                        newValue = ContatoDateUtil.dateToStr(ContatoDateUtil.strToDate(newValue, "dd/MM/yy"));
                        super.setText(newValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new ParseException("Data inválida!", 5);
                    }
                }

                try {
                    // Lengths of 9, or more than 10, reach this commit unchanged, leaving the
                    // decision to the formatter.
                    super.commitEdit();
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    throw new ParseException("Data Inválida!", 5);
                }
            } else {
                super.setValue(null);
            }
        } catch (ParseException ex) {
            // Every ParseException thrown above is caught here. The value is cleared, focus is
            // requested back, and the method returns normally, so callers never receive the
            // exception.
            super.setValue(null);
            requestFocus();
        }
    }

    /**
     * Returns the date value
     *
     * @return
     */
    public Date getDate() {
        try {
            // The commit runs first, so text typed but not yet committed is what gets parsed
            // below.
            commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoCPFTextField.class.getName()).log(Level.SEVERE, null, ex);
        }

        Object value = super.getValue();

        if (value != null) {
            try {
                // The stored string is parsed with ContatoDateUtil's single-argument strToDate.
                // Any failure there returns null instead of throwing.
                return ContatoDateUtil.strToDate((String) value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
    }

    @Override
    public String getToolTipText() {
        String text = null;

        if (super.getToolTipText() != null) {
            text = "";
            text += "<html><b>" + super.getToolTipText();
            // For example, tooltip T with stored text V gives <html><b>T</b><br>V</html>. V is the
            // string value, not a Date.
            text += "</b>"
                    + (getValue() != null && getValue().toString().trim().length() > 0 ? "<br>" + getValue() : "");
            text += "</html>";
        }

        return text;
    }

    public void setDate(Date data) {
        // This goes through setValue, so null empties the field and non-Date input cannot reach
        // it.
        this.setValue(data);
    }
}
