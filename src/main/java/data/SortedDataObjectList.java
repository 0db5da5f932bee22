package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * A list of the switch's data tree: its objects by index. On the stream a
 * list is written as an object whose field ids are the indexes of its
 * elements.
 */
public class SortedDataObjectList extends DataObject
{
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(SortedDataObjectList.class.getName());

    private TreeMap elements = new TreeMap();

    public SortedDataObjectList()
    {
    }

    public DataObject get(int index)
    {
        return (DataObject) elements.get(Integer.valueOf(index));
    }

    /** The elements, sorted by their index */
    public Collection values()
    {
        return elements.values();
    }

    public boolean isEmpty()
    {
        return elements.isEmpty();
    }

    /** The elements, a line each */
    public String toString()
    {
        StringBuffer s = new StringBuffer();
        for (Iterator i = values().iterator(); i.hasNext();)
        {
            s.append(i.next()).append(i.hasNext() ? "\n" : "");
        }
        return s.toString();
    }

    /** A list of unknown elements can't be decoded */
    public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum message, Cardinal index)
    throws SSACommException, InterruptedException
    {
        logger.warning("List without element class, index: " + index);
        throw new SSACommException(SSACommException.MESSAGE_FORMAT);
    }

    /**
     * Decodes the element with the index into the element there, or a new
     * one of the class
     */
    protected DataObject decodeListField(SSIStream s, SSIMessagesEnum message, String className, int index)
    throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        DataObject element = get(index);
        if (element == null)
        {
            element = (DataObject) createObject(className, int.class, Integer.valueOf(index));
            elements.put(Integer.valueOf(index), element);
        }
        return decodeObjectField(s, message, element, className);
    }

    /**
     * Gives the element a GetRefObject message refers to
     */
    protected DataObjectInterface decodeGetRefObjectMessage(SSIStream s, int index)
    throws MessageFormatException
    {
        return decodeGetRefObjectMessage(s, get(index));
    }
}
