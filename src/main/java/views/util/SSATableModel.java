package views.util;

import data.DataObject;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Table model holding one data object per row. Subclasses supply the
 * cell values of a data object; column -1 returns the data object itself.
 */
public abstract class SSATableModel extends AbstractTableModel
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(SSATableModel.class.getName());

    private String[] columnNames;
    private boolean hasChilds;
    private List rows = new ArrayList();
    private JTable table = null;
    private HashSet selected = new HashSet();

    /**
     * Creates the model with the given column names; hasChilds tells
     * whether updateChilds() is called after each update.
     */
    public SSATableModel(String[] columnNames, boolean hasChilds)
    {
        this.columnNames = columnNames;
        this.hasChilds = hasChilds;
    }

    /** Returns the value of the given column for a row's data object */
    protected abstract Object getColValue(Object data, int columnIndex);

    /** Updates the child views of this model */
    public abstract boolean updateChilds();

    /** Returns the number of rows */
    public int getRowCount()
    {
        return rows.size();
    }

    /** Returns the number of columns */
    public int getColumnCount()
    {
        return columnNames.length;
    }

    /** Returns the name of a column */
    public String getColumnName(int column)
    {
        return columnNames[column];
    }

    /** Returns the cell value, or for column -1 the row's data object */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object data = rows.get(rowIndex);
        if (columnIndex == -1)
        {
            return data;
        }
        return getColValue(data, columnIndex);
    }

    /** Sets the table showing this model */
    public void setShowingTable(JTable table)
    {
        this.table = table;
    }

    /**
     * Removes all rows; the indexes of the data objects selected in the
     * showing table are kept for the next update.
     */
    public void invalidateAll()
    {
        selected = new HashSet();
        if (table != null)
        {
            int[] selectedRows = table.getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++)
            {
                Object data = table.getValueAt(selectedRows[i], -1);
                if (data instanceof DataObject)
                {
                    selected.add(((DataObject) data).getIndex());
                }
            }
        }
        rows = new ArrayList();
        fireTableDataChanged();
    }

    /**
     * Takes the rows from the list and selects again in the showing table
     * the data objects selected before invalidateAll().
     */
    public void updateData(SortedDataObjectList list)
    {
        rows = new ArrayList(list.values());
        logger.finer("updateData: " + rows.size() + " rows");
        fireTableDataChanged();

        if (table != null && !selected.isEmpty())
        {
            for (int row = 0; row < table.getRowCount(); row++)
            {
                Object data = table.getValueAt(row, -1);
                if (data instanceof DataObject
                    && selected.contains(((DataObject) data).getIndex()))
                {
                    table.addRowSelectionInterval(row, row);
                }
            }
        }

        if (hasChilds)
        {
            updateChilds();
        }
    }

    /**
     * Returns a sortable cell value: a Cardinal as Integer, anything else
     * as its text; null stays null.
     */
    protected Object getValue(Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof Cardinal)
        {
            return Integer.valueOf(((Cardinal) value).getIntValue());
        }
        return value.toString();
    }
}
