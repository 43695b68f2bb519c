/*
 * Single-line text field whose getText collapses runs of whitespace to one space, trims, and
 * upper-cases when alwaysUpper is set. Each constructor calls initTextField. It adds the popup
 * menu, remembers the starting background, binds Ctrl+Z and Ctrl+Y to an UndoManager on the
 * current document, and sets size, access level and a default tooltip. Focus gain selects the text
 * and paints the ColorFocus highlight, and focus loss restores the remembered background. Every
 * preferred or minimum size is raised to at least 35x25.
 */
package contato.swing;

import contato.constants.ContatoConstants;
import contato.controller.ContatoFixedLengthDocument;
import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;
import contato.util.ContatoTextUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Text field.
 *
 */
public class ContatoTextField extends JTextField implements ContatoControllerComponent, ContatoClearComponent, ColorFocus {

    /**
     * Background captured in initTextField before any focus change; changeCollorFocusLost puts it
     * back.
     */
    Color def = null;

    /**
     * <em>true</em> to make all text selected when <strong>the object</strong>
     * gets the focus.
     */
    private boolean selectAllOnFocusGained = true;


    /**
     * setAlwaysUpper maps a null argument to false, so once the initializer has run this field is
     * never null.
     */
    private Boolean alwaysUpper = false;

    /**
     * Floor that checkMinimumDimension applies to every preferred and minimum size.
     */
    private Integer MIN_HEIGHT = 25;
    private Integer MIN_WIDTH = 35;




    /**
     * Class constructor.
     */
    public ContatoTextField() {
        super();
        initTextField();
    }

    /**
     * Class constructor.
     *
     * @param text
     */
    public ContatoTextField(String text) {
        super(text);
        initTextField();
    }

    /**
     * Class constructor.
     *
     * @param columns
     */
    public ContatoTextField(int columns) {
        super(columns);
        initTextField();
    }

    /**
     * Class constructor.
     *
     * @param text
     * @param columns
     */
    public ContatoTextField(String text, int columns) {
        super(text, columns);
        initTextField();
    }

