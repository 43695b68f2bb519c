/*
 * Checks a table model that reads and writes plain objects' fields by each column's attribute
 * name, along with a decimal cell editor and renderer. Each test instance builds a two-row list, a
 * column model with an editable Nome column and a read-only Valor column, and a JTable over both.
 * The model's getColumnCount is overridden to 2, the number of columns added. Edits go through the
 * JTable, so stopping the cell editor writes the value back into the list items.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import contato.swing.table.column.ContatoTableColumn;
import contato.swing.table.edit.ContatoTableCellEditor;
import contato.swing.table.model.ContatoTableColumnModel;
import contato.swing.table.model.ContatoTableModel;
import contato.swing.table.renderer.ContatoDecimalRenderer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Tela.class)
class TabelaTest {

    /**
     * The columns name these fields, nome and valor. The second item's valor is null, to check an
     * empty cell.
     */
    public static class Item {
        public String nome;
        public Double valor;

        Item(String nome, Double valor) {
            this.nome = nome;
            this.valor = valor;
        }
    }

    /**
     * JUnit makes a new instance per test, so each test starts from these two rows. The ArrayList
     * copy is mutable, while List.of is not.
     */
    private final List<Item> itens = new ArrayList<Item>(List.of(new Item("a", 1234.56), new Item("b", null)));
    private final ContatoTableColumnModel colunas = new ContatoTableColumnModel();
    private final ContatoTableModel modelo = new ContatoTableModel(itens, colunas) {
        @Override
        public int getColumnCount() {
            return 2;
        }
    };
    private final JTable tabela = new JTable(modelo, colunas);

    TabelaTest() {
        colunas.addColumn(coluna(0, "Nome", "nome", true));
        ContatoTableColumn valor = coluna(1, "Valor", "valor", false);
        valor.setCellEditor(new ContatoTableCellEditor(new ContatoRoundedDoubleTextField()));
        valor.setCellRenderer(new ContatoDecimalRenderer());
        colunas.addColumn(valor);
    }

    /**
     * The model index ties the column to a model column, the attribute name picks the field read
     * and written, and the editable flag decides isCellEditable.
     */
    private static ContatoTableColumn coluna(int indice, String titulo, String atributo, boolean editavel) {
        ContatoTableColumn coluna = new ContatoTableColumn();
        coluna.setModelIndex(indice);
        coluna.setHeaderValue(titulo);
        coluna.setAttributeName(atributo);
        coluna.setIsEditable(editavel);
        return coluna;
    }

    @Test
    void modeloLeEEscreveOsCamposDosObjetos() {
        assertEquals("b", tabela.getValueAt(1, 0));
        // Editing cell (1,0) and stopping the editor writes "z" into the second item's nome field,
        // which the table then reads back.
        assertTrue(tabela.editCellAt(1, 0));
        ((JTextField) tabela.getEditorComponent()).setText("z");
        assertTrue(tabela.getCellEditor().stopCellEditing());
        assertFalse(tabela.isEditing());
        assertEquals("z", itens.get(1).nome);
        assertEquals("z", tabela.getValueAt(1, 0));

        // Valor is blocked by its column flag, and setReadOnly(true) blocks Nome as well.
        assertFalse(modelo.isCellEditable(0, 1));
        modelo.setReadOnly(true);
        assertFalse(modelo.isCellEditable(0, 0));

        Item novo = new Item("c", 1.0);
        modelo.addRow(novo);
        assertEquals(3, tabela.getRowCount());
        // delete takes either a row index or the object itself. After removing row 0 and the added
        // item, only the edited "z" row is left.
        modelo.delete(0);
        modelo.delete(novo);
        assertEquals("z", tabela.getValueAt(0, 0));
        modelo.setTableAttribute("origem", "teste");
        assertEquals("teste", modelo.getTableAttribute("origem"));
        modelo.clear();
        assertEquals(0, tabela.getRowCount());
    }

    @Test
    void modeloSemColunasGuardaOsValoresNaTabela() {
        // Without a column model the values come from the data vector set here. The cell is
        // editable, and setValueAt is read back.
        ContatoTableModel semColunas = new ContatoTableModel(new ArrayList<Object>(List.of("linha"))) {
        };
        semColunas.setDataVector(new Object[][]{{"x"}}, new Object[]{"c"});
        assertTrue(semColunas.isCellEditable(0, 0));
        semColunas.setValueAt("y", 0, 0);
        assertEquals("y", semColunas.getValueAt(0, 0));
    }

    @Test
    void decimalEditadoVoltaComoDouble() {
        ((ContatoTableColumn) colunas.getColumn(1)).setIsEditable(true);
        assertTrue(tabela.editCellAt(0, 1));
        ContatoRoundedDoubleTextField campo = (ContatoRoundedDoubleTextField) tabela.getEditorComponent();
        assertEquals("1.234,56", campo.getText());
        Tela.foco(campo);
        Tela.digita(campo, "abc");
        assertFalse(tabela.getCellEditor().stopCellEditing());
        assertTrue(tabela.isEditing());
        assertEquals(1234.56, itens.get(0).valor);

        Tela.foco(campo);
        Tela.digita(campo, "7,25");
        assertTrue(tabela.getCellEditor().stopCellEditing());
        assertEquals(7.25, itens.get(0).valor);
    }

    @Test
    void decimalAparecePeloFormatoDoEditor() {
        // The renderer shows the value in the editor's format, right-aligned, with a tooltip made
        // of header and text. Row 1's null value shows as an empty string.
        JLabel celula = (JLabel) tabela.prepareRenderer(tabela.getCellRenderer(0, 1), 0, 1);
        assertEquals("1.234,56", celula.getText());
        assertEquals(SwingConstants.RIGHT, celula.getHorizontalAlignment());
        assertEquals("<html><b>Valor</b><br>1.234,56</html>", celula.getToolTipText());
        assertEquals("", ((JLabel) tabela.prepareRenderer(tabela.getCellRenderer(1, 1), 1, 1)).getText());
    }
}
