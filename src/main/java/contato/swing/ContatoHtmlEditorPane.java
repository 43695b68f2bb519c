/*
 * Wraps the SHEF HTMLEditorPane so that it starts in read-write access, stores the numbers 0, 1, 2
 * and -10 under the "ACCESS" client property, and clears to empty text. Enabling and disabling are
 * passed down through all nested child components.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import java.awt.Component;

import javax.swing.JComponent;

import net.atlanticbb.tantlinger.shef.HTMLEditorPane;

public class ContatoHtmlEditorPane extends HTMLEditorPane implements ContatoControllerComponent, ContatoClearComponent {

    public ContatoHtmlEditorPane() {
        setReadWrite();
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

    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    /**
     * Super is not called, so the pane's own enabled flag stays as it is; only child JComponents
     * at every depth are switched, and a child that is not a JComponent is skipped together with
     * everything inside it.
     */
    @Override
    public void setEnabled(boolean enabled) {

        for (Component c : getComponents()) {
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                jComponent.setEnabled(enabled);
                enableDisableComponents(jComponent.getComponents(), enabled);
            }
        }

    }

    private void enableDisableComponents(Component[] components, Boolean enabled) {
        for (Component c : components) {
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                jComponent.setEnabled(enabled);
                enableDisableComponents(jComponent.getComponents(), enabled);
            }
        }
    }

    public void clear() {
        setText("");
    }
}