    /**
     * Class constructor.
     *
     * @param doc
     * @param text
     * @param columns
     */
    public ContatoTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        initTextField();
    }


    /**
     * Define fixed text area size. Defines the maximum size of the informed
     * text is called.
     *
     * @param size
     */
    public void setFixedSize(int size) {
        // The UndoManager from initRedoAndUndo listens only to the document present at
        // construction, so edits in the replacement document are not recorded for Ctrl+Z;
        // setColuns behaves the same.
        setDocument(new ContatoFixedLengthDocument(size));
    }

    private void initRedoAndUndo() {

        //redo and undo
        final UndoManager undo = new UndoManager();
        Document doc = getDocument();
        // Every undoable edit of the current document goes into one UndoManager, which the Undo
        // and Redo actions below share through the closure.
        doc.addUndoableEditListener(new UndoableEditListener() {
            public void undoableEditHappened(UndoableEditEvent evt) {
                undo.addEdit(evt.getEdit());
            }
        });

        getActionMap().put("Undo", new AbstractAction("Undo") {
            public void actionPerformed(ActionEvent evt) {
                try {
                    // canUndo is checked first and a CannotUndoException is still swallowed, so
                    // Ctrl+Z with nothing to undo does nothing.
                    if (undo.canUndo()) {
                        undo.undo();
                    }
                } catch (CannotUndoException e) {
                }
            }
        });

        // getInputMap() is the WHEN_FOCUSED map, so the shortcut works only while this field has
        // focus; Redo is bound the same way to Ctrl+Y.
        getInputMap().put(KeyStroke.getKeyStroke("control Z"), "Undo");

        getActionMap().put("Redo", new AbstractAction("Redo") {
            public void actionPerformed(ActionEvent evt) {

                try {
                    if (undo.canRedo()) {
                        undo.redo();
                    }
                } catch (CannotRedoException e) {
                }
            }
        });

        getInputMap().put(KeyStroke.getKeyStroke("control Y"), "Redo");


    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        // The superclass runs first. On gain the whole text is selected if selectAllOnFocusGained
        // allows it. On loss setSelectionEnd(0) drops the selection and leaves the caret at
        // position 0 before the remembered background returns.
        super.processFocusEvent(e);
        if (e.getID() == e.FOCUS_GAINED) {
            if (selectAllOnFocusGained) {
                selectAll();
            }
            changeCollorFocusGained();
        } else if (e.getID() == e.FOCUS_LOST) {
            setSelectionEnd(0);
            changeCollorFocusLost();
        }
    }


    public void setColuns(int numColuns) {
        this.setDocument(new ContatoFixedLengthDocument(numColuns));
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

    public void clear() {
        setText(ContatoConstants.EMPTY);
    }

    @Override
    public void setText(String text) {
        // Null passes through unchanged. Other text is upper-cased only when alwaysUpper is set;
        // JTextField's constructors call this before alwaysUpper is initialised.
        super.setText(text != null ? Boolean.TRUE.equals(alwaysUpper) ? text.toUpperCase() : text : text);
    }

    private void initTextField() {
        ContatoTextUtilities.initBasicPopupTextMenu(this);
        def = this.getBackground();
        initRedoAndUndo();
        // The requested 250x18 is raised by checkMinimumDimension to 250x25.
        setPreferredSize(new Dimension(250, 18));
        setMinimumSize(new Dimension(250, 18));
        setReadWrite();
        // Default tooltip, which getToolTipText shows in bold with the current text beneath it.
        setToolTipText("Campo Texto:");
    }

    @Override
    public void setDocument(Document doc) {
        super.setDocument(doc);
    }

    @Override
    public String getToolTipText() {
        String text = null;
        if (super.getToolTipText() != null) {
            text = "";
            text += ("<html><b>" + super.getToolTipText());
            // Uses the normalised getText, so the second tooltip line shows collapsed, trimmed and
            // possibly upper-cased text, and is left out when that text is empty.
            text += ("</b>" + ((getText() != null && getText().trim().length() > 0) ? ("<br>" + getText()) : ""));
            text += ("</html>");
        }
        return text;
    }

    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    public void changeCollorFocusGained() {
        this.setBackground(COLOR_FOCUS_GAINED);
    }

    public void changeCollorFocusLost() {
        this.setBackground(def);
    }

    /**
     * Get the value of selectAllOnFocusGained
     *
     * @return the value of selectAllOnFocusGained
     */
    public boolean isSelectAllOnFocusGained() {
        return selectAllOnFocusGained;
    }

    /**
     * Set the value of selectAllOnFocusGained
     *
     * @param selectAllOnFocusGained new value of selectAllOnFocusGained
     */
    public void setSelectAllOnFocusGained(boolean selectAllOnFocusGained) {
        this.selectAllOnFocusGained = selectAllOnFocusGained;
    }

    public String getText() {
        Document doc = getDocument();
        String txt;
        try {
            txt = doc.getText(0, doc.getLength());

        } catch (BadLocationException e) {
            txt = null;
        }
        //removendo espaços em branco.
        txt = txt.replaceAll("\\s+", " ").trim();
        return txt != null ? alwaysUpper ? txt.toUpperCase() : txt : txt;
    }

    public void setAlwaysUpper(Boolean enabled) {
        // Only changes how later setText and getText calls case the text; content already in the
        // document is not rewritten.
        this.alwaysUpper = enabled != null ? enabled : false;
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
     * Returns a new Dimension, raising each side to its floor on its own: 20x40 becomes 35x40,
     * 250x18 becomes 250x25, and larger values pass through unchanged.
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
    
    /**
     * getText already upper-cases when alwaysUpper is set; this applies upper case to the
     * normalised text whatever that flag holds.
     */
    public String getUpperCaseText(){
    if ( this.getText() == null ){
    return null;
    }
     return this.getText().toUpperCase();
    }
    
    
}
