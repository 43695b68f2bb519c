package contato.swing;

import javax.swing.JTextPane;

/**
 * Texto com estilos do ContatoPanelRTFEditText.
 */
public class ContatoTextComponent extends JTextPane {
}
