/*
 * JPopupMenu subclass whose two constructors only delegate to the superclass.
 */
package contato.swing;

import javax.swing.JPopupMenu;

public class ContatoPopupMenu extends JPopupMenu {

    public ContatoPopupMenu(String label) {
        super(label);

    }

    public ContatoPopupMenu() {
    }
}
