/*
 * A formatted text field that the other fields extend. It adds Ctrl+Z and Ctrl+Y undo and redo
 * over its document, selects all and changes the background when focus arrives, and restores the
 * background when focus leaves. It commits or reverts when focus is lost, clears the value when a
 * commit fails, and raises any preferred or minimum size below 30 by 25 to that floor. Its tooltip
 * shows the current text under the set tooltip, and it stores the numbers 0, 1, 2 and -10 under
 * the "ACCESS" client property.
 */
package contato.swing;

import contato.controller.ContatoFixedLengthDocument;
import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;
import contato.util.ContatoTextUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class ContatoFormattedTextField extends JFormattedTextField implements ContatoControllerComponent, ContatoClearComponent, ColorFocus {

    /**
     * The background as it was at the end of the constructor, put back on each focus loss.
     */
    Color def = null;
    @SuppressWarnings("FieldMayBeFinal")
    private Integer MIN_HEIGHT = 25;
    @SuppressWarnings("FieldMayBeFinal")
    private Integer MIN_WIDTH = 30;

    public ContatoFormattedTextField() {
        // Undo is bound to the document present at this moment.
        initRedoAndUndo();
        // These sizes pass through the overridden setters, so 70 by 18 is stored as 70 by 25.
        setPreferredSize(new Dimension(70, 18));
        setMinimumSize(new Dimension(70, 18));
        setReadWrite();
        setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        ContatoTextUtilities.initBasicPopupTextMenu(this);
        // Captured last, after the other setup, so that focus loss returns to this colour.
        def = getBackground();
    }

    /**
     * Replaces the document with a ContatoFixedLengthDocument of the given size; the text in the
     * old document is not carried over.
     */
    public void setFixedSize(int size) {
        setDocument(new ContatoFixedLengthDocument(size));
    }

    private void initRedoAndUndo() {
        // A single UndoManager per field, shared by the edit listener and both key actions.
        final UndoManager undo = new UndoManager();
        Document doc = this.getDocument();

        doc.addUndoableEditListener(new UndoableEditListener() {

            public void undoableEditHappened(UndoableEditEvent evt) {
                undo.addEdit(evt.getEdit());
            }
        });

        this.getActionMap().put("Undo", new AbstractAction("Undo") {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // canUndo is checked first, so pressing Ctrl+Z with nothing to undo does
                    // nothing; a CannotUndoException is ignored.
                    if (undo.canUndo()) {
                        undo.undo();
                    }
                } catch (CannotUndoException e) {
                }
            }
        });
        // The no-argument getInputMap is the WHEN_FOCUSED map, so the keys act only while this
        // field has focus.
        this.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "Undo");

        this.getActionMap().put("Redo", new AbstractAction("Redo") {

            public void actionPerformed(ActionEvent evt) {
                try {
                    if (undo.canRedo()) {
                        undo.redo();
                    }
                } catch (CannotRedoException e) {
                }
            }
        });
        this.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "Redo");
    }

    @Override
    public String getText() {
        return super.getText();
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        // Super runs first, so the commit or revert on focus loss has already happened when
        // selectAll and the colour change run.
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            this.selectAll();
            changeCollorFocusGained();
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            this.selectAll();
            changeCollorFocusLost();
        }
    }

    @Override
    public void commitEdit() throws ParseException {
        try {
            super.commitEdit();
        } catch (ParseException ex) {
            this.setValue(null);
            throw ex;
        }
    }

    /**
     * Commits first and ignores a parse failure, then returns the shown text rather than the
     * value.
     */
    public String getString() {
        try {
            commitEdit();
        } catch (ParseException e) {
        }
        return this.getText();
    }

    /**
     * Passes the string as the value; the installed formatter decides how it is shown.
     */
    public void setString(String str) {
        this.setValue(str);
    }

    public void setReadOnly() {
        putClientProperty("ACCESS", 0);
    }

    public void setReadWrite() {
        putClientProperty("ACCESS", 1);
    }

    public void setReadWriteDontUpdate() {
        putClientProperty("ACCESS", 2);
    }

    /**
     * Clears the value first, then the text.
     */
    public void clear() {
        setValue(null);
        setText(null);
    }

    /**
     * Returns null when no tooltip is set; otherwise, for tooltip "CPF" and text "123" it returns
     * "<html><b>CPF</b><br>123</html>", and for blank text it leaves out the line break and the
     * text.
     */
    @Override
    public String getToolTipText() {
        String text = null;

        if (super.getToolTipText() != null) {
            text = "";
            text += "<html><b>" + super.getToolTipText();
            text += "</b>" + ((getText() != null && getText().trim().length() > 0) ? ("<br>" + getText()) : "");
            text += "</html>";
        }

        return text;
    }

    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    /**
     * Both focus colour methods are called from processFocusEvent.
     */
    public void changeCollorFocusGained() {
        setBackground(COLOR_FOCUS_GAINED);
    }

    public void changeCollorFocusLost() {
        setBackground(def);
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        Dimension d = checkMinimumDimension(preferredSize);
        super.setPreferredSize(d);
    }

    @Override
    public void setMinimumSize(Dimension minimumSize) {
        Dimension d = checkMinimumDimension(minimumSize);
        super.setMinimumSize(d);
    }

    /**
     * Each side is raised to its floor on its own and larger values are kept, so 70 by 18 becomes
     * 70 by 25 and 10 by 40 becomes 30 by 40; a new Dimension is returned, so the caller's object
     * is left as it was.
     */
    private Dimension checkMinimumDimension(Dimension d) {
        int height = d.height;
        int width = d.width;

        if (height < MIN_HEIGHT) {
            height = MIN_HEIGHT;
        }
        if (width < MIN_WIDTH) {
            width = MIN_WIDTH;
        }

        return new Dimension(width, height);
    }
}
