package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import data.Identifier;
import data.basictypes.Cardinal;
import data.objects.CardinalCommand;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import views.util.SSATable;

public class ViewerTest
{
    private Program program;

    @BeforeClass
    public static void utc()
    {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void stop()
    {
        program.stop();
    }

    private SSATable showPhones() throws Exception
    {
        program = new Program();
        program.select("QUARANTINED_PHONES");
        return (SSATable) Program.find(program.pane.infoPanel, SSATable.class, null);
    }

    private void click(final AbstractButton button) throws Exception
    {
        // doClick runs on the dispatch thread. settle then waits for any load the button started,
        // so the assertions see the reloaded table.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { button.doClick(); } });
        program.settle();
    }

    @Test
    public void startsOnlineAndOffline() throws Exception
    {
        program = new Program();
        assertTrue(program.viewer.isVisible());
        assertEquals("Connected to the switch at localhost:" + program.port, program.status());
        // Binding port 0 and closing it gives a port with nothing listening, so the second
        // viewer's connection fails and it starts offline.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Program offline = new Program(closed.getLocalPort());
        assertTrue(offline.viewer.isVisible());
        assertEquals("Offline: no connection to the switch at localhost:" + closed.getLocalPort(), offline.status());
        offline.stop();
    }

    @Test
    public void showsQuarantinedPhonesAndSortsByAClickOnTheHeader() throws Exception
    {
        final SSATable table = showPhones();
        assertEquals(3, table.getRowCount());
        assertEquals("201", table.getValueAt(0, 0));
        assertEquals("2025-12-10 07:10:00", table.getValueAt(0, 4).toString());
        assertEquals("2025-12-11 07:00:00", table.getValueAt(0, 5).toString());
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JTableHeader header = table.getTableHeader();
                Rectangle r = header.getHeaderRect(0);
                // A synthetic click 5 pixels inside column 0's header rectangle. The test then
                // expects the user numbers reordered with 118 first and 305 in the last of the
                // three rows.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
            }
        });
        assertEquals("118", table.getValueAt(0, 0));
        assertEquals("305", table.getValueAt(2, 0));
    }

    @Test
    public void deletesSelectedPhonesThenAll() throws Exception
    {
        final SSATable table = showPhones();
        MainSplitPane.SSAInfoPanelFooter footer = program.pane.jFooterPanel;
        assertEquals("Delete", footer.jDeleteButton.getText());
        assertFalse(footer.jDeleteButton.isEnabled());
        // Delete stays disabled until a row is selected, as the assertions on either side check.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { table.setRowSelectionInterval(1, 1); } });
        assertTrue(footer.jDeleteButton.isEnabled());
        click(footer.jDeleteButton);
        assertEquals(2, table.getRowCount());
        assertEquals("118", table.getValueAt(1, 0));
        assertTrue(footer.jDeleteAllButton.isEnabled());
        click(footer.jDeleteAllButton);
        assertEquals(0, table.getRowCount());
        assertFalse(footer.jDeleteAllButton.isEnabled());
    }

    @Test
    public void savesAlignedColumnsAndSaysThereIsNoPrinter() throws Exception
    {
        showPhones();
        final File file = File.createTempFile("phones", ".txt");
        final MainSplitPane.SSAInfoPanelFooter footer = program.pane.jFooterPanel;
        // invokeLater is used because the save button opens a modal file chooser. invokeAndWait
        // would block the test thread, and Program.answer could never find and approve the
        // chooser.
        SwingUtilities.invokeLater(new Runnable() { public void run() { footer.jSaveButton.doClick(); } });
        Program.answer(file);
        program.settle();
        // The split uses \R so the check holds for any line-break style the saved file uses.
        String[] lines = new String(Files.readAllBytes(file.toPath())).split("\\R");
        assertEquals("Quarantined Phones", lines[0]);
        assertEquals("------------------", lines[1]);
        assertEquals("", lines[2]);
        assertTrue(lines[3].startsWith("User Number  IP Address     Private Address  User Agent"));
        assertTrue(lines[4].startsWith("-----------  -------------  ---------------  ---"));
        assertTrue(lines[5].startsWith("201          192.0.2.21     10.1.1.21        Avaya J179"));
        assertEquals("", lines[6]);
        assertEquals(lines[3].indexOf("Time Added"), lines[7].indexOf("2025-12-10 09:00:00"));
        file.delete();

        click(footer.jPrintButton);
        assertEquals("No printer is installed", program.status());
    }

    @Test
    public void refreshReadsTheSwitchAgain() throws Exception
    {
        SSATable table = showPhones();
        Session other = new Session("localhost", program.port);
        other.connect();
        other.executeCommand(new Identifier(new int[] {35, 3, 5, 8}), new CardinalCommand(new Cardinal(1)), null, 0);
        assertEquals(3, table.getRowCount());
        click(program.pane.jFooterPanel.jRefreshButton);
        assertEquals(2, table.getRowCount());
    }

    @Test
    public void failedLoadKeepsTheOldPanel() throws Exception
    {
        program = new Program();
        // waitFor ensures the process has exited, so the next load cannot connect.
        program.standIn.destroy();
        program.standIn.waitFor();
        program.select("SWITCH");
        program.select("QUARANTINED_PHONES");
        // After the failed load, the selection returns to SWITCH and the panel stays the one shown
        // for it.
        assertTrue(program.pane.infoPanel instanceof EmptyInfoPanel);
        assertEquals(program.pane.getTreePathForIdent("SWITCH"), program.pane.jNavTree.getSelectionPath());
        assertEquals("No connection to the switch", program.status());
    }
}
