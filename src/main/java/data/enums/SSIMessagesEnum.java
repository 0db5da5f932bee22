package data.enums;

import data.basictypes.Cardinal;

/**
 * The kinds of the messages between the viewer and the switch.
 */
public class SSIMessagesEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    /** Invalid message                              */ public static final int TYPE_INVALID = 0;
    /** Read objects: answered with their fields     */ public static final int GET_OBJECT = 1;
    /** Refers to an object on the path to a field   */ public static final int GET_REF_OBJECT = 2;
    /** Executes a command                           */ public static final int EXECUTE_COMMAND = 3;

    private static final String[] stringRepresentation = {
        "Invalid",
        "GetObject",
        "GetRefObject",
        "ExecuteCommand"
    };

    public SSIMessagesEnum()
    {
    }

    public SSIMessagesEnum(Cardinal value)
    {
        super(value);
    }

    public boolean isGetRefObject()
    {
        return value.getIntValue() == GET_REF_OBJECT;
    }

    protected int getLastValue()
    {
        return EXECUTE_COMMAND;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
