/*
 * JButton subclass that adds nothing; its constructors only pass text through.
 */
package contato.swing;

import javax.swing.JButton;

public class ContatoButton extends JButton {

    public ContatoButton() {
    }

    public ContatoButton(String text) {
        super(text);
    }
}
