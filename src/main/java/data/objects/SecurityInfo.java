/*
 * Decodes the switch's security information, whose only known field is the list of phones in
 * quarantine. DataObject.decode walks each field's Identifier: for a path such as [3, 5, 0], a
 * GetRefObject step on field 3 gives the list, a second step on index 5 gives that list element,
 * and the last step decodes field 0 of the element. A path of just [3] in a GetObject message
 * decodes the whole list instead. There, each of its fields is an index that QuarantinedList turns
 * into a QuarantinedItem, created on first sight and reused afterwards. The list and its elements
 * live on across messages, so later messages update what earlier ones decoded.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * This class represents the security information of the switch.
 */
public class SecurityInfo extends DataObject
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(SecurityInfo.class.getName());

    public static final int ID_QUARANTINED_PHONES = 3; /** quarantinedPhones[3] */

    /**
     * Null until field 3 is first decoded; a GetRefObject step through it before then fails.
     */
    protected QuarantinedList quarantinedPhones = null;

    public SecurityInfo()
    {
    }

    public QuarantinedList getQuarantinedPhones()
    {
        return quarantinedPhones;
    }

    public String toString()
    {
        return "QuarantinedPhones:\n" + (quarantinedPhones == null ? "" : quarantinedPhones.toString());
    }

    /**
     * Field 3 is the only id accepted here; any other id is logged and ends the message with
     * MESSAGE_FORMAT. Decoding errors are mapped to SSACommException codes the same way Command
     * does it.
     */
    public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException
    {
        try
        {
            switch (field.getIntValue())
            {
                case ID_QUARANTINED_PHONES:
                    // A GetRefObject step only hands back the current list so the next step of the
                    // path can go into it. If no list has been decoded yet,
                    // decodeGetRefObjectMessage throws MessageFormatException, which becomes
                    // MESSAGE_FORMAT below.
                    if (message.isGetRefObject()) return decodeGetRefObjectMessage(s, quarantinedPhones);
                    // Passing the existing list makes decodeObjectField decode into it, so
                    // elements from earlier messages are kept and updated. A new QuarantinedList
                    // is created only when none exists yet.
                    quarantinedPhones = (QuarantinedList) decodeListField(s, message, quarantinedPhones,
                                                                         QuarantinedList.class.getName());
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
        // Null: after a full decode there is no child object to hand to a following path step.
        return null;
    }

    /**
     * The list of the phones the switch keeps in quarantine
     */
    public static class QuarantinedList extends SortedDataObjectList
    {
        private static final long serialVersionUID = 1L;

        /**
         * Here the field id is the element's index. A GetRefObject step gives the element at that
         * index, and any other message decodes the element there. A failed create becomes
         * CREATE_OBJECT, and a bad format becomes MESSAGE_FORMAT.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal index)
        throws SSACommException, InterruptedException
        {
            try
            {
                // An index with no element yet, such as a step to 5 before element 5 was decoded,
                // makes get return null and the step fails with MESSAGE_FORMAT.
                if (message.isGetRefObject()) return decodeGetRefObjectMessage(s, index.getIntValue());
                // The element is made with its int constructor, so QuarantinedItem(int) must stay
                // public for createObject to find it. It is stored in the list before its fields
                // are read.
                decodeListField(s, message, QuarantinedItem.class.getName(), index.getIntValue());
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
     * A phone in quarantine; its times are relative to the start time of
     * the switch, in seconds
     */
    public static class QuarantinedItem extends DataObject
    {
        private static final long serialVersionUID = 1L;

        /**
         * The ids run 0 to 7 in the same order as the values array in toString, which relies on
         * that to print each value's ID_ name.
         */
        public static final int ID_USER_NUMBER = 0;
        public static final int ID_IP_ADDRESS = 1;
        public static final int ID_PRIVATE_ADDRESS = 2;
        public static final int ID_USER_AGENT = 3;
        public static final int ID_TIME_ADDED = 4;
        public static final int ID_TIME_TO_REMOVE = 5;
        public static final int ID_REGISTRATION_INSTANCE = 6;
        public static final int ID_REGISTRATION_ID = 7;

        protected SSIString userNumber = null;
        protected SSIString ipAddress = null;
        protected SSIString privateAddress = null;
        protected SSIString userAgent = null;
        /**
         * Both times are Cardinals in seconds relative to the switch's start time, not absolute
         * times.
         */
        protected Cardinal timeAdded = null;
        protected Cardinal timeToRemove = null;
        protected SSIString registrationInstance = null;
        protected Cardinal registrationId = null;

        public QuarantinedItem(int index)
        {
            super(index);
        }

        public SSIString getUserNumber() { return userNumber; }
        public SSIString getIPAddress() { return ipAddress; }
        public SSIString getPrivateAddress() { return privateAddress; }
        public SSIString getUserAgent() { return userAgent; }
        public Cardinal getTimeAdded() { return timeAdded; }
        public Cardinal getTimeToRemove() { return timeToRemove; }
        public SSIString getRegistrationInstance() { return registrationInstance; }
        public Cardinal getRegistrationId() { return registrationId; }

        public String toString()
        {
            Object[] values = {userNumber, ipAddress, privateAddress, userAgent, timeAdded, timeToRemove,
                               registrationInstance, registrationId};
            String s = "Index: " + getIndex();
            for (int i = 0; i < values.length; i++)
            {
                if (values[i] != null)
                {
                    // getFieldIDName looks up the public static int ID_ constant with value i, so
                    // index 4 prints as ID_TIME_ADDED; fields still null are left out.
                    s += ", " + getFieldIDName(i) + ": " + values[i];
                }
            }
            return s;
        }

        /**
         * Every field of an item is a string or a Cardinal, so only MessageFormatException can
         * come from the readers; it and any unknown id both end as MESSAGE_FORMAT.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal field)
        throws SSACommException, InterruptedException
        {
            try
            {
                switch (field.getIntValue())
                {
                    case ID_USER_NUMBER:
                        userNumber = decodeSSIStringField(s, message);
                        break;

                    case ID_IP_ADDRESS:
                        ipAddress = decodeSSIStringField(s, message);
                        break;

                    case ID_PRIVATE_ADDRESS:
                        privateAddress = decodeSSIStringField(s, message);
                        break;

                    case ID_USER_AGENT:
                        userAgent = decodeSSIStringField(s, message);
                        break;

                    case ID_TIME_ADDED:
                        timeAdded = decodeCardinalField(s, message);
                        break;

                    case ID_TIME_TO_REMOVE:
                        timeToRemove = decodeCardinalField(s, message);
                        break;

                    case ID_REGISTRATION_INSTANCE:
                        registrationInstance = decodeSSIStringField(s, message);
                        break;

                    case ID_REGISTRATION_ID:
                        registrationId = decodeCardinalField(s, message);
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
            // An item has no child objects, so no path step continues past it.
            return null;
        }
    }
}
