package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.enums.SSIMessagesEnum;

/**
 * An object of the switch's data tree that decodes its fields.
 */
public interface DataObjectInterface
{
    /**
     * Decodes the field with the given id, or for a GetRefObject message
     * returns the object the field holds.
     */
    DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException;
}
