/*
 * Keeps a command's state as read from the switch: whether it is enabled, its last result and an
 * instance tag. DataObject.decode calls decodeFields once per field, by field id, and each call
 * fills one member. Execution goes the other way: encodeFields writes the parameters in the same
 * count-then-fields layout, and subclasses such as CardinalCommand override it to add fields. A
 * command has no child objects, so it never answers a GetRefObject step.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * A command of the switch: its state is read from the switch, its
 * parameters are written to it when it is executed.
 */
public class Command extends DataObject
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(Command.class.getName());

    public static final int ID_ENABLED = 0;
    public static final int ID_RESULT = 1;
    public static final int ID_INSTANCE_TAG = 2;

    /**
     * These defaults hold until the matching field is decoded; toString leaves out a result or tag
     * that is still null.
     */
    protected boolean enabled = false;
    protected CommandResultEnum result = null;
    protected Cardinal instanceTag = null;

    public Command()
    {
    }

    /**
     * The index is kept by DataObject, for a command that is an element of a list.
     */
    public Command(int index, boolean enabled, CommandResultEnum result, Cardinal instanceTag)
    {
        super(index);
        this.enabled = enabled;
        this.result = result;
        this.instanceTag = instanceTag;
    }

    public String toString()
    {
        String s = "Index: " + getIndex() + ", Enabled: " + enabled;
        if (result != null)
        {
            s += ", Result: " + result.toString();
        }
        if (instanceTag != null)
        {
            s += ", InstanceTag: " + instanceTag.toString();
        }
        return s;
    }

    /**
     * Reads one field, chosen by its id, from the stream. A wrong type tag or a stream that ends
     * early becomes MESSAGE_FORMAT. A result class that can't be created becomes CREATE_OBJECT,
     * and an unknown id also becomes MESSAGE_FORMAT.
     */
    public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException
    {
        try
        {
            switch (field.getIntValue())
            {
                case ID_ENABLED:
                    // The flag comes as a Cardinal: 0 is false, any other value, such as 5, is
                    // true.
                    enabled = decodeCardinalField(s, message).getIntValue() != 0;
                    break;

                case ID_RESULT:
                    // decodeEnumField builds a new CommandResultEnum with its Cardinal
                    // constructor, so the result is replaced and not updated.
                    result = (CommandResultEnum) decodeEnumField(s, message, CommandResultEnum.class.getName());
                    break;

                case ID_INSTANCE_TAG:
                    instanceTag = decodeCardinalField(s, message);
                    break;

                default:
                    logger.warning("Unknwon field: " + field);
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
        }
        catch (MessageFormatException e)
        {
            logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }
        catch (CreateObjectException e)
        {
            logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(SSACommException.CREATE_OBJECT);
        }
        // Null tells the caller there is no child object; only GetRefObject steps need one.
        return null;
    }

    /**
     * Writes the parameters of the command, in the form of an object's
     * fields; a plain command has none
     */
    public void encodeFields(SSIStream s) throws SSACommException
    {
        // A count of 0 fields, so the switch reads no parameters.
        new Cardinal(0L).encode(s);
    }
}
