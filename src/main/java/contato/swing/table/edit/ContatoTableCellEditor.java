package contato.swing.table.edit;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class ContatoTableCellEditor extends DefaultCellEditor {

    private JTextComponent saveTextField;

    public ContatoTableCellEditor(JTextField textField) {
        super(textField);
    }

    public Component getComponente() {
        return getComponent();
    }

    public void setSaveTextField(JTextComponent saveTextField) {
        this.saveTextField = saveTextField;
    }
}
