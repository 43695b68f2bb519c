package contato.swing.table.model;

import javax.swing.table.DefaultTableColumnModel;

/**
 * Modelo de colunas do ContatoTableModel: cada coluna é uma ContatoTableColumn.
 */
public class ContatoTableColumnModel extends DefaultTableColumnModel {
}
