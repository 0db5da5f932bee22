/*
 * Decodes the switch's top-level data from an SSIStream into its start time, its list of trunks
 * and its security info, and renders them as text. The stream supplies a field number, and
 * decodeFields switches on it to pick the matching decode helper inherited from DataObject. The
 * trunk list and each trunk decode themselves the same way, through their own decodeFields.
 * Decoding errors are logged and rethrown as SSACommException, carrying a code for a format error
 * or for a failed object creation.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * The root of the switch's data tree.
 */
public class Switch extends DataObject
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(Switch.class.getName());

    /**
     * These field numbers are the cases of the switch in decodeFields; any other number read from
     * the stream is rejected.
     */
    public static final int ID_START_TIME = 1; /** startTime[1] */
    public static final int ID_TRUNK_NUMBERS = 2; /** trunkNumbers[2] */
    public static final int ID_SECURITY_INFO = 35; /** securityInfo[35] */

    protected AbsoluteTime startTime = null;
    protected SecurityInfo securityInfo = null;
    protected TrunkList trunkNumbers = null;

    public Switch()
    {
    }

    public AbsoluteTime getStartTime()
    {
        return startTime;
    }

    /** The trunks of the switch; the index of a trunk is its number */
    public TrunkList getTrunkNumbers()
    {
        return trunkNumbers;
    }

    public SecurityInfo getSecurityInfo()
    {
        return securityInfo;
    }

    public void setSecurityInfo(SecurityInfo securityInfo)
    {
        this.securityInfo = securityInfo;
    }

    public String toString()
    {
        String s = "StartTime: " + startTime + ", TrunkNumbers:";
        // The iterator is null when no trunk list has been decoded yet, and the loop condition
        // then skips the loop. Every element is cast to Trunk, so the list may hold only trunks.
        // With trunks 1 and 4 the text reads "StartTime: ..., TrunkNumbers: 1 4".
        for (Iterator i = trunkNumbers == null ? null : trunkNumbers.values().iterator(); i != null && i.hasNext();)
        {
            s += " " + ((Trunk) i.next()).getIndex();
        }
        if (securityInfo != null)
        {
            s += "\n" + securityInfo.toString();
        }
        return s;
    }

    public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException
    {
        try
        {
            switch (field.getIntValue())
            {
                case ID_START_TIME:
                    startTime = decodeAbsoluteTimeField(s, message);
                    break;

                case ID_TRUNK_NUMBERS:
                    // a new list each time: trunks removed from the switch are gone
                    trunkNumbers = (TrunkList) decodeListField(s, message, null, TrunkList.class.getName());
                    break;

                case ID_SECURITY_INFO:
                    // For a get-ref message the result of decodeGetRefObjectMessage is returned at
                    // once, securityInfo is not reassigned, and the method does not fall through
                    // to return null.
                    if (message.isGetRefObject()) return decodeGetRefObjectMessage(s, securityInfo);
                    // Unlike the trunk list, the current securityInfo is handed to the decoder
                    // rather than null.
                    securityInfo = (SecurityInfo) decodeObjectField(s, message, securityInfo,
                                                                    SecurityInfo.class.getName());
                    break;

                default:
                    // An unknown field number aborts decoding with a format error instead of being
                    // skipped.
                    logger.warning("Unknwon field: " + field);
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
        }
        catch (MessageFormatException e)
        {
            // A format error is logged as a warning, but a failed object creation is logged as
            // severe; each is rethrown with its own code.
            logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }
        catch (CreateObjectException e)
        {
            logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());
            throw new SSACommException(SSACommException.CREATE_OBJECT);
        }
        // Null is the result for every field decoded normally.
        return null;
    }

    /**
     * The list of the trunks
     */
    public static class TrunkList extends SortedDataObjectList
    {
        private static final long serialVersionUID = 1L;

        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal index)
        throws SSACommException, InterruptedException
        {
            try
            {
                // The element at this index is decoded as a Trunk. The index comes from the
                // stream, and TrunkList passes no field number.
                decodeListField(s, message, Trunk.class.getName(), index.getIntValue());
            }
            catch (MessageFormatException e)
            {
                logger.warning("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
            catch (CreateObjectException e)
            {
                logger.severe("Index: " + index.getIntValue() + " " + e.getMessage());
                throw new SSACommException(SSACommException.CREATE_OBJECT);
            }
            return null;
        }
    }

    /**
     * A trunk of the switch; its index is its number, the viewer reads no
     * field of it
     */
    public static class Trunk extends DataObject
    {
        private static final long serialVersionUID = 1L;

        public Trunk(int index)
        {
            super(index);
        }

        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
        throws SSACommException
        {
            // A trunk has no decodable fields, so any field sent for one is treated as a format
            // error.
            logger.warning("Unknwon field: " + field);
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }
    }
}
