/*
 * Gives a command one Cardinal parameter that is written when the command is executed.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;

/**
 * A command with one Cardinal parameter.
 */
public class CardinalCommand extends Command
{
    private static final long serialVersionUID = 1L;

    public static final int ID_VALUE = 0;

    protected Cardinal value;

    public CardinalCommand(Cardinal value)
    {
        this.value = value;
    }

    public void encodeFields(SSIStream s) throws SSACommException
    {
        // Writes the same layout that DataObject.decode reads; for value 7 the longs are 1
        // (count), 1 (path length), 0 (ID_VALUE), 0 (TYPE_CARDINAL) and 7.
        new Cardinal(1L).encode(s);
        new Identifier(new int[] {ID_VALUE}).encode(s);
        new Cardinal(DataObject.TYPE_CARDINAL).encode(s);
        value.encode(s);
    }
}
