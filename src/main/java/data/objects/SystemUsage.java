/*
 * Holds one system-usage record decoded from an SSI message stream: a service type plus disk,
 * memory and CPU readings, each null until its field arrives. decodeFields is called with a field
 * id, reads that one value from the stream into the matching member, and turns decode problems
 * into SSACommException. Getters return the raw Cardinal or null. The formatted getters turn
 * memory counts into labelled text and CPU utilization into a percent FormattedValue. toString
 * joins only the fields that are present and logs the result.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.enums.ServiceTypeEnum;

import java.text.NumberFormat;
import java.util.logging.Logger;

import prop.DataProp;

import views.util.FormattedValue;

/**
 * This class represents SystemUsage complex data type from
 * SSI document.
 */
public class SystemUsage extends DataObject
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(SystemUsage.class.getName());

    /**
     * Field ids as they appear in the stream; decodeFields switches on these, so changing a value
     * changes which member an incoming field is stored in.
     */
    public static final int ID_TYPE = 0;
    public static final int ID_DISK_SIZE = 1;
    public static final int ID_DISK_USED = 2;
    public static final int ID_MEMORY_FREE = 3;
    public static final int ID_MEMORY_USED = 4;
    public static final int ID_CPU_UTILIZATION = 5;

    /**
     * Every reading stays null until decodeFields receives its id, and the accessors below treat
     * null as not reported rather than as zero.
     */
    protected ServiceTypeEnum type;
    protected Cardinal diskSize = null;
    protected Cardinal diskUsed = null;
    protected Cardinal memoryFree = null;
    protected Cardinal memoryUsed = null;
    protected Cardinal cpuUtilization = null;

    /** Default contructor */
    public SystemUsage()
    {
        type = null;
    }

    /** Standard contructor */
    public SystemUsage(int index)
    {
        // The index goes to DataObject; toString reads it back through getIndex().
        super(index);
    }

    public ServiceTypeEnum getType()
    {
        return type;
    }

    public Cardinal getDiskSize()
    {
        return diskSize;
    }

    public Cardinal getDiskUsed()
    {
        return diskUsed;
    }

    public Cardinal getMemoryFree()
    {
        return memoryFree;
    }

    public Cardinal getMemoryUsed()
    {
        return memoryUsed;
    }

    public Cardinal getCPUUtilization()
    {
        return cpuUtilization;
    }

    /**
     * Returns null when memoryFree was never decoded; otherwise the integer value, a space and the
     * label stored under SystemUsageInfo.1 in DataProp, so 2048 yields 2048 followed by a space
     * and that label.
     */
    public String getMemoryFreeFormatted()
    {
        String text = null;
        if (memoryFree != null)
        {
            text = new StringBuffer()
                                .append(memoryFree.getIntValue())
                                .append(" ")
                                .append(DataProp
                                                .getString("SystemUsageInfo.1"))
                                .toString();
        }
        return text;
    }

    /**
     * Same layout, null rule and property key as getMemoryFreeFormatted, applied to memoryUsed.
     */
    public String getMemoryUsedFormatted()
    {
        String text = null;
        if (memoryUsed != null)
        {
            text = new StringBuffer()
                                .append(memoryUsed.getIntValue())
                                .append(" ")
                                .append(DataProp
                                                .getString("SystemUsageInfo.1"))
                                .toString();
        }
        return text;
    }

    /**
     * Returns null when no CPU reading was decoded. A percent NumberFormat multiplies by 100, so a
     * raw value in hundredths of a percent is scaled by 0.0001 into a fraction first: 4250 gives
     * 0.425, shown as 42.5%.
     */
    public FormattedValue getCpuUtilizationFormatted()
    {
        FormattedValue value = null;
        if (cpuUtilization != null)
        {
            // A new formatter is built on each call, so no NumberFormat state is shared between
            // callers; with at most two fraction digits, 0.42567 prints as 42.57%.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMaximumFractionDigits(2);
            value = new FormattedValue(cpuUtilization,
                                       0.0001, // values are in hundreths
                                                           // of percent
                            nf);
        }
        return value;
    }

    /**
     * Always starts with the index, then appends a comma-separated label and value for each
     * non-null member in id order, so a record with only type and cpuUtilization set shows just
     * those two after the index.
     */
    public String toString()
    {
        String text = new StringBuffer().append("Index: ")
                                        .append(getIndex())
                                        .toString();
        if (type != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", Type: ")
                                     .append(type.toString())
                                     .toString();
        }
        if (diskSize != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", DiskSize: ")
                                     .append(diskSize)
                                     .toString();
        }
        if (diskUsed != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", DiskUsed: ")
                                     .append(diskUsed)
                                     .toString();
        }
        if (memoryFree != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", MemoryFree: ")
                                     .append(memoryFree)
                                     .toString();
        }
        if (memoryUsed != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", MemoryUsed: ")
                                     .append(memoryUsed)
                                     .toString();
        }
        if (cpuUtilization != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", CPUUtilization: ")
                                     .append(cpuUtilization)
                                     .toString();
        }
        // Every call logs the built string at FINER before returning it.
        logger.finer(text);
        return text;
    }

    // Implementation of DataObject abstract methods
    public DataObjectInterface decodeFields(SSIStream stream,
                                     SSIMessagesEnum message,
                                     Cardinal field)
    throws SSACommException, InterruptedException
    {
        // Decodes exactly one field: the id selects which member receives the next value read from
        // the stream. The type goes through decodeEnumField with the ServiceTypeEnum class name
        // and a cast; the other fields go through decodeCardinalField.
        try
        {
            switch (field.getIntValue())
            {
                case ID_TYPE:
                    type = (ServiceTypeEnum) decodeEnumField(stream, message, ServiceTypeEnum.class.getName());
                    break;

                case ID_DISK_SIZE:
                    diskSize = decodeCardinalField(stream, message);
                    break;

                case ID_DISK_USED:
                    diskUsed = decodeCardinalField(stream, message);
                    break;

                case ID_MEMORY_FREE:
                    memoryFree = decodeCardinalField(stream, message);
                    break;

                case ID_MEMORY_USED:
                    memoryUsed = decodeCardinalField(stream,
                                               message);
                    break;

                case ID_CPU_UTILIZATION:
                    cpuUtilization = decodeCardinalField(stream,
                                                    message);
                    break;

                default:
                    // An id outside 0 to 5 is logged and rejected as a message-format error before
                    // anything is read from the stream.
                    logger
                            .warning(new StringBuffer().append("Unknwon field: ")
                                                       .append(field)
                                                       .toString());
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
        }
        catch (MessageFormatException e)
        {
            // A format error is logged with the field id and rethrown as MESSAGE_FORMAT, so
            // callers only need to handle SSACommException.
            logger.warning(new StringBuffer().append("Field: ")
                                             .append(field.getIntValue())
                                             .append(" ")
                                             .append(e.getMessage())
                                             .toString());
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }
        catch (CreateObjectException e)
        {
            // Object-creation failures are logged at SEVERE and mapped to the CREATE_OBJECT code
            // instead.
            logger.severe(new StringBuffer().append("Field: ")
                                            .append(field.getIntValue())
                                            .append(" ")
                                            .append(e.getMessage())
                                            .toString());

            throw new SSACommException(SSACommException.CREATE_OBJECT);
        }
        // Null on success; the decoded value lives in this object's fields.
        return null;
    }
}
