package data.basictypes;

import comm.SSACommException;

import data.SSIStream;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class represents a point in time of the SSI document, in seconds
 * since 1970-01-01 00:00 UTC.
 */
public class AbsoluteTime implements Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;

    protected long seconds;

    public AbsoluteTime(long seconds)
    {
        this.seconds = seconds;
    }

    /**
     * Adds a relative time
     * @param relative seconds to add
     */
    public void add(Cardinal relative)
    {
        seconds += relative.value;
    }

    public Object clone()
    {
        return new AbsoluteTime(seconds);
    }

    public void encode(SSIStream s) throws SSACommException
    {
        s.writeLong(seconds);
    }

    public static AbsoluteTime decode(SSIStream s) throws MessageFormatException
    {
        return new AbsoluteTime(s.readLong());
    }

    public String toString()
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
