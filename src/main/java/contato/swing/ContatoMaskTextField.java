/*
 * A centred formatted field with an optional MaskFormatter. On focus loss, blank text sets the
 * value to null. Otherwise the trimmed text is run through ContatoStringUtil.refina and padded
 * with zeros on the left or the right to qtdCaracteres by ContatoFormatUtil, if either padding is
 * on. That focus listener cannot be removed through removeFocusListener because of its marker
 * toString. Either padding setter turns one padding on and the other off.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;

import contatocore.util.ContatoFormatUtil;
import contatocore.util.ContatoStringUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class ContatoMaskTextField extends ContatoFormattedTextField implements ContatoClearComponent {

    /**
     * Both flags are false at first and after naoCompletarZeros; after either setter exactly one
     * of them is true.
     */
    private boolean completaZerosEsquerda;
    private boolean completaZerosDireita;
    /**
     * The target length for zero padding; 0 until it is set.
     */
    private int qtdCaracteres;

    public ContatoMaskTextField() {
        this(null);
    }

    /**
     * Without a mask, a DefaultFormatter commits the typed text as the value; typing inserts, as in
     * a plain text field.
     */
    public ContatoMaskTextField(String mask) {
        // A null mask selects the plain formatter in the else branch.
        if (mask != null) {
            // For an invalid mask pattern, setMask prints the stack trace and leaves the formatter
            // factory unchanged.
            setMask(mask);
        } else {
            DefaultFormatter formatter = new DefaultFormatter();
            formatter.setOverwriteMode(false);
            setFormatterFactory(new DefaultFormatterFactory(formatter));

        }
        setValue(null);
        // getToolTipText in the parent appends the current text below this label.
        setToolTipText("Campo formatado: ");
        setHorizontalAlignment(CENTER);

        this.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                // Text that is empty or only spaces sets the value to null.
                if (getText() == null || getText().trim().length() == 0) {
                    setValue(null);
                } else {
                    if (completaZerosEsquerda) {
                        // The text is set first and the value is then worked out again from that
                        // new text; with neither flag on, non-blank text is left as typed.
                        setText(ContatoFormatUtil.completaZerosEsquerda(ContatoStringUtil.refina(getText().trim()), qtdCaracteres));
                        setValue(ContatoFormatUtil.completaZerosEsquerda(ContatoStringUtil.refina(getText().trim()), qtdCaracteres));
                    } else if (completaZerosDireita) {
                        setText(ContatoFormatUtil.completaZerosDireita(ContatoStringUtil.refina(getText().trim()), qtdCaracteres));
                        setValue(ContatoFormatUtil.completaZerosDireita(ContatoStringUtil.refina(getText().trim()), qtdCaracteres));
                    }
                }
            }

            // Marker checked by removeFocusListener to keep this listener attached
            @Override
            public String toString() {
                return "naoRemover";
            }
        });
    }

    /**
     * Any listener whose toString returns "naoRemover" stays attached; every other listener is
     * removed as usual.
     */
    @Override
    public synchronized void removeFocusListener(FocusListener l) {
        if (l.toString() == null || !l.toString().equals("naoRemover")) {
            super.removeFocusListener(l);
        }
    }

    public void naoCompletarZeros() {
        completaZerosDireita = false;
        completaZerosEsquerda = false;
    }

    /**
     * setCompletaZerosEsquerda(false) turns right padding on rather than turning all padding off;
     * naoCompletarZeros turns both off.
     */
    public void setCompletaZerosEsquerda(boolean value) {
        completaZerosDireita = !value;
        completaZerosEsquerda = value;
    }

    /**
     * In the same way, false here turns left padding on.
     */
    public void setCompletaZerosDireita(boolean value) {
        completaZerosDireita = value;
        completaZerosEsquerda = !value;
    }

    public int getQtdCaracteres() {
        return qtdCaracteres;
    }

    public void setQtdCaracteres(int qtdCaracteres) {
        this.qtdCaracteres = qtdCaracteres;
    }

    private void setMask(String mascara) {
        try {
            MaskFormatter mask = new MaskFormatter(mascara);
            // The same MaskFormatter serves as the default, display and edit formatter, so the
            // mask looks the same whether or not the field has focus.
            DefaultFormatterFactory factory = new DefaultFormatterFactory(mask, mask, mask);
            setFormatterFactory(factory);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
