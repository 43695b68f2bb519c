/*
 * Subclass of ContatoTableCellRenderer that declares no members of its own.
 */
package contato.swing.table.renderer;

public class ContatoIntegerRenderer extends ContatoTableCellRenderer {
}
