/*
 * A JScrollPane subclass whose constructors pass the view and the scroll bar policies straight to
 * JScrollPane, adding no behavior.
 */
package contato.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ContatoScrollPane extends JScrollPane{

    public ContatoScrollPane(Component view) {
        super(view);
    }

    public ContatoScrollPane(int vsbPolicy, int hsbPolicy) {
        super(vsbPolicy, hsbPolicy);
    }

    public ContatoScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
        super(view, vsbPolicy, hsbPolicy);
    }

    public ContatoScrollPane() {
    }
}
