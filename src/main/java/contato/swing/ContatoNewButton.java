/*
 * A ContatoButton preset with the /images/new.png icon; its text is "Adicionar" unless the caller
 * passes other text.
 */
package contato.swing;

import javax.swing.ImageIcon;

public class ContatoNewButton extends ContatoButton {

    public ContatoNewButton() {
        setText("Adicionar");
        setIcon(new ImageIcon(getClass().getResource("/images/new.png")));
    }

    public ContatoNewButton(String text) {
        super(text);
        setIcon(new ImageIcon(getClass().getResource("/images/new.png")));
    }
}
