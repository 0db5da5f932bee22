/*
 * Exercises PasswordEntryDialog without showing it. Tests find its buttons by component name and
 * its password field by type through Program.find, type into the field's Document on the dispatch
 * thread, and then read the OK button's enabled state, the text and the cancelled flag.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import main.Program;

import org.junit.Test;

public class PasswordEntryDialogTest
{
    /**
     * Appends text at the end of the document on the dispatch thread. insertString's checked
     * exception is wrapped, since Runnable.run cannot throw it.
     */
    private static void type(final Document doc, final String text) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    doc.insertString(doc.getLength(), text, null);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        });
        // Flushes events queued during the insert, so the button state checked next is current.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
    }

    @Test
    public void mandatoryPasswordWithinItsLengths() throws Exception
    {
        PasswordEntryDialog dialog = new PasswordEntryDialog(null, false, "Collect", "Password of the logs");
        dialog.setMandatory(true);
        dialog.setMinimumPasswordLength(3);
        dialog.setMaximumPasswordLength(5);
        JButton ok = (JButton) Program.find(dialog.getContentPane(), JButton.class, "jOKButton");
        Document doc = ((JPasswordField) Program.find(dialog.getContentPane(), JPasswordField.class, null)).getDocument();
        // With limits 3 to 5: "ab" gives 2 characters and OK stays disabled; "abcde" gives 5 and
        // enables it; adding "f" would make 6, so the field refuses it and the length stays 5.
        assertFalse(ok.isEnabled());
        type(doc, "ab");
        assertFalse(ok.isEnabled());
        type(doc, "cde");
        assertTrue(ok.isEnabled());
        type(doc, "f");
        assertEquals(5, doc.getLength());
        assertEquals("abcde", dialog.getText());
        ok.doClick();
        assertFalse(dialog.isCancelled());
    }

    @Test
    public void cancelAndClosingCancel() throws Exception
    {
        PasswordEntryDialog dialog = new PasswordEntryDialog(null, false, "Collect", "Password");
        ((JButton) Program.find(dialog.getContentPane(), JButton.class, "jCancelButton")).doClick();
        assertTrue(dialog.isCancelled());
        dialog = new PasswordEntryDialog(null, false, "Collect", "Password");
        // Closing the window must count as a cancel, just as the cancel button does.
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertTrue(dialog.isCancelled());
    }
}
