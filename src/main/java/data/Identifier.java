package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;

import java.io.Serializable;

/**
 * A path into the switch's object tree: the field ids, and list indexes,
 * from the root to the addressed object or field.
 */
public class Identifier implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int[] path;

    public Identifier(int[] path)
    {
        this.path = path;
    }

    public int[] getPath()
    {
        return path;
    }

    /** Writes the number of steps, then each step */
    public void encode(SSIStream s) throws SSACommException
    {
        new Cardinal(path.length).encode(s);
        for (int i = 0; i < path.length; i++)
        {
            new Cardinal(path[i]).encode(s);
        }
    }

    public static Identifier decode(SSIStream s) throws MessageFormatException
    {
        int length = Cardinal.decode(s).getIntValue();
        if (length < 1 || length > 100)
        {
            throw new MessageFormatException("Identifier of " + length + " steps");
        }
        int[] path = new int[length];
        for (int i = 0; i < length; i++)
        {
            path[i] = Cardinal.decode(s).getIntValue();
        }
        return new Identifier(path);
    }
}
