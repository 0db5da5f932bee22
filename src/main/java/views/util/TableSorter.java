package views.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.Logger;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table model decorator sorting the rows of another model by the column
 * whose header was clicked. Column -1 is passed unchanged to the model.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(TableSorter.class.getName());

    private TableModel tableModel;
    private int[] viewToModel = new int[0];
    private int sortColumn = -1;
    private int sortDirection = 0;

    /** Creates a sorter on the given model */
    public TableSorter(TableModel model)
    {
        tableModel = model;
        tableModel.addTableModelListener(this);
        sort();
    }

    /** Sorts by the clicked column of the header: ascending, then descending */
    public void setTableHeader(final JTableHeader header)
    {
        header.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int viewColumn = header.columnAtPoint(e.getPoint());
                if (viewColumn == -1)
                {
                    return;
                }
                int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
                if (column == sortColumn && sortDirection == 1)
                {
                    sortDirection = -1;
                }
                else
                {
                    sortDirection = 1;
                }
                sortColumn = column;
                sort();
                fireTableDataChanged();
                header.repaint();
            }
        });
    }

    /** Returns 1 if sorted ascending by the column, -1 descending, else 0 */
    public int getSortingStatus(int column)
    {
        if (column == sortColumn)
        {
            return sortDirection;
        }
        return 0;
    }

    /** Returns the number of rows */
    public int getRowCount()
    {
        return tableModel.getRowCount();
    }

    /** Returns the number of columns */
    public int getColumnCount()
    {
        return tableModel.getColumnCount();
    }

    /** Returns the name of a column */
    public String getColumnName(int column)
    {
        return tableModel.getColumnName(column);
    }

    /** Returns the value of the model at the sorted row */
    public Object getValueAt(int row, int column)
    {
        return tableModel.getValueAt(viewToModel[row], column);
    }

    /** Re-sorts when the model changes */
    public void tableChanged(TableModelEvent e)
    {
        sort();
        fireTableDataChanged();
    }

    private void sort()
    {
        Integer[] rows = new Integer[tableModel.getRowCount()];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = Integer.valueOf(i);
        }
        if (sortColumn != -1 && sortDirection != 0)
        {
            logger.finest("sort column " + sortColumn + ", direction " + sortDirection);
            Arrays.sort(rows, new Comparator<Integer>()
            {
                public int compare(Integer a, Integer b)
                {
                    return sortDirection * compareValues(
                        tableModel.getValueAt(a.intValue(), sortColumn),
                        tableModel.getValueAt(b.intValue(), sortColumn));
                }
            });
        }
        viewToModel = new int[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            viewToModel[i] = rows[i].intValue();
        }
    }

    private static int compareValues(Object a, Object b)
    {
        if (a == null || b == null)
        {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable)
        {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }
}
