/*
 * Names the three result values of a command, which a command decodes from its enum field.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * The result of a command.
 */
public class CommandResultEnum extends SSIEnum
{
    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    private static final String[] stringRepresentation = {
        "Invalid",
        "Success",
        "Failure"
    };

    public CommandResultEnum()
    {
    }

    public CommandResultEnum(Cardinal value)
    {
        super(value);
    }

    /**
     * SSIEnum.toString maps values 0 to 2 to the names by index; any other value, such as 3,
     * prints as "Unknown (3)".
     */
    protected int getLastValue()
    {
        return FAILURE;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
