package data.basictypes;

/**
 * Thrown when a message of the switch does not have the expected format.
 */
public class MessageFormatException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MessageFormatException(String message)
    {
        super(message);
    }
}
