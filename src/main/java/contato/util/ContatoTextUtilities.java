package contato.util;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class ContatoTextUtilities {

    /**
     * Instala no componente um menu de contexto com recortar, copiar, colar e selecionar tudo.
     */
    public static void initBasicPopupTextMenu(final JTextComponent comp) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem recortar = menu.add("Recortar");
        recortar.addActionListener(e -> comp.cut());
        JMenuItem copiar = menu.add("Copiar");
        copiar.addActionListener(e -> comp.copy());
        JMenuItem colar = menu.add("Colar");
        colar.addActionListener(e -> comp.paste());
        menu.addSeparator();
        JMenuItem selecionarTudo = menu.add("Selecionar tudo");
        selecionarTudo.addActionListener(e -> comp.selectAll());
        comp.setComponentPopupMenu(menu);
    }
}
