package views.util;

import javax.swing.JTable;

/**
 * Table that also returns the data object of a row: column -1 stands for
 * the whole row's data object instead of a single cell value.
 */
public class SSATable extends JTable
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the cell value, or for column -1 the data object of the row.
     * Column -1 is passed straight to the model (a TableSorter), which maps
     * the row itself.
     */
    public Object getValueAt(int row, int column)
    {
        if (column == -1)
        {
            return getModel().getValueAt(convertRowIndexToModel(row), -1);
        }
        return super.getValueAt(row, column);
    }
}
