/*
 * Adapts a list of row objects to a Swing table: the list's size gives the row count, and when a
 * column model is supplied each cell is read and written by reflection on the row object's public
 * field named by that column's attribute. Without a column model, cell values go to the inherited
 * DefaultTableModel storage, which is separate from the row list. The row-changing methods fire
 * table events so attached views repaint. A read-only flag, per-column editability and a key-value
 * map of table attributes hold the per-table settings.
 */
package contato.swing.table.model;

import contato.swing.table.column.ContatoTableColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

public abstract class ContatoTableModel extends DefaultTableModel {
    /**
     * Returns the stored list itself, so a caller that changes it directly must call refresh to
     * update views.
     */
    public List getObjects() {
        return objects;
    }

    /**
     * Stays null with the one-argument constructor; while null, cell reads and writes use the
     * inherited storage and editability follows the read-only flag.
     */
    private ContatoTableColumnModel columnModel;

    /**
     * A null list is replaced by an empty ArrayList so the row methods can add to it; the column
     * model is left null.
     */
    public ContatoTableModel(List objects) {
        if (objects != null) {
            setObjects(objects);
        } else {
            setObjects(new ArrayList());
        }
    }

    /**
     * Assigns the fields directly instead of calling setObjects, so a subclass override of
     * setObjects is not run here.
     */
    public ContatoTableModel(List objects, ContatoTableColumnModel columnModel) {
        this.columnModel = columnModel;
        if (objects != null) {
            this.objects = objects;
        } else {
            this.objects = new ArrayList();
        }
    }

    @Override
    public int getRowCount() {
        // getObjects() can be null after setObjects(null), which counts as zero rows.
        return getObjects() != null ? getObjects().size() : 0;
    }

    /**
     * Returning null makes ContatoDecimalRenderer use the cell's formatted text as the tip.
     */
    public String getToolTipText(int row, int column) {
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Read-only takes precedence over any per-column setting.
        if (isReadOnly()) {
            return false;
        }
        if (this.columnModel != null) {
            // The column model must hold ContatoTableColumn instances, or this cast throws
            // ClassCastException.
            ContatoTableColumn column = (ContatoTableColumn) this.columnModel.getColumn(columnIndex);
            return column.isIsEditable();
        }
        return !readOnly;
    }

    /**
     * Creates the list when it was set to null, then repaints the whole table rather than
     * announcing one inserted row.
     */
    public void addRow(Object o) {
        if (getObjects() == null) {
            setObjects(new ArrayList());
        }
        getObjects().add(o);
        fireTableDataChanged();
    }

    /**
     * A null argument is ignored without an event; otherwise the current list is replaced, not
     * extended.
     */
    public void addRows(List newObjects) {
        if (newObjects != null) {
            addRows(newObjects, false);
        }
    }

    /**
     * A null or empty list gives null for any row; on a non-empty list an index outside it throws,
     * e.g. row 2 of a two-element list.
     */
    public Object getObject(int row) {
        return getObjects() != null && !getObjects().isEmpty() ? getObjects().get(row) : null;
    }

    /**
     * With append false the given list is stored as is, so the model and the caller share it; with
     * append true its elements are added to the current list, which must not be null. An event
     * fires even for a null argument.
     */
    public void addRows(List objects, boolean append) {
        if (objects != null) {
            if (append) {
                getObjects().addAll(objects);
            } else {
                setObjects(objects);
            }
        }
        fireTableDataChanged();
    }

    /**
     * Removes by index; the deleted-rows event is followed by a full data-changed event.
     */
    public void delete(int row) {
        getObjects().remove(row);
        this.fireTableRowsDeleted(row, row);
        this.fireTableDataChanged();
    }

    /**
     * indexOf and remove(Object) both find the first equal element, so the index reported is the
     * row removed; of duplicates only the first goes, and an absent object fires nothing.
     */
    public void delete(Object obj) {
        int index = getObjects().indexOf(obj);
        if (index > -1) {
            getObjects().remove(obj);
            this.fireTableRowsDeleted(index, index);
            this.fireTableDataChanged();
        }
    }

