/*
 * A password field that stores its access mode in the "ACCESS" client property, set to 1 by every
 * constructor. Clearing empties its text, and a non-null tooltip is wrapped in bold HTML. On focus
 * gain and loss it selects all text and switches its background between COLOR_FOCUS_GAINED and the
 * background captured at construction.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class ContatoPasswordField extends JPasswordField implements ContatoControllerComponent, ContatoClearComponent,
        ColorFocus {

    Color def = null;

    public ContatoPasswordField() {
        setReadWrite();
        // Captured after the superclass constructor has run, so it holds the initial look-and-feel
        // background. Focus loss restores this value, which overwrites any background set later.
        def = getBackground();
    }

    public ContatoPasswordField(String text) {
        super(text);
        setReadWrite();
        def = getBackground();
    }

    public ContatoPasswordField(int columns) {
        super(columns);
        setReadWrite();
        def = getBackground();
    }

    public ContatoPasswordField(String text, int columns) {
        super(text, columns);
        setReadWrite();
        def = getBackground();
    }

    public ContatoPasswordField(Document doc, String text, int columns) {
        super(doc, text, columns);
        setReadWrite();
        def = getBackground();
    }

    @Override
    public void setReadOnly() {
        putClientProperty("ACCESS", 0);
    }

    @Override
    public void setReadWrite() {
        putClientProperty("ACCESS", 1);
    }

    @Override
    public void setReadWriteDontUpdate() {
        putClientProperty("ACCESS", 2);
    }

    @Override
    public void clear() {
        setText(null);
    }

    @Override
    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    @Override
    public String getToolTipText() {
        // A null tooltip stays null, so no tooltip is shown. For example, "Password" becomes
        // "<html><b>Password</b></html>".
        String text = null;
        if (super.getToolTipText() != null) {
            text = "";
            text += "<html><b>" + super.getToolTipText();
            text += "</b>";
            text += "</html>";
        }
        return text;
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        // The superclass runs first so that normal focus handling and focus listeners act before
        // the selection and colour change.
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            selectAll();
            changeCollorFocusGained();
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            selectAll();

            changeCollorFocusLost();
        }
    }

    @Override
    public void changeCollorFocusGained() {
        setBackground(COLOR_FOCUS_GAINED);
    }

    @Override
    public void changeCollorFocusLost() {
        setBackground(def);
    }
}
