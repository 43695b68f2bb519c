/*
 * A JMenuBar subclass that adds no members of its own.
 */
package contato.swing;

import javax.swing.JMenuBar;

public class ContatoMenuBar extends JMenuBar {

}
