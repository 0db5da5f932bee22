/*
 * Holds the unsigned number of the protocol as a Java long, written to and read from the stream as
 * 8 bytes through SSIStream. Counts, field types, path steps and field values are all carried as
 * Cardinals.
 */
package data.basictypes;

import comm.SSACommException;

import data.SSIStream;

import java.io.Serializable;

/**
 * This class represents the unsigned number of the SSI document.
 */
public class Cardinal implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected long value;

    public Cardinal(long value)
    {
        this.value = value;
    }

    /**
     * The cast keeps the low 32 bits, so 4294967297 gives 1; callers use it for counts, ids and
     * indexes.
     */
    public int getIntValue()
    {
        return (int) value;
    }

    public void encode(SSIStream s) throws SSACommException
    {
        s.writeLong(value);
    }

    public static Cardinal decode(SSIStream s) throws MessageFormatException
    {
        return new Cardinal(s.readLong());
    }

    public String toString()
    {
        return Long.toString(value);
    }
}
