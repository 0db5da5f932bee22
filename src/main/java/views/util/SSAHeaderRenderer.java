package views.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renderer for table header cells, optionally showing the sort direction
 * of a TableSorter with an arrow after the column name.
 */
public class SSAHeaderRenderer extends DefaultTableCellRenderer
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;

    private boolean showSortDirection;

    /**
     * Creates the renderer with the given horizontal alignment (a
     * SwingConstants value); showSortDirection shows the sort arrow.
     */
    public SSAHeaderRenderer(int horizontalAlignment, boolean showSortDirection)
    {
        this.showSortDirection = showSortDirection;
        setHorizontalAlignment(horizontalAlignment);
    }

    /** Returns the label rendering the header cell */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
        String text = (value == null) ? "" : value.toString();
        if (table != null)
        {
            if (showSortDirection && table.getModel() instanceof TableSorter)
            {
                TableSorter sorter = (TableSorter) table.getModel();
                int status = sorter.getSortingStatus(table.convertColumnIndexToModel(column));
                if (status == 1)
                {
                    text = text + " \u25B2";
                }
                else if (status == -1)
                {
                    text = text + " \u25BC";
                }
            }
            JTableHeader header = table.getTableHeader();
            if (header != null)
            {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText(text);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
    }
}
