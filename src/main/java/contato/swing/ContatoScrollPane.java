package contato.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ContatoScrollPane extends JScrollPane{

    public ContatoScrollPane(Component view) {
        super(view);
    }

    public ContatoScrollPane(int vsbPolice, int hsbPolice) {
        super(vsbPolice, hsbPolice);
    }

    public ContatoScrollPane(Component view, int vsbPolice, int hsbPolice) {
        super(view, vsbPolice, hsbPolice);
    }

    /**
     * Keeps JScrollPane defaults: no view, with scroll bars shown as needed.
     */
    public ContatoScrollPane() {
    }
}
