/*
 * Renders decimal cells as right-aligned text, formatted by the formatter of the column's editor
 * text field or, when the column has no editor, of the table's default Float editor. The tool tip
 * joins the bold column header with the model's tool tip, or with the formatted text when the
 * model gives none.
 */
package contato.swing.table.renderer;

import contato.swing.table.edit.ContatoTableCellEditor;
import contato.swing.table.model.ContatoTableModel;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

public class ContatoDecimalRenderer extends ContatoTableCellRenderer {

    public ContatoDecimalRenderer() {
        super();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Both editors must be ContatoTableCellEditor instances, or these casts throw
        // ClassCastException.
        ContatoTableCellEditor editor = (ContatoTableCellEditor) table.getColumnModel().getColumn(column).getCellEditor();
        if (editor == null) {
            editor = (ContatoTableCellEditor) table.getDefaultEditor(Float.class);
        }

        // The editor's component must be a JFormattedTextField, since the formatting below casts
        // to it.
        JTextComponent text = (JTextComponent) editor.getComponente();
        TableColumn coluna = table.getColumnModel().getColumn(column);
        editor.setSaveTextField(text);
        try {
            if (value != null && value instanceof Float) {
                // A Float passes through its string form into a Double, so 1.1f is formatted as
                // 1.1 rather than as the widened 1.100000023841858.
                label.setText(((JFormattedTextField) text).getFormatter().valueToString(new Double(value.toString())));
            } else {
                if (value != null) {
                    label.setText(((JFormattedTextField) text).getFormatter().valueToString(value));
                } else {
                    label.setText("");
                }
            }
        } catch (Throwable ex) {
            // On any formatting failure the label shows whatever text the editor field currently
            // holds.
            label.setText(text.getText());
            Logger.getLogger(ContatoIntegerRenderer.class.getName()).log(Level.SEVERE, null, ex);
        }
        String toolTip = null;
        if (table.getModel() instanceof ContatoTableModel) {
            ContatoTableModel model = (ContatoTableModel) table.getModel();
            // Only a ContatoTableModel can supply its own tip; with other models the label text is
            // used.
            toolTip = model.getToolTipText(row, column);
        }
        if (toolTip == null) {
            toolTip = label.getText();
        }
        setToolTipText("<html><b>" + coluna.getHeaderValue() + "</b><br>" + toolTip + "</html>");
        // Set on each call, after the text is in place.
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        return label;
    }
}
