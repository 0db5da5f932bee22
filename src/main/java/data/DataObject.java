package data;

import comm.SSACommException;

import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIEnum;
import data.enums.SSIMessagesEnum;
import data.objects.Command;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.logging.Logger;

/**
 * An object of the switch's data tree. On the stream an object is a Cardinal
 * count of fields, then each field: its Identifier (the path from this object
 * to the field), its Cardinal type and its value.
 */
public abstract class DataObject implements DataObjectInterface, Serializable
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(DataObject.class.getName());

    /** Types of a field's value on the stream */
    public static final int TYPE_CARDINAL = 0;
    public static final int TYPE_ENUM = 1;
    public static final int TYPE_TIME = 2;
    public static final int TYPE_OBJECT = 3;
    public static final int TYPE_STRING = 8;

    private int index;

    /** Default contructor */
    public DataObject()
    {
    }

    /** Contructor of an element of a list */
    public DataObject(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public abstract DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException;

    /**
     * Decodes the fields of this object. The steps of a field's Identifier
     * before the last lead, through GetRefObject messages, to the object
     * that holds the field.
     */
    public void decode(SSIStream s, SSIMessagesEnum message)
    throws SSACommException, InterruptedException
    {
        try
        {
            int count = Cardinal.decode(s).getIntValue();
            for (int i = 0; i < count; i++)
            {
                int[] path = Identifier.decode(s).getPath();
                DataObjectInterface object = this;
                for (int j = 0; j < path.length - 1; j++)
                {
                    object = object.decodeFields(s, new SSIMessagesEnum(new Cardinal(SSIMessagesEnum.GET_REF_OBJECT)),
                                                 new Cardinal(path[j]));
                }
                object.decodeFields(s, message, new Cardinal(path[path.length - 1]));
            }
        }
        catch (MessageFormatException e)
        {
            logger.warning(e.getMessage());
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }
    }

    protected Cardinal decodeCardinalField(SSIStream s, SSIMessagesEnum message)
    throws MessageFormatException
    {
        decodeType(s, TYPE_CARDINAL);
        return Cardinal.decode(s);
    }

    protected SSIString decodeSSIStringField(SSIStream s, SSIMessagesEnum message)
    throws MessageFormatException
    {
        decodeType(s, TYPE_STRING);
        return SSIString.decode(s);
    }

    protected AbsoluteTime decodeAbsoluteTimeField(SSIStream s, SSIMessagesEnum message)
    throws MessageFormatException
    {
        decodeType(s, TYPE_TIME);
        return AbsoluteTime.decode(s);
    }

    /**
     * Decodes an enum field into a new object of the given SSIEnum class
     */
    protected SSIEnum decodeEnumField(SSIStream s, SSIMessagesEnum message, String className)
    throws MessageFormatException, CreateObjectException
    {
        decodeType(s, TYPE_ENUM);
        Cardinal value = Cardinal.decode(s);
        return (SSIEnum) createObject(className, Cardinal.class, value);
    }

    /**
     * Decodes a command field
     * @param reuse true: into the given command, false: into a new one
     * @param monitored whether the field is monitored; it does not change the decoding
     */
    protected Command decodeCommandField(SSIStream s, SSIMessagesEnum message, Command command,
                                         String className, boolean reuse, boolean monitored)
    throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        return (Command) decodeObjectField(s, message, reuse ? command : null, className);
    }

    /**
     * Decodes a list field into the given list, or a new one of the class
     */
    protected SortedDataObjectList decodeListField(SSIStream s, SSIMessagesEnum message,
                                                   SortedDataObjectList list, String className)
    throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        return (SortedDataObjectList) decodeObjectField(s, message, list, className);
    }

    /**
     * Decodes an object field into the given object, or a new one of the class
     */
    protected DataObject decodeObjectField(SSIStream s, SSIMessagesEnum message,
                                           DataObject object, String className)
    throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        decodeType(s, TYPE_OBJECT);
        if (object == null)
        {
            object = (DataObject) createObject(className, null, null);
        }
        object.decode(s, message);
        return object;
    }

    /**
     * Gives the object a GetRefObject message refers to
     */
    protected DataObjectInterface decodeGetRefObjectMessage(SSIStream s, DataObject object)
    throws MessageFormatException
    {
        if (object == null)
        {
            throw new MessageFormatException("Reference to an object that is not there");
        }
        return object;
    }

    /**
     * Gives the name of the ID_ constant of this class with that value
     */
    public String getFieldIDName(int id)
    {
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++)
        {
            try
            {
                if (fields[i].getName().startsWith("ID_") && fields[i].getType() == int.class
                    && Modifier.isStatic(fields[i].getModifiers()) && fields[i].getInt(null) == id)
                {
                    return fields[i].getName();
                }
            }
            catch (IllegalAccessException e)
            {
                logger.fine(e.toString());
            }
        }
        return Integer.toString(id);
    }

    private static void decodeType(SSIStream s, int expected) throws MessageFormatException
    {
        int type = Cardinal.decode(s).getIntValue();
        if (type != expected)
        {
            throw new MessageFormatException("Type " + type + " where " + expected + " is expected");
        }
    }

    /**
     * Makes an object of the class, with the constructor taking one argument
     * of the type, or with the default constructor when the type is null
     */
    static Object createObject(String className, Class type, Object argument)
    throws CreateObjectException
    {
        try
        {
            Class c = Class.forName(className);
            if (type == null)
            {
                return c.getConstructor().newInstance();
            }
            return c.getConstructor(type).newInstance(argument);
        }
        catch (Exception e)
        {
            throw new CreateObjectException("Can't create " + className + ": " + e);
        }
    }
}
