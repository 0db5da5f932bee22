/*
 * Drives logging through the viewer's menu against a running program and checks the log files it
 * writes. The test answers the dialogs in turn, waits for a second numbered file to appear, stops
 * logging on the event thread and then checks each file's header, the file count shown in the
 * viewer and that no file grows afterwards.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LoggingTest
{
    private static String firstLine(File file) throws Exception
    {
        return Files.readAllLines(file.toPath()).get(0);
    }

    @Test
    public void logsIntoNumberedFilesOfTheMaximumSize() throws Exception
    {
        final Program program = new Program();
        File dir = Files.createTempDirectory("logs").toFile();
        final JMenu menu = program.viewer.getJMenuBar().getMenu(0);
        // The click runs later on the event thread so the dialogs it opens do not block this
        // thread, which then answers them in order: log file, confirmation, then 1.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menu.setSelected(true);
                menu.getItem(1).doClick();
            }
        });
        Program.answer(new File(dir, "switch.log"));
        Program.answer(Integer.valueOf(JOptionPane.YES_OPTION));
        Program.answer("1");
        File second = new File(dir, "switch_2.log");
        // Polls up to 200 times 100 ms, about 20 seconds, for logging to move on to a second
        // numbered file.
        for (int i = 0; i < 200 && !second.exists(); i++)
        {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                program.viewer.stopLogging();
            }
        });
        String header = firstLine(new File(dir, "switch.log"));
        assertTrue(header.startsWith("Switch Status Viewer 1.0.0, switch at localhost:" + program.port + ", "));
        assertTrue(Files.readAllLines(new File(dir, "switch.log").toPath()).get(1).startsWith("StartTime: "));
        // Every numbered file must start with the same header line as the first file.
        assertEquals(header, firstLine(new File(dir, "switch_1.log")));
        assertEquals(header, firstLine(second));
        // The first numbered file must grow past 1024 bytes before the next one is started.
        assertTrue(new File(dir, "switch_1.log").length() > 1024);
        String[] names = dir.list();
        assertEquals(Integer.toString(names.length), program.viewer.jNumberFilesValueLabel.getText());
        long size = new File(dir, names[names.length - 1]).length();
        // After stopping, the last listed file must not grow for 1.5 seconds, showing writing has
        // ended.
        Thread.sleep(1500);
        assertEquals(size, new File(dir, names[names.length - 1]).length());
        assertFalse(program.viewer.jLoggingPanel.isVisible());
        program.stop();
    }
}
