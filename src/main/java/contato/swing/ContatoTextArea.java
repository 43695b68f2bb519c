/*
 * Multi-line text area that records an access level in the integer client property "ACCESS": 0
 * read-only, 1 read-write, 2 read-write without update, -10 from setDontController. Every
 * constructor sets read-write and installs undo and redo, but only the no-argument constructor
 * also adds the basic popup menu. Spell checking runs only while the area has focus. setFixedSize
 * and setColuns both cap input length by swapping in a fixed-length document.
 */
package contato.swing;

import contato.constants.ContatoConstants;
import contato.controller.ContatoFixedLengthDocument;
import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;
import contato.swing.dictionary.JTextCompSpellChecker;
import contato.swing.textutilities.ContatoSwingTextUtilities;
import contato.util.ContatoTextUtilities;
import contato.util.FindAndReplace;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.FocusEvent;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.dts.spell.swing.utils.ErrorPopUpMenu;

/**
 * Text area.
 *
 */
public class ContatoTextArea extends JTextArea implements ContatoControllerComponent, ContatoClearComponent {

    private FindAndReplace findAndReplace;
    /**
     * Cache for getFrame; once a JFrame ancestor is found it is kept, and the parent chain is not
     * walked again.
     */
    private JFrame frame;


    /**
     * Class constructor.
     */
    public ContatoTextArea() {
        super();
        setReadWrite();
        ContatoTextUtilities.initBasicPopupTextMenu(this);
        ContatoSwingTextUtilities.initRedoAndUndo(this);




    }

    /**
     * Class constructor.
     *
     * @param doc
     */
    public ContatoTextArea(Document doc) {
        super(doc);
        setReadWrite();
        ContatoSwingTextUtilities.initRedoAndUndo(this);
    }

    /**
     * Class constructor.
     *
     * @param text
     */
    public ContatoTextArea(String text) {
        super(text);
        setReadWrite();
        ContatoSwingTextUtilities.initRedoAndUndo(this);
    }

    /**
     * Class constructor.
     *
     * @param rows
     * @param columns
     */
    public ContatoTextArea(int rows, int columns) {
        super(rows, columns);
        setReadWrite();
        ContatoSwingTextUtilities.initRedoAndUndo(this);
    }

    /**
     * Class constructor.
     *
     * @param text
     * @param rows
     * @param columns
     */
    public ContatoTextArea(String text, int rows, int columns) {
        super(text, rows, columns);
        setReadWrite();
        ContatoSwingTextUtilities.initRedoAndUndo(this);
    }

    /**
     * Class constructor.
     *
     * @param doc
     * @param text
     * @param rows
     * @param columns
     */
    public ContatoTextArea(Document doc, String text, int rows, int columns) {
        super(doc, text, rows, columns);
        setReadWrite();
        ContatoSwingTextUtilities.initRedoAndUndo(this);
    }

    /**
     * Define fixed text area size. Defines the maximum size of the informed
     * text is called.
     *
     * @param size
     */
    public void setFixedSize(int size) {
        // The current document and its text are replaced by a new fixed-length document; setColuns
        // does the same.
        setDocument(new ContatoFixedLengthDocument(size));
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
        setText(ContatoConstants.EMPTY);
    }

    @Override
    public String getToolTipText() {
        String text = null;
        if (super.getToolTipText() != null) {
            text = "";
            text += ("<html><b>" + super.getToolTipText());
            // Only the tooltip itself is shown, in bold; unlike the text fields, the area's
            // content is not appended.
            text += ("</b>");
            text += ("</html>");
        }
        return text;
    }

    @Override
    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    private Frame getFrame() {
        if (frame == null) {
            // Walks up from the direct parent and stops at the first JFrame. It returns null when
            // the area is not inside one, and a null result is searched for again on the next
            // call.
            Component comp = this.getParent();
            while (comp != null) {
                if (comp instanceof JFrame) {
                    frame = (JFrame) comp;
                    break;
                }
                comp = comp.getParent();
            }
        }
        return frame;
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {

        // On focus gain the spell checker is started, and the popup menu is passed to
        // ErrorPopUpMenu.cleanErrorPopupMenu, before the superclass processes the event. On loss
        // the checker is stopped, so checking runs only while this area has focus.
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            JTextCompSpellChecker.getInstance().startSpellCheck(this);
            ErrorPopUpMenu.cleanErrorPopupMenu(this.getComponentPopupMenu());
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            JTextCompSpellChecker.getInstance().stopSpellCheck(this);
        }
        super.processFocusEvent(e);
    }

    public String getText() {
        Document doc = getDocument();
        String txt;
        try {
            // Reads the whole document directly, from offset 0 for getLength() characters; null is
            // returned only if the document reports a BadLocationException.
            txt = doc.getText(0, doc.getLength());
        } catch (BadLocationException e) {
            txt = null;
        }
        return txt;
    }

    public void setColuns(int numColuns) {
        this.setDocument(new ContatoFixedLengthDocument(numColuns));
    }


}
