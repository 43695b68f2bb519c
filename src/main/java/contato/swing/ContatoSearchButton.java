/*
 * A button preset for searching. Each constructor loads /images/find.png from the classpath as its
 * icon and fixes the minimum and preferred size at 120 by 20 pixels.
 */
package contato.swing;

import javax.swing.ImageIcon;

/**
 * Botão pré configurado para pesquisa, icone e tamanho foram definidos de forma
 * padrão.
 */
public class ContatoSearchButton extends ContatoButton {

    public ContatoSearchButton() {
        super();
        this.setText("Pesquisar");
        this.setIcon(new ImageIcon(getClass().getResource("/images/find.png")));
        this.setMinimumSize(new java.awt.Dimension(120, 20));
        this.setPreferredSize(new java.awt.Dimension(120, 20));
    }

    /**
     * The caller's text replaces the default "Pesquisar" label; the icon and size match the
     * default constructor.
     */
    public ContatoSearchButton(String text) {
        super(text);
        this.setIcon(new ImageIcon(getClass().getResource("/images/find.png")));
        this.setMinimumSize(new java.awt.Dimension(120, 20));
        this.setPreferredSize(new java.awt.Dimension(120, 20));
    }
}
