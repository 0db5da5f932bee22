package comm;

import prop.DataProp;

/**
 * Exception of the communication with the switch, made from an error code.
 * The message says what the code means.
 */
public class SSACommException extends Exception
{
    private static final long serialVersionUID = 1L;

    /** The connection to the switch failed or is lost */
    public static final int NO_CONNECTION = 1;
    /** An object could not be created */
    public static final int CREATE_OBJECT = 2;
    /** The switch did not carry out a command */
    public static final int COMMAND_FAILED = 3;
    /** The log file could not be written */
    public static final int LOG_FILE = 4;
    /** A message did not have the expected format */
    public static final int MESSAGE_FORMAT = 13;

    public SSACommException(int code)
    {
        super(DataProp.getString("SSACommException." + code));
    }
}
