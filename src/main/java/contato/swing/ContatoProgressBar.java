/*
 * JProgressBar subclass whose five constructors pass their arguments unchanged to the matching
 * JProgressBar constructors.
 */
package contato.swing;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

public class ContatoProgressBar extends JProgressBar {

	public ContatoProgressBar(BoundedRangeModel newModel) {
		super(newModel);
	}

	public ContatoProgressBar(int orient) {
		super(orient);
	}

	public ContatoProgressBar(int min, int max) {
		super(min, max);
	}

	public ContatoProgressBar(int orient, int min, int max) {
		super(orient, min, max);
	}

	public ContatoProgressBar() {
		super();
	}

}
