package contato.swing;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * JLabel subclass whose constructors only forward to JLabel.
 */
public class ContatoLabel extends JLabel {

    public ContatoLabel() {
    }

    public ContatoLabel(Icon image) {
        super(image);
    }

    public ContatoLabel(String text) {
        super(text);
    }

    public ContatoLabel(Icon image, int horizontalAligment) {
        super(image, horizontalAligment);
    }

    public ContatoLabel(String text, int horizontalAligment) {
        super(text, horizontalAligment);
    }

    public ContatoLabel(String text, Icon icon, int horizontalAligment) {
        super(text, icon, horizontalAligment);
    }
}
