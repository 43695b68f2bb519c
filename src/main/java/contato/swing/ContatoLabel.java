/*
 * A JLabel subclass with no behaviour of its own; each of its six constructors passes its
 * arguments unchanged to the matching JLabel constructor, which sets the text, the icon and the
 * horizontal alignment.
 */
package contato.swing;

import javax.swing.Icon;
import javax.swing.JLabel;

public class ContatoLabel extends JLabel {

    public ContatoLabel() {
    }

    public ContatoLabel(Icon image) {
        super(image);
    }

    public ContatoLabel(String text) {
        super(text);
    }

    public ContatoLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    public ContatoLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public ContatoLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }
}
