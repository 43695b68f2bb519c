/*
 * A JFrame subclass whose constructors pass their arguments straight to JFrame.
 */
package contato.swing;

import java.awt.GraphicsConfiguration;
import java.awt.GridBagLayout;

import javax.swing.JFrame;

public class ContatoFrame extends JFrame {

    public ContatoFrame(GraphicsConfiguration gc) {
        super(gc);
    }

    public ContatoFrame(String title) {
        super(title);
    }

    public ContatoFrame(String title, GraphicsConfiguration gc) {
        super(title, gc);
    }

    /**
     * Only this constructor installs a GridBagLayout; the others keep the default layout.
     */
    public ContatoFrame() {
        setLayout(new GridBagLayout());
    }
}
