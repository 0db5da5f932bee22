/*
 * Panel showing the running JVM's system properties in a read-only two-column table, under a
 * centred title. refresh rebuilds the rows from System.getProperties each time it is called.
 * loadInitialData and stopMonitoring do nothing, since nothing is read from the switch.
 */
package views;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import prop.ViewsProp;

/**
 * Shows the properties of the Java and of the system the program runs on.
 */
public class InfoJava extends SSAInfoPanel
{
    private static final long serialVersionUID = 1L;
    static Logger logger = Logger.getLogger(InfoJava.class.getName());

    private DefaultTableModel model = new DefaultTableModel(
        new String[] {ViewsProp.getString("InfoJava.1"), ViewsProp.getString("InfoJava.2")}, 0)
    {
        private static final long serialVersionUID = 1L;

        // Every cell refuses editing, so the table only displays.
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };

    public InfoJava(Hashtable params)
    {
        super(params);
        setLayout(new BorderLayout());
        add(new JLabel(getTitle(), SwingConstants.CENTER), BorderLayout.NORTH);
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }

    public String getTitle()
    {
        return ViewsProp.getString("InfoJava.0");
    }

    public void loadInitialData(boolean reload)
    {
    }

    /** Shows the properties, sorted by name */
    public void refresh()
    {
        Properties properties = System.getProperties();
        // Clearing the rows first keeps repeated refreshes from appending duplicates.
        model.setRowCount(0);
        // The TreeSet orders names by natural String order, so "file.encoding" comes before
        // "java.version". stringPropertyNames covers only entries whose key and value are both
        // Strings.
        for (Iterator i = new TreeSet(properties.stringPropertyNames()).iterator(); i.hasNext();)
        {
            String name = (String) i.next();
            model.addRow(new Object[] {name, properties.getProperty(name)});
        }
    }

    public void stopMonitoring(String newNodeIdent)
    {
    }
}
