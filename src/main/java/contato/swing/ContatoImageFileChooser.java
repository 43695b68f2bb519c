/*
 * A ContatoFileChooser subclass that adds no behaviour; both constructors forward to the
 * superclass.
 */
package contato.swing;

import java.io.File;

public class ContatoImageFileChooser extends ContatoFileChooser {

    public ContatoImageFileChooser() {
    }

    public ContatoImageFileChooser(File currentDirectory) {
        super(currentDirectory);
    }
}
