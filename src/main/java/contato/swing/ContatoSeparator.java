/*
 * A JSeparator subclass that only forwards the orientation.
 */
package contato.swing;

import javax.swing.JSeparator;

public class ContatoSeparator extends JSeparator {

    public ContatoSeparator(int orientation) {
        super(orientation);
    }

    public ContatoSeparator() {
    }
}
