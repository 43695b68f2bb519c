/*
 * A JSlider subclass whose constructors forward the model, orientation and bounds to JSlider
 * unchanged; it adds no state or behavior.
 */
package contato.swing;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

public class ContatoSlider extends JSlider {

    public ContatoSlider(BoundedRangeModel model) {
        super(model);
    }

    public ContatoSlider(int orient) {
        super(orient);
    }

    public ContatoSlider(int min, int max) {
        super(min, max);
    }

    public ContatoSlider(int orient, int min, int max) {
        super(orient, min, max);
    }

    public ContatoSlider() {
    }
}
