package views;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;

import main.MainSplitPane;

import prop.ViewsProp;

/**
 * Base of the info panels shown right of the navigation tree. The footer of
 * the main window asks the panel which of its buttons it offers (can...),
 * which are possible now (is...Possible) and calls the action... methods.
 */
public abstract class SSAInfoPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(SSAInfoPanel.class.getName());

    /** Key of the main pane in the parameters of a panel */
    public static final String MAIN_PANE = "mainPane";
    /** Property fired when the state of the footer's buttons changed */
    public static final String BUTTON_STATE = "buttonState";

    protected MainSplitPane mainPane;

    public SSAInfoPanel(Hashtable params)
    {
        mainPane = (MainSplitPane) params.get(MAIN_PANE);
    }

    public abstract String getTitle();

    /** Reads the data of the panel from the switch; runs in a load thread */
    public abstract void loadInitialData(boolean reload) throws comm.SSACommException;

    /** Shows the data read; runs in the dispatch thread */
    public abstract void refresh();

    /** Stops monitoring data when the panel is left for the node newNodeIdent */
    public abstract void stopMonitoring(String newNodeIdent);

    /** Starts listening to the data objects of the panel */
    public void startDataObjectListeners()
    {
    }

    /** Shows or hides the notice that the switch is overloaded */
    public void setOverload(boolean overload)
    {
        setBorder(overload ? BorderFactory.createTitledBorder(ViewsProp.getString("SSAInfoPanel.3")) : null);
    }

    /** Makes the footer read the state of its buttons again */
    public void fireButtonStateChanged()
    {
        firePropertyChange(BUTTON_STATE, false, true);
    }

    public boolean canRefresh() { return false; }
    public boolean isRefreshPossible() { return false; }
    public void actionRefresh() { }

    public boolean canDelete() { return false; }
    public boolean isDeletePossible() { return false; }
    public void actionDelete() { }

    public boolean canDeleteAll() { return false; }
    public boolean isDeleteAllPossible() { return false; }
    public void actionDeleteAll() { }

    public boolean canCollect() { return false; }
    public boolean isCollectPossible() { return false; }
    public void actionCollect() { }

    public boolean canDownload() { return false; }
    public boolean isDownloadPossible() { return false; }
    public void actionDownload() { }

    public boolean canPrint() { return false; }
    public boolean isPrintPossible() { return false; }

    /** The rows to print, each a String[] of cells */
    public Vector getPrintData()
    {
        return null;
    }

    /**
     * Sends the title and the print data to the platform's print job
     */
    public void actionPrint()
    {
        Vector data = getPrintData();
        StringWriter page = new StringWriter();
        PrintWriter out = new PrintWriter(page);
        printFormatted(out, new String[][] {{getTitle()}, {"-"}, null});
        printFormatted(out, (String[][]) data.toArray(new String[data.size()][]));
        out.flush();
        final String[] lines = page.toString().split("\\R");
        PrinterJob job = PrinterJob.getPrinterJob();
        if (job.getPrintService() == null)
        {
            mainPane.viewer.setStatusBarTempText(ViewsProp.getString("SSAInfoPanel.0"), null);
            return;
        }
        job.setJobName(getTitle());
        job.setPrintable(new Printable()
        {
            public int print(Graphics graphics, PageFormat format, int pageIndex)
            {
                Graphics2D g = (Graphics2D) graphics;
                g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 8));
                int lineHeight = g.getFontMetrics().getHeight();
                int width = 1;
                for (int i = 0; i < lines.length; i++)
                {
                    width = Math.max(width, g.getFontMetrics().stringWidth(lines[i]));
                }
                double scale = Math.min(1, format.getImageableWidth() / width);
                int perPage = (int) (format.getImageableHeight() / (lineHeight * scale));
                if (pageIndex * perPage >= lines.length)
                {
                    return NO_SUCH_PAGE;
                }
                g.translate(format.getImageableX(), format.getImageableY());
                g.scale(scale, scale);
                for (int i = 0; i < perPage && pageIndex * perPage + i < lines.length; i++)
                {
                    g.drawString(lines[pageIndex * perPage + i], 0, (i + 1) * lineHeight);
                }
                return PAGE_EXISTS;
            }
        });
        try
        {
            if (job.printDialog())
            {
                job.print();
            }
        }
        catch (PrinterException e)
        {
            logger.warning(e.toString());
            mainPane.viewer.setStatusBarTempText(e.getMessage(), null);
        }
    }

    public boolean canSave() { return false; }
    public boolean isSavePossible() { return false; }

    /**
     * Asks for a file and writes the panel into it through doSave
     */
    public void actionSave()
    {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        File file = chooser.getSelectedFile();
        try
        {
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                doSave(fos);
            }
            finally
            {
                fos.close();
            }
            mainPane.viewer.setStatusBarTempText(ViewsProp.getString("SSAInfoPanel.1") + " " + file, null);
        }
        catch (IOException e)
        {
            logger.warning(e.toString());
            mainPane.viewer.setStatusBarTempText(ViewsProp.getString("SSAInfoPanel.2") + " " + file, null);
        }
    }

    /** Writes the panel into the file */
    protected void doSave(FileOutputStream fos)
    {
    }

    /**
     * The column names and then the cell texts of each row of the table,
     * each row a String[]
     */
    public static Vector getTableData(JTable table)
    {
        Vector rows = new Vector();
        String[] names = new String[table.getColumnCount()];
        for (int j = 0; j < names.length; j++)
        {
            names[j] = table.getColumnName(j);
        }
        rows.add(names);
        for (int i = 0; i < table.getRowCount(); i++)
        {
            String[] row = new String[names.length];
            for (int j = 0; j < row.length; j++)
            {
                Object value = table.getValueAt(i, j);
                row[j] = value == null ? "" : value.toString();
            }
            rows.add(row);
        }
        return rows;
    }

    /** A writer in the platform's encoding */
    protected PrintWriter getLocalizedPrintWriter(FileOutputStream fos)
    {
        return new PrintWriter(new OutputStreamWriter(fos));
    }

    /**
     * Prints the rows with their columns padded to the widest cell; a cell
     * "-" is drawn as a dash line as wide as its column, a null row as an
     * empty line
     */
    protected void printFormatted(PrintWriter out, String[][] text)
    {
        int columns = 0;
        for (int i = 0; i < text.length; i++)
        {
            if (text[i] != null)
            {
                columns = Math.max(columns, text[i].length);
            }
        }
        int[] widths = new int[columns];
        for (int i = 0; i < text.length; i++)
        {
            for (int j = 0; text[i] != null && j < text[i].length; j++)
            {
                widths[j] = Math.max(widths[j], text[i][j].length());
            }
        }
        for (int i = 0; i < text.length; i++)
        {
            StringBuffer line = new StringBuffer();
            for (int j = 0; text[i] != null && j < text[i].length; j++)
            {
                String cell = text[i][j].equals("-") ? "-".repeat(widths[j]) : text[i][j];
                line.append(cell);
                for (int k = cell.length(); k < widths[j] + 2 && j < text[i].length - 1; k++)
                {
                    line.append(' ');
                }
            }
            out.println(line.toString());
        }
    }
}
