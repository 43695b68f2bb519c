/*
 * A formatted field holding a state registration number as a String, checked by
 * ContatoIsValid.testUfInscricaoEstadual against the state code set through setUf. "ISENTO", in
 * any letter case, is accepted without that check. validar checks the committed value and returns
 * a boolean, getValidValue checks the text and throws when it fails, and getString returns the
 * value.
 */
package contato.swing;

import contato.exception.ContatoInscricaoEstadualException;

import contatocore.util.ContatoIsValid;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

public class ContatoInscricaoEstadualTextField extends ContatoFormattedTextField {

    private String uf;

    public ContatoInscricaoEstadualTextField() {
        // A String formatter, so typed text commits to the value.
        setFormatterFactory(new DefaultFormatterFactory(new DefaultFormatter()));
        setHorizontalAlignment(CENTER);
    }

    /**
     * A null value gives false and "isento" in any case gives true; any other value returns the
     * result of testUfInscricaoEstadual with the current uf, which may throw.
     */
    public boolean validar() throws ContatoInscricaoEstadualException {
        Object value = getValue();

        if (value != null) {
            if (!((String) value).toUpperCase().equals("ISENTO")) {
                return ContatoIsValid.testUfInscricaoEstadual((String) value, getUf());
            }
            return true;
        }
        return false;
    }

    /**
     * Commits through the parent's commitEdit, which sets the value to null on a parse failure;
     * the failure is logged and the check then runs on the text, which is returned unchecked if it
     * is null.
     */
    public String getValidValue() throws ContatoInscricaoEstadualException {
        try {
            super.commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoCPFTextField.class.getName()).log(Level.SEVERE, null, ex);
        }
        String value = getText();

        if (value != null) {
            if (!value.toUpperCase().equals("ISENTO")) {
                if (!ContatoIsValid.testUfInscricaoEstadual(value, getUf())) {
                    throw new ContatoInscricaoEstadualException();
                }
            }
        }

        return value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    /**
     * Unlike the parent, this returns the committed value rather than the text, so it is null when
     * nothing valid has been committed.
     */
    @Override
    public String getString() {
        try {
            commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoCepTextField.class.getName()).log(Level.SEVERE, null, ex);
        }
        return (String) getValue();
    }
}
