package contato.controller;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento que nunca guarda mais que max caracteres: o que passa do limite é descartado.
 */
public class ContatoFixedLengthDocument extends PlainDocument {

    private final int max;

    public ContatoFixedLengthDocument(int max) {
        this.max = max;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        int livre = max - getLength();
        if (str != null && livre > 0) {
            super.insertString(offs, str.length() > livre ? str.substring(0, livre) : str, a);
        }
    }
}
