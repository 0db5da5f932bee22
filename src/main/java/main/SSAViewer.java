/*
 * Builds the main window around a MainSplitPane for one Session: a File menu to refresh the tree
 * and to start or stop logging, and a status bar with a text label, a log-file counter panel and a
 * progress bar. main connects the session before the window exists, and opens the window on the
 * dispatch thread even when the connection failed. startLogging gathers its settings in dialogs
 * and stores them in the Session's fields, then runs the update thread and Session.logging in a
 * load thread. The busy state can be set from any thread, and after a temporary status text the
 * timer writes the lasting text back.
 */
package main;

import comm.SSACommException;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import prop.MainProp;

/**
 * The start of the program and its main window: the menu, the main pane
 * and the status bar.
 */
public class SSAViewer extends JFrame
{
    private static final long serialVersionUID = 1L;
    static Logger logger = Logger.getLogger(SSAViewer.class.getName());

    /**
     * Owns the session; the menu, the status texts and the logging all reach it through
     * mainPane.getSession().
     */
    MainSplitPane mainPane;
    JLabel jStatusLabel = new JLabel();
    /**
     * Range 0 to 100; Session.progress adds each step's percent to the current value, so
     * startWaiting and stopWaiting reset it to 0 before new steps.
     */
    private JProgressBar jStatusProgressBar = new JProgressBar(0, 100);
    /**
     * The lasting status text and icon, which tempTextTimer writes back after a temporary text.
     */
    private String statusText = "";
    private Icon statusIcon = null;
    private Timer tempTextTimer;
    /** Shows while logging how many log files there are */
    JPanel jLoggingPanel = new JPanel();
    /**
     * Shows the number of the current log file; startLogging sets it to 1 and hands the label to
     * the session.
     */
    JLabel jNumberFilesValueLabel = new JLabel();

