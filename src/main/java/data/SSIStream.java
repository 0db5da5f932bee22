package data;

import comm.SSACommException;

import data.basictypes.MessageFormatException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The stream of the messages between the viewer and the switch: numbers are
 * written as 8 bytes, strings in modified UTF-8 after their length.
 */
public class SSIStream
{
    private DataInputStream in = null;
    private DataOutputStream out = null;

    /**
     * @param in where the messages are read from, or null
     * @param out where the messages are written to, or null
     */
    public SSIStream(InputStream in, OutputStream out)
    {
        if (in != null)
        {
            this.in = new DataInputStream(new BufferedInputStream(in));
        }
        if (out != null)
        {
            this.out = new DataOutputStream(new BufferedOutputStream(out));
        }
    }

    public void writeLong(long value) throws SSACommException
    {
        try
        {
            out.writeLong(value);
        }
        catch (IOException e)
        {
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
    }

    public void writeString(String value) throws SSACommException
    {
        try
        {
            out.writeUTF(value);
        }
        catch (IOException e)
        {
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
    }

    /** Sends what was written */
    public void flush() throws SSACommException
    {
        try
        {
            out.flush();
        }
        catch (IOException e)
        {
            throw new SSACommException(SSACommException.NO_CONNECTION);
        }
    }

    public long readLong() throws MessageFormatException
    {
        try
        {
            return in.readLong();
        }
        catch (IOException e)
        {
            throw new MessageFormatException("Message ends too early: " + e);
        }
    }

    public String readString() throws MessageFormatException
    {
        try
        {
            return in.readUTF();
        }
        catch (IOException e)
        {
            throw new MessageFormatException("Message ends too early: " + e);
        }
    }
}
