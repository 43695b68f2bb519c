/*
 * JPopupMenu subclass whose two constructors only delegate to the superclass.
 */
package contato.swing;

import javax.swing.JPopupMenu;

public class ContatoPopup extends JPopupMenu {

	public ContatoPopup(String label) {
		super(label);

	}

	public ContatoPopup() {
	}

}
