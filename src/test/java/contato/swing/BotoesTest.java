/*
 * Tests the toolbar buttons and two ready-made buttons. The first test puts every toolbar button
 * through the same checks: tooltip, ACCESS client property, presence of an icon, and the order in
 * which action listeners run. The second test checks the text, icon and preferred size of
 * ContatoNewButton and ContatoSearchButton.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import contato.swing.toolbaritens.ContatoToolbarCancelButton;
import contato.swing.toolbaritens.ContatoToolbarCloneButton;
import contato.swing.toolbaritens.ContatoToolbarConfirmButton;
import contato.swing.toolbaritens.ContatoToolbarDeleteButton;
import contato.swing.toolbaritens.ContatoToolbarEditButton;
import contato.swing.toolbaritens.ContatoToolbarFindButton;
import contato.swing.toolbaritens.ContatoToolbarNewButton;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BotoesTest {

    @Test
    void botoesDaBarraRepassamOCliqueNaOrdem() throws Exception {
        // Each row holds a button, its expected tooltip and its expected ACCESS value; confirm and
        // cancel expect 3, the others 0.
        Object[][] botoes = {{new ContatoToolbarNewButton(), "Novo", 0}, {new ContatoToolbarEditButton(), "Editar", 0},
            {new ContatoToolbarFindButton(), "Pesquisar", 0}, {new ContatoToolbarCloneButton(), "Clonar", 0},
            {new ContatoToolbarDeleteButton(), "Excluir", 0}, {new ContatoToolbarConfirmButton(), "Confirmar", 3},
            {new ContatoToolbarCancelButton(), "Cancelar", 3}};
        for (Object[] b : botoes) {
            ContatoButton botao = (ContatoButton) b[0];
            assertEquals(b[1], botao.getToolTipText());
            assertEquals(b[2], botao.getClientProperty("ACCESS"));
            assertNotNull(botao.getIcon());

            List<String> ordem = new ArrayList<String>();
            botao.addActionListener(e -> ordem.add("a"));
            botao.addActionListener(e -> ordem.add("b"));
            ActionListener c = e -> ordem.add("c");
            // The two-argument addActionListener is called by reflection because the static type
            // ContatoButton has no such overload. The next assertion expects c to run at position
            // 1, between a and b.
            botao.getClass().getMethod("addActionListener", ActionListener.class, int.class).invoke(botao, c, 1);
            botao.doClick();
            assertEquals(List.of("a", "c", "b"), ordem, botao.getClass().getSimpleName());

            // After c is removed, only a and b run, in the order they were added, so a listener
            // added at an index can be removed like any other.
            botao.removeActionListener(c);
            ordem.clear();
            botao.doClick();
            assertEquals(List.of("a", "b"), ordem, botao.getClass().getSimpleName());
        }
    }

    @Test
    void botoesNovoEPesquisarVemProntos() {
        ContatoNewButton novo = new ContatoNewButton();
        assertEquals("Adicionar", novo.getText());
        assertNotNull(novo.getIcon());
        ContatoSearchButton pesquisar = new ContatoSearchButton("Buscar");
        assertEquals("Buscar", pesquisar.getText());
        assertNotNull(pesquisar.getIcon());
        // The search button is expected to have a fixed preferred size of 120 by 20.
        assertEquals(new Dimension(120, 20), pesquisar.getPreferredSize());
    }
}
