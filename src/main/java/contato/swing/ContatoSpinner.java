/*
 * A JSpinner that stores an access level in its "ACCESS" client property and can be cleared. Both
 * constructors set the level to 1 through setReadWrite. setReadOnly, setReadWriteDontUpdate and
 * setDontController store 0, 2 and -10. Any effect of the level belongs to the code that reads the
 * property.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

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
        // A number model gets 0 of its value's class (Integer 0 for the default model), so its
        // bounds and steps still compare. A date or list model has no 0 and keeps its value.
        if (getModel() instanceof SpinnerNumberModel) {
            Object valor = getValue();
            getModel().setValue(valor instanceof Double ? (Number) 0d : valor instanceof Float ? (Number) 0f
                    : valor instanceof Long ? (Number) 0L : (Number) 0);
        }
    }

    @Override
    public String getToolTipText() {
        String text = null;

        // A tooltip is built only when one is set. For example, tooltip "Qtd" with value 3 gives
        // <html><b>Qtd</b><br>3</html>. A blank value adds no second line.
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
