/*
 * Phone-number field using the phone mask from ContatoMaskFactory, centred, whose getString
 * commits pending input before reading the value.
 */
package contato.swing;

import contatocore.util.ContatoMaskFactory;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class ContatoTelefoneTextField extends ContatoFormattedTextField {

    public ContatoTelefoneTextField() {
        super();
        setFormatterFactory(ContatoMaskFactory.getMaskPhone());
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public String getString() {
        try {
            // A rejected edit is ignored here, so the value returned is the last one committed or
            // set.
            commitEdit();
        } catch (ParseException e) {
        }
        return (String) getValue();
    }

}
