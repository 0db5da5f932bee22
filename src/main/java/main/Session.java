package main;

import comm.SSACommException;

import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.objects.Command;
import data.objects.Switch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The connection to the switch. A request is a Cardinal message kind and its
 * content; every answer starts with a Cardinal status, 0 when the switch
 * could serve the request, else the code of an SSACommException.
 */
public class Session
{
    static Logger logger = Logger.getLogger(Session.class.getName());

    private String host;
    private int port;
    private Socket socket = null;
    private SSIStream stream = null;
    private Switch sw = new Switch();
    private long requestTime = 0;
    private long answerTime = 0;
    /** Answers slower than this, in milliseconds, mean that the switch is overloaded */
    long overloadLimit = 3000;

    /** The switch's global data, monitored while logging */
    static final Identifier[] IDS = {new Identifier(new int[] {Switch.ID_START_TIME}),
                                     new Identifier(new int[] {Switch.ID_TRUNK_NUMBERS})};
    /** The switch's data structure below its global data */
    private static final Identifier[] FULL_DATA_STRUCTURE = {new Identifier(new int[] {Switch.ID_SECURITY_INFO})};
    /**
     * The identifiers the update thread re-reads. It copies this vector at the start of each
     * round, so a removal takes effect on the next round.
     */
    private Vector monitoredIds = new Vector();
    private boolean monitorFullDataStructure = false;
    /** The data re-read by the update thread, for the logging thread */
    private LinkedBlockingQueue updates = new LinkedBlockingQueue();
    /**
     * Both threads exist only from logging and startUpdateThread until stopLogging, which sets
     * them back to null.
     */
    Thread updateThread = null;
    Thread loggingThread = null;
    /** Starts the next log file when one passes its maximum size */
    LogSizeListener logListener = new LogSizeListener(this);
    long maxLogFileSize = 0;
    String basicLogFilePath = null;
    File logFile = null;
    int logFileNumber = 1;
    JLabel numberFilesValueLabel = null;
    boolean snapshotWithConfig = false;
    String snapshotHeader = null;

