/*
 * A JMenuItem subclass with no behaviour of its own; each constructor passes its action, icon,
 * text or mnemonic unchanged to the matching JMenuItem constructor.
 */
package contato.swing;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class ContatoMenuItem extends JMenuItem {

    public ContatoMenuItem(Action a) {
        super(a);
    }

    public ContatoMenuItem(Icon icon) {
        super(icon);
    }

    public ContatoMenuItem(String text) {
        super(text);
    }

    public ContatoMenuItem(String text, Icon icon) {
        super(text, icon);
    }

    public ContatoMenuItem(String text, int mnemonic) {
        super(text, mnemonic);
    }

    public ContatoMenuItem() {
    }
}
