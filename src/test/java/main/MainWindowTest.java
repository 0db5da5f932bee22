package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import data.Identifier;
import data.basictypes.Cardinal;
import data.objects.CardinalCommand;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import javax.swing.DebugGraphics;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import views.InfoJava;
import views.InfoQuarantinedList;

public class MainWindowTest
{
    private Program program;

    /**
     * Runs after each test even when an assertion fails, so a running program does not outlive its
     * test.
     */
    @After
    public void stop()
    {
        if (program != null)
        {
            program.stop();
        }
    }

    private String paintSplash()
    {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // With LOG_OPTION, DebugGraphics writes each drawing call to this stream, so painted text
        // appears quoted in the returned log for the assertions to match.
        DebugGraphics.setLogStream(new PrintStream(log));
        DebugGraphics graphics = new DebugGraphics(new BufferedImage(520, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
        graphics.setDebugOptions(DebugGraphics.LOG_OPTION);
        ((SplashScreenLabel) new SplashScreen().jLabel).paintComponent(graphics);
        return log.toString();
    }

    @Test
    public void splashShowsTitleVersionAndCopyrightToThisYear()
    {
        String painted = paintSplash();
        assertTrue(painted.contains("\"Switch Status Viewer\""));
        assertTrue(painted.matches("(?s).*\"Version \\d+\\.\\d+\\.\\d+\".*"));
        assertTrue(painted.contains("2005-" + Calendar.getInstance().get(Calendar.YEAR) + " The Switch"));
        // The property switches the title; clearing it in finally keeps it from reaching later
        // splash paints.
        System.setProperty("ssa.branch", "true");
        try
        {
            assertTrue(paintSplash().contains("\"Branch Status Viewer\""));
        }
        finally
        {
            System.clearProperty("ssa.branch");
        }
    }

    private void press(final int keyCode, final char keyChar, final int modifiers) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // The key event is dispatched on the event thread straight to the tree; settle
                // then waits for the work it starts.
                program.pane.jNavTree.dispatchEvent(new KeyEvent(program.pane.jNavTree, KeyEvent.KEY_PRESSED, 0,
                                                                 modifiers, keyCode, keyChar));
            }
        });
        program.settle();
    }

    @Test
    public void treeKeys() throws Exception
    {
        program = new Program();
        program.select("TRUNKS");
        assertTrue(program.pane.jNavTree.isCollapsed(program.pane.getTreePathForIdent("TRUNKS")));
        press(KeyEvent.VK_PLUS, '+', 0);
        assertTrue(program.pane.jNavTree.isExpanded(program.pane.getTreePathForIdent("TRUNKS")));
        press(KeyEvent.VK_MINUS, '-', 0);
        assertTrue(program.pane.jNavTree.isCollapsed(program.pane.getTreePathForIdent("TRUNKS")));

        // Up from TRUNKS selects QUARANTINED_PHONES, but the panel stays empty right after the key
        // and is replaced only after a pause, hence the one-second sleep.
        press(KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED, 0);
        assertEquals(program.pane.getTreePathForIdent("QUARANTINED_PHONES"), program.pane.jNavTree.getSelectionPath());
        assertTrue(program.pane.infoPanel instanceof EmptyInfoPanel);
        Thread.sleep(1000);
        program.settle();
        assertTrue(program.pane.infoPanel instanceof InfoQuarantinedList);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // A mouse press on the tree must clear the flag that keyboard navigation sets.
                program.pane.jNavTree.dispatchEvent(new MouseEvent(program.pane.jNavTree, MouseEvent.MOUSE_PRESSED,
                                                                   0, 0, 300, 300, 1, false));
            }
        });
        assertFalse(program.pane.navKeyPressed);

        press(KeyEvent.VK_I, 'i', InputEvent.CTRL_DOWN_MASK);
        assertTrue(program.pane.infoPanel instanceof InfoJava);
        JTable table = (JTable) Program.find(program.pane.infoPanel, JTable.class, null);
        boolean found = false;
        for (int i = 0; i < table.getRowCount(); i++)
        {
            // |= keeps found true once any row holds the java.version key with this JVM's value.
            found |= table.getValueAt(i, 0).equals("java.version")
                && table.getValueAt(i, 1).equals(System.getProperty("java.version"));
        }
        assertTrue(found);
    }

    private void refreshTree() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                program.viewer.getJMenuBar().getMenu(0).getItem(0).doClick();
            }
        });
        program.settle();
    }

    @Test
    public void refreshTreeRebuildsTrunksAndReloadsThePanel() throws Exception
    {
        program = new Program();
        program.select("QUARANTINED_PHONES");
        JTable table = (JTable) Program.find(program.pane.infoPanel, JTable.class, null);
        Session other = new Session("localhost", program.port);
        other.connect();
        // A second session changes the quarantined list; the counts below show it leaves two rows
        // where three were shown.
        other.executeCommand(new Identifier(new int[] {35, 3, 2, 8}), new CardinalCommand(new Cardinal(1)), null, 0);

        // While paused, a refresh rebuilds the tree but the panel keeps three rows; after
        // resuming, the next refresh reloads it with two.
        program.pane.jFooterPanel.jPauseButton.doClick();
        refreshTree();
        assertEquals("The tree is refreshed", program.status());
        assertNotNull(program.pane.getTreePathForIdent("TRUNK_5"));
        assertEquals(program.pane.getTreePathForIdent("QUARANTINED_PHONES"), program.pane.jNavTree.getSelectionPath());
        assertEquals(3, table.getRowCount());
        program.pane.jFooterPanel.jPauseButton.doClick();
        refreshTree();
        assertEquals(2, table.getRowCount());

        program.standIn.destroy();
        program.standIn.waitFor();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                program.pane.refreshTree(null, null);
            }
        });
        program.settle();
        assertTrue(program.pane.infoPanel instanceof MainSplitPane.InfoNoLongerValid);
    }

    @Test
    public void refreshTreeSaysWhenTheSwitchIsGone() throws Exception
    {
        program = new Program();
        program.standIn.destroy();
        program.standIn.waitFor();
        refreshTree();
        assertEquals("The tree could not be refreshed", program.status());
    }

    private void waitForBorder(boolean shown) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                program.pane.jFooterPanel.jRefreshButton.doClick();
            }
        });
        program.settle();
        // Polls up to 30 times 100 ms until the border's presence matches the wanted state.
        for (int i = 0; i < 30 && (program.pane.infoPanel.getBorder() != null) != shown; i++)
        {
            Thread.sleep(100);
        }
    }

    @Test
    public void overloadNoticeWhileTheSwitchAnswersSlowly() throws Exception
    {
        program = new Program();
        program.select("QUARANTINED_PHONES");
        // A limit of -1 must bring up the overload border; raising it to 3000 must remove it
        // again.
        program.pane.getSession().overloadLimit = -1;
        waitForBorder(true);
        assertNotNull(program.pane.infoPanel.getBorder());
        program.pane.getSession().overloadLimit = 3000;
        waitForBorder(false);
        assertNull(program.pane.infoPanel.getBorder());
    }
}
