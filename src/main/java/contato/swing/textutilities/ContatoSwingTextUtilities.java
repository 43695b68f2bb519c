/*
 * Adds undo and redo key bindings to a text component through one UndoManager that records each
 * edit made to the component's document.
 */
package contato.swing.textutilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class ContatoSwingTextUtilities {

    /**
     * Ctrl+Z desfaz e Ctrl+Y refaz as edições do documento atual do componente.
     */
    public static void initRedoAndUndo(JTextComponent comp) {
        // This one manager is captured by the listener and by both actions, so undo and redo work
        // over the same edit history.
        final UndoManager undo = new UndoManager();
        // Every undoable edit of the document is stored in the order it happens.
        comp.getDocument().addUndoableEditListener(evt -> undo.addEdit(evt.getEdit()));

        comp.getActionMap().put("Undo", new AbstractAction("Undo") {
            public void actionPerformed(ActionEvent evt) {
                try {
                    // canUndo is checked first, and the catch still swallows any failure, so a
                    // keystroke never throws.
                    if (undo.canUndo()) {
                        undo.undo();
                    }
                } catch (CannotUndoException e) {
                }
            }
        });
        // The focused-component input map binds Ctrl+Z to the name registered in the action map
        // above; the two names must match.
        comp.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "Undo");

        comp.getActionMap().put("Redo", new AbstractAction("Redo") {
            public void actionPerformed(ActionEvent evt) {
                try {
                    if (undo.canRedo()) {
                        undo.redo();
                    }
                } catch (CannotRedoException e) {
                }
            }
        });
        comp.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "Redo");
    }
}
