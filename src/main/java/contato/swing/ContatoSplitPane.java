/*
 * A JSplitPane subclass whose constructors forward the orientation, the continuous-layout flag and
 * the two child components to JSplitPane unchanged. The no-argument form keeps JSplitPane's
 * defaults.
 */
package contato.swing;

import java.awt.Component;

import javax.swing.JSplitPane;

public class ContatoSplitPane extends JSplitPane {

    public ContatoSplitPane(int orientation) {
        super(orientation);
    }

    public ContatoSplitPane(int orientation, boolean continuousLayout) {
        super(orientation, continuousLayout);
    }

    public ContatoSplitPane(int orientation, Component leftComponent, Component rightComponent) {
        super(orientation, leftComponent, rightComponent);
    }

    public ContatoSplitPane(int orientation, boolean continuousLayout, Component leftComponent, Component rightComponent) {
        super(orientation, continuousLayout, leftComponent, rightComponent);
    }

    public ContatoSplitPane() {
    }
}
