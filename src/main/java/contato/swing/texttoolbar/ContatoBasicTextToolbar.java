package contato.swing.texttoolbar;

import contato.swing.ContatoButton;
import contato.swing.ContatoToolbar;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;

/**
 * Barra com negrito, itálico e sublinhado, que executa as ações do editor sobre o texto
 * selecionado do componente.
 */
public class ContatoBasicTextToolbar extends ContatoToolbar {

    private JTextComponent comp;
    private EditorKit editor;

    public ContatoBasicTextToolbar() {
        addButton("N", Font.BOLD, "Negrito", "font-bold");
        addButton("I", Font.ITALIC, "Itálico", "font-italic");
        addButton("S", Font.PLAIN, "Sublinhado", "font-underline");
    }

    private void addButton(String text, int style, String toolTip, final String actionName) {
        ContatoButton button = new ContatoButton(text);
        button.setFont(button.getFont().deriveFont(style));
        button.setToolTipText(toolTip);
        // Sem foco no botão, a seleção do texto continua a que o usuário fez.
        button.setFocusable(false);
        button.addActionListener(e -> executar(actionName));
        add(button);
    }

    private void executar(String actionName) {
        for (Action action : editor.getActions()) {
            if (actionName.equals(action.getValue(Action.NAME))) {
                action.actionPerformed(new ActionEvent(comp, ActionEvent.ACTION_PERFORMED, actionName));
            }
        }
    }

    public void setComp(JTextComponent comp) {
        this.comp = comp;
    }

    public void setEditor(EditorKit editor) {
        this.editor = editor;
    }
}
