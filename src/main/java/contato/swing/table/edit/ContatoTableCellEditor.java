package contato.swing.table.edit;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class ContatoTableCellEditor extends DefaultCellEditor {

    private JTextComponent saveTextField;

    /**
     * A formatted field opens with the cell's value as its value and hands the model its committed
     * value; a text it refuses keeps the editor open. A plain field edits the value's text.
     */
    public ContatoTableCellEditor(JTextField textField) {
        super(textField);
        if (textField instanceof JFormattedTextField) {
            final JFormattedTextField campo = (JFormattedTextField) textField;
            delegate = new EditorDelegate() {

                @Override
                public void setValue(Object value) {
                    campo.setValue(value);
                }

                @Override
                public Object getCellEditorValue() {
                    return campo.getValue();
                }

                @Override
                public boolean stopCellEditing() {
                    try {
                        campo.commitEdit();
                    } catch (ParseException ex) {
                        return false;
                    }
                    return super.stopCellEditing();
                }
            };
        }
    }

    public Component getComponente() {
        return getComponent();
    }

    public void setSaveTextField(JTextComponent saveTextField) {
        this.saveTextField = saveTextField;
    }
}
