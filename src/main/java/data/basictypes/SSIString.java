/*
 * Wraps a Java String so it can be written to and read from the stream as a length-prefixed
 * modified UTF-8 string.
 */
package data.basictypes;

import comm.SSACommException;

import data.SSIStream;

import java.io.Serializable;

/**
 * This class represents the string of the SSI document.
 */
public class SSIString implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String value;

    public SSIString(String value)
    {
        this.value = value;
    }

    public void encode(SSIStream s) throws SSACommException
    {
        s.writeString(value);
    }

    public static SSIString decode(SSIStream s) throws MessageFormatException
    {
        return new SSIString(s.readString());
    }

    /**
     * Gives the wrapped string itself, which is null when the object was built with null.
     */
    public String toString()
    {
        return value;
    }
}
