/*
 * Check box that stores its access mode in the ACCESS client property and starts as read-write
 * (1). Each setter only overwrites that property, and nothing in this class reads it. clear
 * unselects the box and leaves the mode unchanged.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import javax.swing.JCheckBox;

public class ContatoCheckBox extends JCheckBox implements ContatoControllerComponent, ContatoClearComponent {

    public ContatoCheckBox() {
        setReadWrite();
    }

    @Override
    public void setReadOnly() {
        putClientProperty("ACCESS", 0);
    }

    @Override
    public void setReadWrite() {
        putClientProperty("ACCESS", 1);
    }

    @Override
    public void setReadWriteDontUpdate() {
        putClientProperty("ACCESS", 2);
    }

    @Override
    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    @Override
    public void clear() {
        setSelected(false);
    }
}