    /**
     * No connection is made here, so isOnline stays false until connect succeeds.
     */
    public Session(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public String getAddress()
    {
        return host + ":" + port;
    }

    /**
     * Connects to the switch and reads its start time and trunk numbers
     */
    public void connect() throws SSACommException
    {
        try
        {
            socket = new Socket(host, port);
            stream = new SSIStream(socket.getInputStream(), socket.getOutputStream());
        }
        catch (IOException e)
        {
            logger.warning("Can't connect to " + getAddress() + ": " + e);
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        // A connected session has always read the start time and trunk numbers once; if that read
        // fails, connect fails too.
        retrieveData(IDS, null, 0);
    }

    /** Whether the switch answered the last request more slowly than the limit */
    public boolean isOverloaded()
    {
        return answerTime > overloadLimit;
    }

    public boolean isOnline()
    {
        return socket != null;
    }

    public Switch getSw()
    {
        return sw;
    }

    /**
     * Reads the objects or fields at the identifiers into the switch's data
     * tree; the progress bar advances by percent when done
     */
    public synchronized void retrieveData(Identifier[] ids, JProgressBar bar, int percent)
    throws SSACommException
    {
        // The kind, count and identifiers reach the switch only when answer() flushes.
        request(SSIMessagesEnum.GET_OBJECT);
        // The count comes before the identifiers. An empty array sends a count of 0 and no
        // identifiers.
        new Cardinal(ids.length).encode(stream);
        for (int i = 0; i < ids.length; i++)
        {
            ids[i].encode(stream);
        }
        answer();
        try
        {
            // This reads the rest of the same answer, so it has to follow answer(), which reads
            // the status.
            sw.decode(stream, new SSIMessagesEnum(new Cardinal(SSIMessagesEnum.GET_OBJECT)));
        }
        catch (InterruptedException e)
        {
            disconnect();
            Thread.currentThread().interrupt(); // the caller's thread still has to end
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        catch (SSACommException e)
        {
            // the rest of the answer can't be found any more
            disconnect();
            throw e;
        }
        // The bar only advances after a successful read. A null bar is ignored.
        progress(bar, percent);
    }

    public void retrieveTrunkNumbers(JProgressBar bar, int percent) throws SSACommException
    {
        retrieveData(new Identifier[] {new Identifier(new int[] {Switch.ID_TRUNK_NUMBERS})}, bar, percent);
    }

    /**
     * Executes the command at the identifier on the switch
     */
    public synchronized void executeCommand(Identifier id, Command command, JProgressBar bar, int percent)
    throws SSACommException
    {
        request(SSIMessagesEnum.EXECUTE_COMMAND);
        id.encode(stream);
        command.encodeFields(stream);
        answer();
        progress(bar, percent);
    }

    /**
     * Writes the header and, with withConfig, the switch's whole data read
     * now into the file, starts monitoring the switch's data and the logging
     * thread, which appends the data that the update thread reads
     */
    void logging(JProgressBar bar, int percent, File file, boolean withConfig, String header)
    throws SSACommException
    {
        logFile = file;
        snapshotWithConfig = withConfig;
        snapshotHeader = header;
        // Final so the logging thread can use it. Once that thread starts, it owns the writer and
        // closes it when it ends.
        final PrintWriter out;
        try
        {
            out = new PrintWriter(new FileWriter(file));
        }
        catch (IOException e)
        {
            logger.warning(e.toString());
            throw new SSACommException(SSACommException.LOG_FILE);
        }
        out.println(header);
        if (withConfig)
        {
            // One read of the global data and the structure below it, so the snapshot shows the
            // switch at a single moment.
            Identifier[] all = {IDS[0], IDS[1], FULL_DATA_STRUCTURE[0]};
            try
            {
                retrieveData(all, bar, percent);
            }
            catch (SSACommException e)
            {
                // Nothing else holds the writer yet, so it is closed here before the failure
                // passes on.
                out.close();
                throw e;
            }
            out.println(sw.toString());
        }
        out.flush();
        // Monitoring starts only after the snapshot is written, so every update line follows it in
        // the file.
        for (int i = 0; i < IDS.length; i++)
        {
            monitoredIds.add(IDS[i]);
        }
        monitorFullDataStructure = true;
        loggingThread = new Thread("LoggingThread")
        {
            public void run()
            {
                try
                {
                    // take() blocks until the update thread queues a line. An interrupt while
                    // waiting ends the loop and closes the file.
                    while (true)
                    {
                        out.println(updates.take());
                        out.flush();
                        // After each line the listener can check the file's size against the
                        // maximum.
                        logListener.logWritten();
                    }
                }
                catch (InterruptedException e)
                {
                    logger.fine("Logging ends");
                }
                out.close();
            }
        };
        loggingThread.start();
    }

    /**
     * Starts the thread that re-reads the monitored data from the switch
     * each second
     */
    void startUpdateThread()
    {
        updateThread = new Thread("UpdateThread")
        {
            public void run()
            {
                try
                {
                    while (true)
                    {
                        // The sleep comes first, so an interrupt during it ends the thread. A
                        // round starts one second after the previous one ended, not on a fixed
                        // beat.
                        Thread.sleep(1000);
                        Vector ids = new Vector(monitoredIds);
                        for (int i = 0; monitorFullDataStructure && i < FULL_DATA_STRUCTURE.length; i++)
                        {
                            ids.add(FULL_DATA_STRUCTURE[i]);
                        }
                        // When nothing is monitored, no request is sent in this round.
                        if (ids.isEmpty())
                        {
                            continue;
                        }
                        try
                        {
                            // retrieveData is synchronized, so this round waits for any other
                            // request on the session.
                            retrieveData((Identifier[]) ids.toArray(new Identifier[ids.size()]), null, 0);
                            // The queue has no set capacity, so put doesn't wait for the logging
                            // thread.
                            updates.put(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " "
                                        + sw.toString());
                        }
                        catch (SSACommException e)
                        {
                            // A failed read only drops this round's line. After a disconnect,
                            // every later round fails with NO_CONNECTION.
                            logger.fine("Update failed: " + e.getMessage());
                        }
                    }
                }
                catch (InterruptedException e)
                {
                    logger.fine("Updates end");
                }
            }
        };
        updateThread.start();
    }

    void stopMonitoringData(Identifier[] ids)
    {
        for (int i = 0; i < ids.length; i++)
        {
            // Removal goes by equals. An identifier that isn't monitored is ignored.
            monitoredIds.remove(ids[i]);
        }
    }

    /** Stops monitoring the data structure; the switch keeps no monitor, so this can't fail */
    void stopMonitorFullDataStructure() throws SSACommException
    {
        monitorFullDataStructure = false;
    }

    /**
     * Ends logging: monitoring stops, the threads end, the file is closed
     */
    void stopLogging() throws SSACommException
    {
        end(loggingThread, true); // no next log file is started after this
        // The listener's rotation thread isn't interrupted; this waits for it to end on its own,
        // if there is one.
        end(logListener.rotation, false);
        stopMonitoringData(IDS);
        stopMonitorFullDataStructure();
        end(loggingThread, true);
        end(updateThread, true);
        loggingThread = null;
        updateThread = null;
    }

    /**
     * Joins the thread, interrupting it first when asked. A null thread is ignored, and an
     * interrupt of the waiting thread is only logged.
     */
    private static void end(Thread thread, boolean interrupt)
    {
        if (thread == null)
        {
            return;
        }
        if (interrupt)
        {
            thread.interrupt();
        }
        try
        {
            thread.join();
        }
        catch (InterruptedException e)
        {
            logger.fine(e.toString());
        }
    }

    private void request(int kind) throws SSACommException
    {
        if (!isOnline())
        {
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        // Taken before the request is written, so answerTime covers sending as well as the
        // switch's work.
        requestTime = System.currentTimeMillis();
        new Cardinal(kind).encode(stream);
    }

    /** Sends the request and reads the status of the answer */
    private void answer() throws SSACommException
    {
        stream.flush();
        int status;
        try
        {
            status = Cardinal.decode(stream).getIntValue();
            // Only a status that arrives sets answerTime. Before any answer it is 0, so a new
            // session isn't overloaded.
            answerTime = System.currentTimeMillis() - requestTime;
        }
        catch (MessageFormatException e)
        {
            // Without a readable status, the position in the stream is lost, so the session goes
            // offline.
            logger.warning("Connection lost: " + e.getMessage());
            disconnect();
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        if (status != 0)
        {
            // The status is the exception's code. The connection stays open, and a read's data
            // isn't decoded.
            throw new SSACommException(status);
        }
    }

    private void disconnect()
    {
        try
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        catch (IOException e)
        {
            logger.fine(e.toString());
        }
        // Set to null even when close fails, so isOnline turns false and later requests fail at
        // once.
        socket = null;
    }

    private static void progress(final JProgressBar bar, final int percent)
    {
        if (bar != null)
        {
            // Callers may run off the Swing event thread, so the bar is changed on that thread.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // Each call adds its share, e.g. steps of 30 and 70 take the bar from 0 to
                    // 100.
                    bar.setValue(bar.getValue() + percent);
                }
            });
        }
    }
}
