package contato.swing;

import javax.swing.JToolBar;

/**
 * Default toolbar
 *
 */
public class ContatoToolbar extends JToolBar {

    /**
     * Class constructor.
     *
     * @param name
     */
    public ContatoToolbar(String name) {
        super(name);
    }

    /**
     * Default class constructor.
     */
    public ContatoToolbar() {
        super();
    }

    /**
     * Class constructor.
     *
     * @param orientation
     */
    public ContatoToolbar(int orientation) {
        // JToolBar accepts only SwingConstants.HORIZONTAL or VERTICAL here. Any other value throws
        // IllegalArgumentException.
        super(orientation);
    }

    /**
     * Class constructor.
     *
     * @param name
     * @param orientation
     */
    public ContatoToolbar(String name, int orientation) {
        super(name, orientation);
    }
}
