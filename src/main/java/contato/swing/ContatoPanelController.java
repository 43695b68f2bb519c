/*
 * A JPanel with ContatoPanel's four constructors but no clear or access-mode handling; only the
 * no-argument form swaps in GridBagLayout, and the boolean form keeps FlowLayout.
 */
package contato.swing;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ContatoPanelController extends JPanel {

    public ContatoPanelController(LayoutManager layout) {
        super(layout);
    }

    public ContatoPanelController(boolean isDoubleBuffered) {
        super(isDoubleBuffered);

    }

    public ContatoPanelController(boolean isDoubleBuffered, LayoutManager layout) {
        super(layout, isDoubleBuffered);
    }

    public ContatoPanelController() {
        setLayout(new GridBagLayout());

    }
}
