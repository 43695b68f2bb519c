/*
 * Groups child components so that clearing and access-mode flags set on the panel reach them. The
 * access mode is an Integer "ACCESS" client property: setReadOnly writes 0, setReadWrite 1,
 * setReadWriteDontUpdate 2 and setDontController -10. setEnabled skips any component whose mode is
 * 0, and the three mode setters skip any component already marked -10. The constructors set no
 * "ACCESS" value, so a fresh panel carries none until one of these setters is called. Each method
 * visits only direct children and reaches deeper levels by recursing into nested ContatoPanels.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * Painel do Contato.
 * 
 * Implementa automaticamente a limpeza de campos definidos para todos os seus
 * componentes filhos.
 * 
 * 
 */
public class ContatoPanel extends JPanel implements ContatoClearComponent {

    /**
     * 
     * Cria instância de ContatoPanel
     * 
     * @param layout
     */
    public ContatoPanel(LayoutManager layout) {
        super(layout);
    }

    /**
     * 
     * Cria instância de ContatoPanel.
     * 
     * @param isDoubleBuffered
     */
    public ContatoPanel(boolean isDoubleBuffered) {
        // JPanel(boolean) installs a FlowLayout, so it is replaced here. The constructors that
        // take a layout keep the caller's layout.
        super(isDoubleBuffered);
        setLayout(new GridBagLayout());
    }

    /**
     * 
     * Cria instância de ContatoPanel
     * 
     * @param isDoubleBuffered
     * @param layout
     */
    public ContatoPanel(boolean isDoubleBuffered, LayoutManager layout) {
        super(layout, isDoubleBuffered);
    }

    /**
     * 
     * Cria instância de ContatoPanel
     */
    public ContatoPanel() {
        // Gives GridBagLayout in place of JPanel's default FlowLayout, matching the boolean
        // constructor.
        setLayout(new GridBagLayout());
    }

    /**
     * 
     * Limpa os campos da tela.
     * 
     */
    @Override
    public void clear() {
        // Nested ContatoPanels implement ContatoClearComponent, so the first branch recurses into
        // them through their own clear.
        for (Component c : getComponents()) {
            if (c instanceof ContatoClearComponent) {
                ((ContatoClearComponent) c).clear();
            } else if (c instanceof JScrollPane) {
                // A field wrapped in a scroll pane sits inside the viewport, not among the panel's
                // children, so its view is fetched and cleared here. This reaches only one level
                // into the scroll pane.
                Component child = ((JScrollPane) c).getViewport().getView();
                if ((child != null) && (child instanceof ContatoClearComponent)) {
                    ((ContatoClearComponent) child).clear();
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only a value of exactly 0 counts as read-only, so a missing property, 1, 2 or -10 all
        // leave the panel enabled-able. Any non-Integer value stored under "ACCESS" fails this
        // cast with ClassCastException.
        Boolean readOnly = getClientProperty("ACCESS") != null
                && ((Integer) getClientProperty("ACCESS")).intValue() == 0;
        if (!readOnly) {
            // A read-only panel ignores the call and keeps its current enabled state, but the loop
            // below still passes the flag on to its children.
            super.setEnabled(enabled && !readOnly);
        }
        for (Component c : getComponents()) {
            // Nested panels get the raw flag so that their own "ACCESS" check and their own
            // children's checks apply.
            if (c instanceof ContatoPanel) {
                ((ContatoPanel) c).setEnabled(enabled);
            }
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                Boolean readOnlyComponent = jComponent.getClientProperty("ACCESS") != null
                        && ((Integer) jComponent.getClientProperty("ACCESS")).intValue() == 0;
                // Children marked 0 keep whatever enabled state they had, so read-only fields stay
                // locked when the form is enabled.
                if (!readOnlyComponent) {
                    jComponent.setEnabled(enabled && !readOnlyComponent);
                }
            }

        }
    }

    /**
     * Marks every descendant reached through nested ContatoPanels, and then this panel, with -10.
     * The three mode setters then leave those components unchanged.
     */
    public void setDontController() {
        for (Component c : getComponents()) {
            if (c instanceof ContatoPanel) {
                ((ContatoPanel) c).setDontController();
            }
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                jComponent.putClientProperty("ACCESS", -10);
            }

        }
        putClientProperty("ACCESS", -10);
    }

    /**
     * Define a propriedade do componente para somente leitura
     */
    public void setReadOnly() {

        // Only components that already hold a non-null "ACCESS" other than -10 are switched to 0.
        // Plain Swing components without the property are not touched.
        for (Component c : getComponents()) {
            if (c instanceof ContatoPanel) {
                ((ContatoPanel) c).setReadOnly();
            }
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;

                if (jComponent.getClientProperty("ACCESS") != null
                        && ((Integer) jComponent.getClientProperty("ACCESS")).intValue() != -10) {
                    jComponent.putClientProperty("ACCESS", 0);
                }

            }

        }
        // A panel that never received an "ACCESS" value stays without one here, so its own
        // setEnabled is not blocked by this call.
        if (getClientProperty("ACCESS") != null
                && ((Integer) getClientProperty("ACCESS")).intValue() != -10) {
            putClientProperty("ACCESS", 0);
        }
    }

    /**
     * Define a propriedade do componente para leitura e escrita
     */
    public void setReadWrite() {
        // Follows the same rules as setReadOnly but writes 1, which setEnabled does not treat as
        // read-only.
        for (Component c : getComponents()) {
            if (c instanceof ContatoPanel) {
                ((ContatoPanel) c).setReadWrite();
            }
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                if (jComponent.getClientProperty("ACCESS") != null
                        && ((Integer) jComponent.getClientProperty("ACCESS")).intValue() != -10) {
                    jComponent.putClientProperty("ACCESS", 1);
                }

            }

        }
        if (getClientProperty("ACCESS") != null
                && ((Integer) getClientProperty("ACCESS")).intValue() != -10) {
            putClientProperty("ACCESS", 1);
        }
    }

    /**
     * Define a propriedade do componente para leitura e escrita, sem atualização
     */
    public void setReadWriteDontUpdate() {
        // Follows the same rules as setReadOnly but writes 2, which setEnabled does not treat as
        // read-only.
        for (Component c : getComponents()) {
            if (c instanceof ContatoPanel) {
                ((ContatoPanel) c).setReadWriteDontUpdate();
            }
            if (c instanceof JComponent) {
                JComponent jComponent = (JComponent) c;
                if (jComponent.getClientProperty("ACCESS") != null
                        && ((Integer) jComponent.getClientProperty("ACCESS")).intValue() != -10) {
                    jComponent.putClientProperty("ACCESS", 2);
                }

            }

        }
        if (getClientProperty("ACCESS") != null
                && ((Integer) getClientProperty("ACCESS")).intValue() != -10) {
            putClientProperty("ACCESS", 2);
        }
    }
}
