/*
 * Builds a demo window on the Swing event thread: abrir stacks label and field pairs into a
 * ContatoPanel, adds a two-column table of Produto rows, and shows it all in a ContatoFrame. linha
 * places one pair per grid row and returns the next row index, so each call must take the previous
 * call's result. coluna sets up a ContatoTableColumn whose model index has to stay below the
 * model's column count and whose attribute name matches a Produto field.
 */
import contato.swing.ContatoFrame;
import contato.swing.ContatoInscricaoEstadualTextField;
import contato.swing.ContatoLabel;
import contato.swing.ContatoLongTextField;
import contato.swing.ContatoPanel;
import contato.swing.ContatoPeriodTextField;
import contato.swing.ContatoRangeDateField;
import contato.swing.ContatoRoundedDoubleTextField;
import contato.swing.ContatoScrollPane;
import contato.swing.ContatoTextArea;
import contato.swing.ContatoTextField;
import contato.swing.table.column.ContatoTableColumn;
import contato.swing.table.edit.ContatoTableCellEditor;
import contato.swing.table.model.ContatoTableColumnModel;
import contato.swing.table.model.ContatoTableModel;
import contato.swing.table.renderer.ContatoDecimalRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Opens the library's fields, a spell-checked text area and a table in one window.
 * Run: java -cp "target/classes:$(cat target/classpath.txt)" example/ContatoExample.java
 */
public class ContatoExample {

    /** A row of the table: the model reads and writes its public fields. */
    public static class Produto {
        public String nome;
        public Double preco;

        Produto(String nome, Double preco) {
            this.nome = nome;
            this.preco = preco;
        }
    }

    public static void main(String[] args) {
        // Components are created and shown on the event dispatch thread, not on the main thread.
        SwingUtilities.invokeLater(ContatoExample::abrir);
    }

    private static void abrir() {
        ContatoPanel panel = new ContatoPanel();
        // Row counter for the grid; each linha call returns the next free row.
        int linha = 0;
        linha = linha(panel, linha, "Nome", new ContatoTextField());
        linha = linha(panel, linha, "Quantidade", new ContatoLongTextField());
        linha = linha(panel, linha, "Valor", new ContatoRoundedDoubleTextField());
        linha = linha(panel, linha, "Período", new ContatoPeriodTextField());
        linha = linha(panel, linha, "Datas", new ContatoRangeDateField());
        ContatoInscricaoEstadualTextField ie = new ContatoInscricaoEstadualTextField();
        ie.setUf("SP");
        linha = linha(panel, linha, "Inscrição estadual (SP)", ie);
        ContatoTextArea obs = new ContatoTextArea();
        obs.setRows(4);
        // The text area goes inside a scroll pane, so its four rows set the visible height and
        // longer text scrolls.
        linha = linha(panel, linha, "Observação", new ContatoScrollPane(obs));

        ContatoTableColumnModel colunas = new ContatoTableColumnModel();
        // Column 0 reads and writes Produto.nome and can be edited.
        colunas.addColumn(coluna(0, "Produto", "nome", true));
        ContatoTableColumn preco = coluna(1, "Preço", "preco", true);
        preco.setCellEditor(new ContatoTableCellEditor(new ContatoRoundedDoubleTextField()));
        preco.setCellRenderer(new ContatoDecimalRenderer());
        colunas.addColumn(preco);
        List<Produto> produtos = new ArrayList<Produto>();
        produtos.add(new Produto("Caneta", 2.5));
        produtos.add(new Produto("Caderno", 1234.56));
        // The column count of 2 matches the two columns added above, so model indices 0 and 1 are
        // both in range.
        ContatoTableModel model = new ContatoTableModel(produtos, colunas) {
            @Override
            public int getColumnCount() {
                return 2;
            }
        };
        // Because the column model is passed in, JTable uses these two configured columns and does
        // not build default ones from the model.
        JTable table = new JTable(model, colunas);
        ContatoScrollPane tabela = new ContatoScrollPane(table);
        // A fixed preferred size keeps the table at 400 by 80 pixels when the frame is packed.
        tabela.setPreferredSize(new Dimension(400, 80));
        // The returned row index is not used because this is the last row.
        linha(panel, linha, "Tabela", tabela);

        ContatoFrame frame = new ContatoFrame("Contato Swing");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        // pack sizes the frame to its children's preferred sizes before it becomes visible.
        frame.pack();
        frame.setVisible(true);
    }

    private static ContatoTableColumn coluna(int indice, String titulo, String atributo, boolean editavel) {
        ContatoTableColumn coluna = new ContatoTableColumn();
        coluna.setModelIndex(indice);
        coluna.setHeaderValue(titulo);
        coluna.setAttributeName(atributo);
        coluna.setIsEditable(editavel);
        return coluna;
    }

    /**
     * Example: with linha 0, the label goes in row 0 anchored west, the field goes at gridx 1 of
     * the same row stretched horizontally, and 1 is returned.
     */
    private static int linha(ContatoPanel panel, int linha, String titulo, Component campo) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = linha;
        c.anchor = GridBagConstraints.WEST;
        panel.add(new ContatoLabel(titulo), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(campo, c);
        return linha + 1;
    }
}