    public SSAViewer(Session session)
    {
        super(MainProp.getString("SSAViewer.0"));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainPane = new MainSplitPane(this, session);

        JMenu fileMenu = new JMenu(MainProp.getString("SSAViewer.1"));
        JMenuItem refreshTreeItem = new JMenuItem(MainProp.getString("SSAViewer.5"));
        refreshTreeItem.addActionListener(new RefreshTreeAction(mainPane));
        fileMenu.add(refreshTreeItem);
        final JMenuItem startLoggingItem = new JMenuItem(MainProp.getString("SSAViewer.6"));
        startLoggingItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                startLogging();
            }
        });
        fileMenu.add(startLoggingItem);
        final JMenuItem stopLoggingItem = new JMenuItem(MainProp.getString("SSAViewer.7"));
        stopLoggingItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                stopLogging();
            }
        });
        fileMenu.add(stopLoggingItem);
        // Recomputed each time the menu opens. Start is enabled only while online and no logging
        // thread exists, and Stop only while one exists, since Session.logging sets loggingThread
        // and Session.stopLogging clears it.
        fileMenu.addMenuListener(new MenuListener()
        {
            public void menuSelected(MenuEvent e)
            {
                boolean logging = mainPane.getSession().loggingThread != null;
                startLoggingItem.setEnabled(mainPane.getSession().isOnline() && !logging);
                stopLoggingItem.setEnabled(logging);
            }

            public void menuDeselected(MenuEvent e)
            {
            }

            public void menuCanceled(MenuEvent e)
            {
            }
        });
        JMenuItem exitItem = new JMenuItem(MainProp.getString("SSAViewer.2"));
        exitItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.exit(0);
            }
        });
        fileMenu.add(exitItem);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        JPanel statusBar = new JPanel(new BorderLayout());
        statusBar.add(jStatusLabel, BorderLayout.CENTER);
        jLoggingPanel.add(new JLabel(MainProp.getString("SSAViewer.12")));
        jLoggingPanel.add(jNumberFilesValueLabel);
        // Hidden until startLogging shows it; stopLogging hides it again.
        jLoggingPanel.setVisible(false);
        statusBar.add(jLoggingPanel, BorderLayout.WEST);
        statusBar.add(jStatusProgressBar, BorderLayout.EAST);
        getContentPane().add(mainPane, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        setSize(1000, 600);

        // One-shot timer: 5000 ms after the last setStatusBarTempText it restores statusText and
        // statusIcon.
        tempTextTimer = new Timer(5000, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jStatusLabel.setText(statusText);
                jStatusLabel.setIcon(statusIcon);
            }
        });
        tempTextTimer.setRepeats(false);
        // Needs mainPane, so it must come after its creation; the first text tells whether the
        // connect in main succeeded.
        setStatusBarOnlineText();
    }

    /**
     * Asks for the log file, whether to log the configuration and the
     * maximum size of a file, then starts logging the switch's data
     */
    void startLogging()
    {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        final boolean withConfig = JOptionPane.showConfirmDialog(this, MainProp.getString("SSAViewer.8"),
            MainProp.getString("SSAViewer.6"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
        // The field starts with 1024; Cancel returns null.
        String size = JOptionPane.showInputDialog(this, MainProp.getString("SSAViewer.9"), "1024");
        final Session session = mainPane.getSession();
        try
        {
            // The entry counts kilobytes, so 1024 gives 1048576 bytes. A null from Cancel, or text
            // such as "abc", throws and ends the method before any session field for the file is
            // set.
            session.maxLogFileSize = Long.parseLong(size.trim()) * 1024;
        }
        catch (RuntimeException e)
        {
            return; // cancelled, or no number
        }
        // A chosen name without a dot gets ".log": "trace" becomes "trace.log", while "trace.txt"
        // stays as it is.
        String path = chooser.getSelectedFile().getPath();
        // the next files are named <name>_<number>.<extension>
        session.basicLogFilePath = chooser.getSelectedFile().getName().indexOf('.') < 0 ? path + ".log" : path;
        // The first file is number 1, and the label shows the same count.
        session.logFileNumber = 1;
        jNumberFilesValueLabel.setText("1");
        session.numberFilesValueLabel = jNumberFilesValueLabel;
        jLoggingPanel.setVisible(true);
        // First line of the log: the build version, the switch's address and the time logging
        // starts.
        final String header = MainProp.getString("SSAViewer.10") + " " + getVersionString() + ", "
            + MainProp.getString("SSAViewer.11") + " " + session.getAddress() + ", " + new Date();
        // Requests to the switch block, so they run outside the dispatch thread. The update thread
        // starts first and re-reads whatever identifiers Session.logging then adds.
        mainPane.startInLoadThread(new Runnable()
        {
            public void run()
            {
                session.startUpdateThread();
                try
                {
                    session.logging(getJStatusProgressBar(), 100, new File(session.basicLogFilePath), withConfig,
                                    header);
                }
                catch (final SSACommException e)
                {
                    // Back on the dispatch thread, this ends the threads and hides the counter,
                    // then shows the error for five seconds.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            stopLogging();
                            setStatusBarTempText(e.getMessage(), null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Errors while stopping are only logged; the counter panel is hidden in any case.
     */
    void stopLogging()
    {
        try
        {
            mainPane.getSession().stopLogging();
        }
        catch (SSACommException e)
        {
            logger.warning(e.getMessage());
        }
        jLoggingPanel.setVisible(false);
    }

    /** Says in the status bar whether the session is online */
    void setStatusBarOnlineText()
    {
        // Goes through setStatusBarText, so the result becomes the lasting text; the offline case
        // adds the exclamation icon from the classpath.
        Session session = mainPane.getSession();
        if (session.isOnline())
        {
            setStatusBarText(MainProp.getString("SSAViewer.3") + " " + session.getAddress(), null);
        }
        else
        {
            setStatusBarText(MainProp.getString("SSAViewer.4") + " " + session.getAddress(),
                             new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
        }
    }

    /**
     * Starts the program: the arguments are the address and the port of the switch
     */
    public static void main(String[] args)
    {
        // Both the address and the port are needed, and the port must parse as an int.
        if (args.length < 2)
        {
            System.err.println("Usage: SSAViewer <address of the switch> <port>");
            System.exit(1);
        }
        // The splash stays up while connecting, which can block.
        final SplashScreen splash = new SplashScreen();
        splash.setVisible(true);
        final Session session = new Session(args[0], Integer.parseInt(args[1]));
        try
        {
            // A failed connect is only logged. The window still opens with the session offline,
            // and the status bar and menu reflect that.
            session.connect();
        }
        catch (SSACommException e)
        {
            logger.warning("Offline: " + e.getMessage());
        }
        // The window is built on the dispatch thread, and the splash goes away only after the
        // window is visible.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new SSAViewer(session).setVisible(true);
                splash.dispose();
            }
        });
    }

    /** The branch version is started with -Dssa.branch=true */
    public static boolean isBranchVersion()
    {
        // True only when the property's value is "true", ignoring case; an absent property or any
        // other value gives false.
        return Boolean.getBoolean("ssa.branch");
    }

    /** The version of the build */
    public static String getVersionString()
    {
        // Reads the "version" key of /version.properties on each call; after an IOException, or
        // without the key, the result is null.
        Properties version = new Properties();
        try (InputStream in = SSAViewer.class.getResourceAsStream("/version.properties"))
        {
            version.load(in);
        }
        catch (IOException e)
        {
            logger.warning(e.toString());
        }
        return version.getProperty("version");
    }

    /** The copyright text with its range of years ending at this year */
    public static String assertCopyrightYear(String text)
    {
        // Only the first range of two four-digit numbers joined by "-" with an optional space on
        // each side is replaced, so "1234 - 5678" becomes "1234-" followed by the current year.
        // Text without such a range comes back unchanged.
        return text.replaceFirst("(\\d{4}) ?- ?\\d{4}", "$1-" + Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Shows that the program is busy; may be called from any thread */
    public void startWaiting()
    {
        // Queued with invokeLater so load threads may call it; the bar restarts at 0 for the next
        // steps.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                jStatusProgressBar.setValue(0);
            }
        });
    }

    /**
     * Ends the busy state, and the footer reads the state of its buttons
     * again; may be called from any thread
     */
    public void stopWaiting()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                setCursor(Cursor.getDefaultCursor());
                jStatusProgressBar.setValue(0);
                // The footer buttons are updated only when an info panel is set.
                if (mainPane.infoPanel != null)
                {
                    mainPane.jFooterPanel.updateButtons();
                }
            }
        });
    }

    public void setStatusBarText(String text, Icon icon)
    {
        // Cancels a pending restore, and the new text becomes what later temporary texts fall back
        // to.
        tempTextTimer.stop();
        statusText = text;
        statusIcon = icon;
        jStatusLabel.setText(text);
        jStatusLabel.setIcon(icon);
    }

    /** Shows the text for a while, then the status bar's text again */
    public void setStatusBarTempText(String text, Icon icon)
    {
        // statusText is left as it is, so the timer brings it back. restart gives each call a full
        // five seconds, even when an earlier temporary text was still showing.
        jStatusLabel.setText(text);
        jStatusLabel.setIcon(icon);
        tempTextTimer.restart();
    }

    public void setStatusBarTempTextAfterWaitingMode(String text, Icon icon)
    {
        // stopWaiting only queues the cursor and bar reset on the dispatch thread, while the text
        // is set at once.
        stopWaiting();
        setStatusBarTempText(text, icon);
    }

    public JProgressBar getJStatusProgressBar()
    {
        return jStatusProgressBar;
    }
}
