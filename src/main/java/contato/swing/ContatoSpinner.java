package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class ContatoSpinner extends JSpinner implements ContatoControllerComponent, ContatoClearComponent {

    public ContatoSpinner(SpinnerModel model) {
        super(model);
        setReadWrite();
    }

    public ContatoSpinner() {
        setReadWrite();
    }

    @Override
    public void setReadOnly() {
        // Access modes are stored only as the ACCESS client property: 0 read-only, 1 read-write, 2
        // read-write without update, -10 not controlled. The spinner itself does not act on them.
        this.putClientProperty("ACCESS", 0);
    }

    @Override
    public void setReadWrite() {
        this.putClientProperty("ACCESS", 1);
    }

    @Override
    public void setReadWriteDontUpdate() {
        this.putClientProperty("ACCESS", 2);
    }

    @Override
    public void clear() {
        // Sets Integer 0. A date or list model that does not accept 0 throws
        // IllegalArgumentException.
        getModel().setValue(0);
    }

    @Override
    public String getToolTipText() {
        String text = null;

        // Returns null when no tooltip is set. Otherwise it shows the tooltip in bold with the
        // current value on a second line.
        if (super.getToolTipText() != null) {
            text = "";
            text += "<html><b>" + super.getToolTipText();
            text += "</b>"
                    + (getValue() != null && getValue().toString().trim().length() > 0 ? "<br>" + getValue().toString() : "");
            text += "</html>";
        }

        return text;
    }

    @Override
    public void setDontController() {
        this.putClientProperty("ACCESS", -10);
    }
}
