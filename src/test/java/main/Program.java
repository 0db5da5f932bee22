package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs the switch stand-in and the program for a test.
 */
public class Program
{
    public Process standIn;
    public int port;
    public SSAViewer viewer;
    public MainSplitPane pane;

    /** Starts the stand-in on a free port with its data file, then the program against it */
    public Program() throws Exception
    {
        standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                                     "stubs/SwitchStandIn.java", "0", "stubs/switch.properties").start();
        String line = new BufferedReader(new InputStreamReader(standIn.getInputStream())).readLine();
        port = Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1));
        start(port);
    }

    /** Starts the program against the port */
    public Program(int port) throws Exception
    {
        start(port);
    }

    private void start(int port) throws Exception
    {
        SSAViewer.main(new String[] {"localhost", Integer.toString(port)});
        // The empty task runs after everything main queued, so the frame exists before it is
        // looked up.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        Frame[] frames = Frame.getFrames();
        // The viewer is taken as the last frame, so a second Program in the same JVM gets its own
        // window.
        viewer = (SSAViewer) frames[frames.length - 1];
        pane = viewer.mainPane;
        settle();
    }

    /** Waits until the load threads have ended and the dispatch thread has done their work */
    public void settle() throws Exception
    {
        // Repeats until no new load thread appears. Work done on the dispatch thread can start
        // another load, and that one must be waited for too. Each join waits at most 10 s.
        Thread thread;
        do
        {
            thread = pane.loadThread;
            if (thread != null)
            {
                thread.join(10000);
            }
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        }
        while (pane.loadThread != thread);
    }

    /** Selects the node with the ident and waits for its panel */
    public void select(final String ident) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                pane.jNavTree.setSelectionPath(pane.getTreePathForIdent(ident));
            }
        });
        settle();
    }

    /** The first component of the type, and of the name unless it is null, below the container */
    public static Component find(Container c, Class type, String name)
    {
        // Depth first: a matching component is returned before its own children are searched. A
        // null name matches any name.
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (type.isInstance(children[i]) && (name == null || name.equals(children[i].getName())))
            {
                return children[i];
            }
            if (children[i] instanceof Container)
            {
                Component found = find((Container) children[i], type, name);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the next dialog of the program and answers it: a file
     * chooser with the file, an option pane with the option (an Integer) or
     * the input (a String)
     */
    public static void answer(final Object answer) throws Exception
    {
        Component dialog = null;
        // Polls up to 10 s (100 × 100 ms). Within one window a file chooser is preferred over an
        // option pane.
        for (int i = 0; i < 100 && dialog == null; i++)
        {
            Thread.sleep(100);
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length && dialog == null; w++)
            {
                if (windows[w].isVisible())
                {
                    dialog = find(windows[w], JFileChooser.class, null);
                    dialog = dialog != null ? dialog : find(windows[w], JOptionPane.class, null);
                }
            }
        }
        final Component found = dialog;
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // A String answer is set as the input value and then confirmed with OK, so an
                // input dialog returns that text.
                if (found instanceof JFileChooser)
                {
                    ((JFileChooser) found).setSelectedFile((java.io.File) answer);
                    ((JFileChooser) found).approveSelection();
                }
                else if (answer instanceof String)
                {
                    ((JOptionPane) found).setInputValue(answer);
                    ((JOptionPane) found).setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                }
                else
                {
                    ((JOptionPane) found).setValue(answer);
                }
            }
        });
    }

    public String status()
    {
        return viewer.jStatusLabel.getText();
    }

    public void stop()
    {
        viewer.dispose();
        // standIn is null when the program was started against a given port.
        if (standIn != null)
        {
            standIn.destroy();
        }
    }
}
