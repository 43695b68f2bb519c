/*
 * JFileChooser subclass whose constructors only forward to the superclass, optionally with a
 * starting directory.
 */
package contato.swing;

import java.io.File;

import javax.swing.JFileChooser;

public class ContatoFileChooser extends JFileChooser {

    public ContatoFileChooser() {
    }

    public ContatoFileChooser(File currentDirectory) {
        super(currentDirectory);
    }
}
