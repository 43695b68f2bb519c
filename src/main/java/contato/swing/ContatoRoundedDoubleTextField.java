/*
 * A right-aligned formatted text field that holds Double values and is drawn and hit-tested as a
 * rounded rectangle. The no-argument constructor uses the default double formatter and starts at
 * 0.0. The decimalSize constructor uses a formatter for that many decimals and starts empty. The
 * overridden setValue keeps only Double or null, so every path that sets a value, including the
 * focus handling, goes through that check. On focus loss the typed text is committed, and negative
 * values can be rejected.
 */
package contato.swing;

import contato.dialog.ContatoDialogsHelper;
import contato.exception.ContatoInvalidValueException;

import contatocore.util.ContatoFormatterUtil;
import contatocore.util.ContatoMaskFactory;

import java.awt.Graphics;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.geom.RoundRectangle2D;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

public class ContatoRoundedDoubleTextField extends ContatoFormattedTextField {

    /**
     * When true, losing focus with a negative value shows an error and resets the field to 0.0; it
     * starts as true.
     */
    private boolean verifyValor = true;
    /**
     * Hit-test outline cached by contains and rebuilt when the bounds check there fails.
     */
    private Shape shape;

    public ContatoRoundedDoubleTextField() {
        setFormatterFactory(ContatoMaskFactory.getDefaultDoubleFormatter());
        setValue(0.0);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
    
    public ContatoRoundedDoubleTextField(int decimalSize) {
        setFormatterFactory(ContatoFormatterUtil.getDoubleFormatterDecimalSize(decimalSize));
        setValue(null);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        // The superclass runs first, so the formatted field's own focus handling and the
        // registered listeners see the event before the commit below.
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            selectAll();
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            try {
                commitEdit();
                // For example, text committed as -5 shows "Valor inválido!" and the field becomes
                // 0.0.
                if (isVerifyValor() && getDouble() < 0) {
                    ContatoDialogsHelper.showError("Valor inválido!");
                    setDouble(0.0);
                }
            } catch (ParseException ex) {
                // Text that will not parse falls back to 0.0 instead of keeping the earlier value.
                setValue(0.0);
            }
        }
    }

    public Double getDouble() {
        try {
            // A null value is replaced by 0.0 before the commit, so an empty field reads as 0.0.
            if (getValue() == null) {
                setValue(0.0);
            }
            commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger(ContatoCepTextField.class.getName()).log(Level.SEVERE, null, ex);

        }
        return (Double) getValue();
    }

    public void setDouble(Double value) {
        setValue(value);
    }

    @Override
    public void clear() {
        // Clearing gives 0.0, not the empty value the decimalSize constructor starts with.
        setValue(0.0);
    }

    @Override
    public void setValue(Object value) {
        Double newValue = null;
        if (value != null) {
            try {
                // A non-Double such as Integer 5 is not converted: a stack trace is printed and
                // the field is set to null.
                if (!(value instanceof Double)) {
                    throw new ContatoInvalidValueException("Invalid value: "
                            + value.getClass() + " expected: java.util.Double");
                }
                newValue = (Double) value;
            } catch (ContatoInvalidValueException ex) {
                ex.printStackTrace();
            }
        }
        super.setValue(newValue);
    }

    public boolean isVerifyValor() {
        return verifyValor;
    }

    public void setVerifyValor(boolean verifyValor) {
        this.verifyValor = verifyValor;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        // Width and height minus one keep the outline inside the component, and the 10 by 10 arc
        // matches paintBorder and contains.
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
        super.paintComponent(g);
    }

    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(getForeground());
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
    }

    @Override
    public boolean contains(int x, int y) {
        // The shape is rebuilt whenever its bounds differ from the component's bounds.
        if (shape == null || !shape.getBounds().equals(getBounds())) {
            shape = new RoundRectangle2D.Float(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
        }
        return shape.contains(x, y);
    }
}