    public void clear() {
        // Swaps in a new list instead of emptying the old one, so a list shared with a caller
        // keeps its elements.
        setObjects(new ArrayList());
        fireTableDataChanged();
    }

    public void refresh() {
        fireTableDataChanged();
    }
    private List objects = null;
    private boolean readOnly = false;

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Takes effect on the next isCellEditable call; no event is fired.
     */
    public void setReadOnly(boolean aValue) {
        readOnly = aValue;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (this.columnModel != null) {
            return getColumnValue(rowIndex, columnIndex);
        }
        return super.getValueAt(rowIndex, columnIndex);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // AbstractTableModel reports Object for every column, so tables pick their Object
        // renderers and editors unless a column sets its own.
        return super.getColumnClass(columnIndex);
    }

    /**
     * getField finds only public fields, inherited ones included. On a reflection error this logs
     * and falls back to the inherited storage, or to null when that holds no such row.
     */
    private Object getColumnValue(int rowIndex, int columnIndex) {
        // A null row object, as getObject gives for an empty list, makes obj.getClass() throw
        // NullPointerException, which none of the catches below handle; primitive fields come back
        // boxed, e.g. an int as an Integer.
        try {
            Object obj = getObject(rowIndex);
            ContatoTableColumn column = (ContatoTableColumn) this.columnModel.getColumn(columnIndex);
            return obj.getClass().getField(column.getAttributeName()).get(obj);
        } catch (NoSuchFieldException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rowIndex < getDataVector().size() ? super.getValueAt(rowIndex, columnIndex) : null;
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // With a column model, the value goes to the object's field only; the inherited storage
        // holds no rows then.
        if (this.columnModel != null) {
            setColumnValue(aValue, row, column);
            // Fires even when setColumnValue stored the value in the inherited storage instead.
            fireTableCellUpdated(row, column);
        } else {
            super.setValueAt(aValue, row, column);
        }
    }

    /**
     * Field.set unboxes and widens, so an Integer can go into a long field, while null into a
     * primitive field throws IllegalArgumentException and takes the fallback below.
     */
    private void setColumnValue(Object aValue, int row, int columnIndex) {
        try {
            Object obj = getObject(row);
            ContatoTableColumn column = (ContatoTableColumn) this.columnModel.getColumn(columnIndex);
            obj.getClass().getField(column.getAttributeName()).set(obj, aValue);
        } catch (NoSuchFieldException ex) {
            // The fallback needs the row to exist in the inherited row vector; otherwise
            // super.setValueAt throws out of this method.
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
            // On a reflection error the value is stored in the inherited data instead.
            super.setValueAt(aValue, row, columnIndex);
        } catch (SecurityException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
            super.setValueAt(aValue, row, columnIndex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
            super.setValueAt(aValue, row, columnIndex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ContatoTableModel.class.getName()).log(Level.SEVERE, null, ex);
            super.setValueAt(aValue, row, columnIndex);
        }
    }

    /**
     * Stores the reference without firing an event; call refresh or a row method afterwards so
     * views repaint.
     */
    public void setObjects(List objects) {
        this.objects = objects;
    }

    /**
     * Declines every drop here; a subclass can override it to move cell contents.
     */
    public boolean dragAndDropCell(JTable target, TransferHandler.TransferSupport info, Integer rowToDrag, Integer columnToDrag, int rowToDrop, int columnToDrop) {
        return false;
    }
    //Configuration
    private HashMap attributes = new HashMap();

    /**
     * Keys match by equals, so setting the same key again replaces its value.
     */
    public void setTableAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /**
     * Gives null both for a key never set and for one set to null.
     */
    public Object getTableAttribute(String key) {
        return attributes.get(key);
    }
}
