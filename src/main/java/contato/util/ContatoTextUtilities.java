package contato.util;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

public class ContatoTextUtilities {

    /**
     * Instala no componente um menu de contexto com recortar, copiar, colar e selecionar tudo.
     * Recortar e copiar agem sobre a seleção que havia ao abrir o menu, pois a perda de foco que a
     * abertura causa pode mudar a seleção do campo.
     */
    public static void initBasicPopupTextMenu(final JTextComponent comp) {
        JPopupMenu menu = new JPopupMenu();
        final int[] selecao = new int[2];
        menu.addPopupMenuListener(new PopupMenuListener() {

            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                selecao[0] = comp.getSelectionStart();
                selecao[1] = comp.getSelectionEnd();
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        JMenuItem recortar = menu.add("Recortar");
        recortar.addActionListener(e -> {
            comp.select(selecao[0], selecao[1]);
            comp.cut();
        });
        JMenuItem copiar = menu.add("Copiar");
        copiar.addActionListener(e -> {
            comp.select(selecao[0], selecao[1]);
            comp.copy();
        });
        JMenuItem colar = menu.add("Colar");
        colar.addActionListener(e -> comp.paste());
        menu.addSeparator();
        JMenuItem selecionarTudo = menu.add("Selecionar tudo");
        selecionarTudo.addActionListener(e -> comp.selectAll());
        comp.setComponentPopupMenu(menu);
    }
}
