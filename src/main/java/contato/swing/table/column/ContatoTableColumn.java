package contato.swing.table.column;

import javax.swing.table.TableColumn;

/**
 * Coluna que nomeia o atributo público lido e escrito em cada objeto da linha.
 */
public class ContatoTableColumn extends TableColumn {

    private String attributeName;
    private boolean isEditable;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public boolean isIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }
}
