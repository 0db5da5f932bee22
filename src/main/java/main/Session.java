package main;

import comm.SSACommException;

import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.objects.Command;
import data.objects.Switch;

import java.io.IOException;
import java.net.Socket;
import java.util.logging.Logger;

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
        retrieveData(new Identifier[] {new Identifier(new int[] {Switch.ID_START_TIME}),
                                       new Identifier(new int[] {Switch.ID_TRUNK_NUMBERS})}, null, 0);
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
        request(SSIMessagesEnum.GET_OBJECT);
        new Cardinal(ids.length).encode(stream);
        for (int i = 0; i < ids.length; i++)
        {
            ids[i].encode(stream);
        }
        answer();
        try
        {
            sw.decode(stream, new SSIMessagesEnum(new Cardinal(SSIMessagesEnum.GET_OBJECT)));
        }
        catch (InterruptedException e)
        {
            disconnect();
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        catch (SSACommException e)
        {
            // the rest of the answer can't be found any more
            disconnect();
            throw e;
        }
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

    private void request(int kind) throws SSACommException
    {
        if (!isOnline())
        {
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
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
            answerTime = System.currentTimeMillis() - requestTime;
        }
        catch (MessageFormatException e)
        {
            logger.warning("Connection lost: " + e.getMessage());
            disconnect();
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
        if (status != 0)
        {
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
        socket = null;
    }

    private static void progress(final JProgressBar bar, final int percent)
    {
        if (bar != null)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    bar.setValue(bar.getValue() + percent);
                }
            });
        }
    }
}
