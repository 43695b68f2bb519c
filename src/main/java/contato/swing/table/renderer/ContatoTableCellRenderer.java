/*
 * DefaultTableCellRenderer subclass with no members; it renders cells exactly like its superclass.
 */
package contato.swing.table.renderer;

import javax.swing.table.DefaultTableCellRenderer;

public class ContatoTableCellRenderer extends DefaultTableCellRenderer {
}
