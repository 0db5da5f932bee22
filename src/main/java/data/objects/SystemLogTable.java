/*
 * Models a system log table received over an SSIStream, and a command that asks for logs to be
 * collected or deleted. SystemLogTable holds a status, a command, a sorted list of SystemLogs and
 * a coredump count. Each SystemLogs holds a FileSystemList of FileSystemEntry items, each with a
 * name, a time and a size. Every decodeFields switches on the incoming field id or list index,
 * calls the matching inherited decoder and stores what it returns in the member for that id.
 * Decode failures are logged and rethrown as SSACommException. LogActionCommand works the other
 * way: it writes its own fields to the stream and accepts none.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.CommandResultEnum;
import data.enums.LogActionStatusEnum;
import data.enums.SSIMessagesEnum;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Top-level object of the log tree; its four members are filled one field at a time as
 * decodeFields is called with each field id.
 */
public class SystemLogTable extends DataObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by toString, which logs at fine level, and decodeFields, which logs at warning level.
     */
    public static transient Logger logger = Logger.getLogger(SystemLogTable.class.getName());

    /** log classes */
    public static final int LOG_CLASS_ALL = 0;       public static final int LOG_CLASS_SYSTEM = 1;
    public static final int LOG_CLASS_DETAILED = 2;  public static final int LOG_CLASS_VOICEMAIL = 3;
    public static final int LOG_CLASS_SECURE = 4;    public static final int LOG_CLASS_SYSMON = 5;    
                                                     public static final int LOG_CLASS_ARCHIVE = 6;

    /**
     * These ids are matched against the incoming field id in decodeFields, so changing one changes
     * which member a received field is stored in.
     */
    public static final int ID_LOG_ACTION_STATUS = 0; /** logActionStatus[0] */
    public static final int ID_LOG_ACTION_COMMAND = 1; /** logActionCommand[1] */
    public static final int ID_LOGS = 2; /** logs[2] */
    public static final int ID_COREDUMP_COUNT = 3; /** coredumps[3] */

    /**
     * Each member stays null until a field with its id is decoded, and toString leaves out any
     * member that is still null.
     */
    protected LogActionStatusEnum logActionStatus = null;
    protected Command  logActionCommand = null;
    protected SystemLogList logs = null;
    protected Cardinal coredumps = null;

    public SystemLogTable()
    {
    }

    public SystemLogTable(int index)
    {
        super(index);
    }

    public LogActionStatusEnum getLogActionStatus() { return logActionStatus; }

    public Command getLogActionCommand() { return logActionCommand; }

    public SystemLogList getLogs() { return logs; }
    public void setLogs(SystemLogList slist) { this.logs = slist; }

    public Cardinal getCoredumps() { return coredumps; }

    /**
     * Appends a labelled part for each non-null member, with no separator between parts, and logs
     * the result at fine level each time it is called.
     */
    public String toString()
    {
        String s = "";

        if (logActionStatus != null)
        {
            s += "LogActionStatus: " + logActionStatus.toString();
        }

        if (logActionCommand != null)
        {
            s += "LogActionCommand: " + logActionCommand.toString();
        }

        if (logs != null)
        {
            s += "Logs: " + logs.toString();
        }

        if (coredumps != null)
        {
            s += "Coredumps: " + coredumps.toString();
        }
        logger.fine(s);

        return s;
    }

    /**
     * The value of fid picks the member; for a plain decode the method returns null once the
     * member has been replaced.
     */
    public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal fid)
    throws SSACommException, InterruptedException
    {
        DataObjectInterface ret = null;
        try
        {
            switch (fid.getIntValue())
            {
                // The enum decoder is given the enum's class name and returns a generic value, so
                // the result is cast to LogActionStatusEnum.
                case ID_LOG_ACTION_STATUS : { /** logActionStatus[0] */
                    logActionStatus = (LogActionStatusEnum)decodeEnumField(s, flags, LogActionStatusEnum.class.getName());
                }
                break;

                case ID_LOG_ACTION_COMMAND : { /** logActionCommand[1] */
                    // For a reference request the current command is handed to
                    // decodeGetRefObjectMessage and its result is returned at once, so
                    // logActionCommand is left unchanged.
                    if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, logActionCommand);
                    // The existing command is passed in, and whatever the decoder returns replaces
                    // the member.
                    logActionCommand = decodeCommandField(s, flags, logActionCommand, Command.class.getName(), false, false);
                }
                break;

                case ID_LOGS : { /** logs[2] */
                    // Same early return as the command case; only a plain decode replaces the logs
                    // list.
                    if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, logs);
                    // The current list and the SystemLogList class name go to the list decoder,
                    // and the result is cast back to SystemLogList.
                    logs = (SystemLogList)decodeListField(s, flags, logs, SystemLogList.class.getName());
                }
                break;

                case ID_COREDUMP_COUNT : { /** coredumps[3] */
                    coredumps = decodeCardinalField(s, flags);
                }
                break;

                // An unknown id throws here, but the catch below also catches it, so it produces
                // two warnings and a fresh MESSAGE_FORMAT exception.
                default:
                    logger.warning("Unknwon field: " + fid);
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
        }
        catch(Exception ex)
        {
            logger.warning("Field: " + getFieldIDName(fid.getIntValue()) + " " + ex.getMessage());
            throw new SSACommException(SSACommException.MESSAGE_FORMAT);
        }

        // Non-null results only come from the reference-request returns above.
        return ret;
    }

    /**
     * Sorted list of SystemLogs elements, decoded one element at a time, with the element index
     * passed in as iid.
     */
    public static class SystemLogList extends SortedDataObjectList
    {
        private static final long serialVersionUID = 7302559385014804103L;

        public static transient Logger logger = Logger.getLogger(SystemLogList.class.getName());

        /**
         * Casts the stored element, so an element of another type fails here with
         * ClassCastException.
         */
        public SystemLogs getElement(int i) { return (SystemLogs)super.get(i); }

        public String toString()
        {
            StringBuffer s = new StringBuffer("");
            // An empty list yields an empty string.
            if (! isEmpty())
            {
                // Items are printed in the order values() returns them, one per line and with no
                // trailing newline; three items give two newlines.
                Object[] valueArray = values().toArray();
                for (int i = 0; i < valueArray.length; i++)
                {
                    SystemLogs item = (SystemLogs)valueArray[i];
                    s.append(item.toString());
                    if (i < valueArray.length - 1)
                    {
                        s.append("\n");
                    }
                }
            }

            logger.fine(s.toString());
            return s.toString();
        }

        /**
         * iid is the element index, not a field id; it picks which element is looked up or
         * decoded.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal iid)
        throws SSACommException, InterruptedException
        {
            DataObjectInterface ret = null;

            try
            {
              // A reference request returns the element found by index and does not decode into
              // the list.
              if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, iid.getIntValue());
              // The element class name lets decodeListField build or fill a SystemLogs at index
              // iid; its return value is not kept.
              decodeListField(s, flags, SystemLogs.class.getName(), iid.getIntValue());
            }
            catch(MessageFormatException ex0)
            {
                logger.warning("Index: " + iid.getIntValue() + " " + ex0.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
            catch (CreateObjectException ex1)
            {
                logger.severe("Index: " + iid.getIntValue() + " " + ex1.getMessage());
                throw new SSACommException(SSACommException.CREATE_OBJECT);
            }

            return ret;
        }
    }

    /**
     * One log group: a file listing plus a command, decoded field by field with the same pattern
     * as the table.
     */
    public static class SystemLogs extends DataObject
    {
            private static final long serialVersionUID = 1L;
            public static transient Logger logger = Logger.getLogger(SystemLogs.class.getName());

        /**
         * Field ids matched in decodeFields: 0 is the listing and 1 is the command.
         */
        public static final int ID_LISTING = 0; /** entries[0] */
        public static final int ID_COMMAND = 1; /** command[1] */

        protected FileSystemList entries = null;
        protected Command command = null;

        public SystemLogs()
        {
        }

        public SystemLogs(int index)
        {
            super(index);
        }

        public FileSystemList getListing() { return entries; }
        
        /**
         * Only the entries are printed; the command never appears in the output.
         */
        public String toString()
        {
            String s = "";

            if (entries != null)
            {
                s += "Entries: " + entries.toString();
            }

            logger.fine(s);

            return s;
        }

        /**
         * Uses the same reference-request early return and catch-all error mapping as
         * SystemLogTable.decodeFields.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal fid)
        throws SSACommException, InterruptedException
        {
            DataObjectInterface ret = null;
            try
            {
                switch (fid.getIntValue())
                {
                case ID_LISTING :
                {
                    // entries[0]
                    if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, entries);
                    // The current list is passed in and the decoder's result replaces it, cast to
                    // FileSystemList.
                    entries = (FileSystemList)decodeListField(s, flags, entries, FileSystemList.class.getName());
                }
                break;

                case ID_COMMAND :
                {
                    // command[1]
                    if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, command);
                    // The two false flags go unchanged to the inherited command decoder, as the
                    // table's command case does.
                    command = decodeCommandField(s, flags, command, Command.class.getName(), false, false);
                }
                break;

                default:
                    logger.warning("Unknwon field: " + fid);
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
                }
            }

            catch(Exception ex)
            {
                logger.warning("Field: " + getFieldIDName(fid.getIntValue()) + " " + ex.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
            return ret;
        }
    }

    /**
     * Sorted list of FileSystemEntry elements, decoded by element index in the same way as
     * SystemLogList.
     */
    public static class FileSystemList extends SortedDataObjectList
    {
        private static final long serialVersionUID = 7302559385014804103L;

        public static transient Logger logger = Logger.getLogger(FileSystemList.class.getName());

        /**
         * Casts the stored element to FileSystemEntry, so an element of another type fails here.
         */
        public FileSystemEntry getElement(int i) { return (FileSystemEntry)super.get(i); }
        
        public String toString()
        {
            StringBuffer s = new StringBuffer("");

            if (! isEmpty())
            {
                // Entries are joined with newlines in values() order, and an empty list gives an
                // empty string.
                Object[] valueArray = values().toArray();
                for (int i = 0; i < valueArray.length; i++)
                {
                    FileSystemEntry item = (FileSystemEntry)valueArray[i];

                    s.append(item.toString());

                    if (i < valueArray.length - 1)
                    {
                        s.append("\n");
                    }
                }
            }

            logger.fine(s.toString());

            return s.toString();
        }

        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal iid)
        throws SSACommException, InterruptedException
        {
            DataObjectInterface ret = null;

            try
            {
              // A reference request returns the indexed element found by decodeGetRefObjectMessage
              // without decoding anything.
              if (flags.isGetRefObject()) return decodeGetRefObjectMessage(s, iid.getIntValue());
              // Builds or fills a FileSystemEntry at index iid, and discards the decoder's return
              // value.
              decodeListField(s, flags, FileSystemEntry.class.getName(), iid.getIntValue());
            }
            catch(MessageFormatException ex0)
            {
                logger.warning("Index: " + iid.getIntValue() + " " + ex0.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
            catch (CreateObjectException ex1)
            {
                logger.severe("Index: " + iid.getIntValue() + " " + ex1.getMessage());
                throw new SSACommException(SSACommException.CREATE_OBJECT);
            }

            return ret;
        }
    }

    /**
     * One file in a listing: its name, timestamp and size, each a scalar field decoded directly
     * with no reference lookup.
     */
    public static class FileSystemEntry extends DataObject
    {
        private static final long serialVersionUID = 1L;

                public static transient Logger logger = Logger.getLogger(FileSystemEntry.class.getName());

        public static final int ID_NAME = 0; /** name[0] */
        public static final int ID_TIME = 1; /** time[1] */
        public static final int ID_SIZE = 2; /** size[2] */

        protected SSIString name = null;
        protected AbsoluteTime time = null;
        protected Cardinal size = null;

        public FileSystemEntry()
        {
        }

        public FileSystemEntry(int index)
        {
            super(index);
        }

        public SSIString getName() { return name; }
        public AbsoluteTime getFileTime() { return time; }
        public Cardinal getSize() { return size; }

        /**
         * The Time and Size labels have no colon, and every part is appended without a separator.
         */
        public String toString()
        {
            String s = "";

            if (name != null)
            {
                s += "Name: " + name.toString();
            }

            if (time != null)
            {
                s += "Time" + time.toString();
            }

            if (size != null)
            {
                s += "Size" + size.toString();
            }

            logger.fine(s);

            return s;
        }

        /**
         * None of the three cases handles reference requests, so a reference request is decoded
         * like any other field of that id.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal fid)
        throws SSACommException, InterruptedException
        {
            DataObjectInterface ret = null;
            try
            {
                switch (fid.getIntValue())
                {
                // Each id is paired with a decoder for one type: a string for 0, an absolute time
                // for 1, a cardinal for 2.
                case ID_NAME : // name[0]
                    name = decodeSSIStringField(s, flags);
                    break;

                case ID_TIME : // time[1]
                    time = decodeAbsoluteTimeField(s, flags);
                    break;

                case ID_SIZE : // size[2]
                    size = decodeCardinalField(s, flags);
                    break;

                default:
                    logger.warning("Unknwon field: " + fid);
                    throw new SSACommException(SSACommException.MESSAGE_FORMAT);
                }
            }

            catch(Exception ex)
            {
                logger.warning("Field: " + getFieldIDName(fid.getIntValue()) + " " + ex.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
            return ret;
        }
    }

    /**
     * Outgoing command that carries an action code, options, an optional password and a list of
     * file names; it is encoded to the stream and cannot be decoded.
     */
    public static class LogActionCommand extends Command
    {
        private static final long serialVersionUID = 1L;

                public static transient Logger logger = Logger.getLogger(LogActionCommand.class.getName());

        /** log actions */
        public static final int LOG_ACTION_COLLECT = 1;  public static final int LOG_ACTION_DELETE = 2;

        /**
         * Ids written by encodeFields; ID_FILES is a base, so file i goes out under id 3 + i.
         */
        public static final int ID_COMMAND = 0; /** command[0] */
        public static final int ID_OPTIONS = 1; /** options[1] */
        public static final int ID_PASSWORD = 2; /** password[2] */
        public static final int ID_FILES = 3; /** files[3] */

        protected Cardinal command;
        protected Cardinal options;
        protected SSIString password;
        protected SSIString[] files;

        /**
         * Every field starts null, so encodeFields writes a field count of zero and no fields.
         */
        public LogActionCommand()
        {
            command = null;
            options = null;
            password = null;
            files = null;
        }

        public LogActionCommand(Cardinal command, Cardinal options,
        SSIString password, SSIString[] files)
        {

            this.command  = command;
            this.options  = options;
            this.password = password;
            this.files    = files;
        }

        /**
         * These values go to the superclass constructor and are then assigned again to the
         * inherited fields enabled, result and instanceTag.
         */
        public LogActionCommand(int index, boolean enable,
        CommandResultEnum result, Cardinal instanceTag,
        Cardinal command, Cardinal options,
        SSIString password, SSIString[] files)
        {
            super(index, enable, result, instanceTag);

            this.enabled     = enable;
            this.result      = result;
            this.instanceTag = instanceTag;

            this.command   = command;
            this.options  = options;
            this.password = password;
            this.files    = files;
        }

        public Cardinal getCommandType() { return command; }
        public Cardinal getOptions() { return options; }
        /**
         * Both getters are typed Object; callers must cast to SSIString and SSIString[]
         * respectively.
         */
        public Object   getPassword() { return password; }
        public Object   getFiles() { return files; }

        /**
         * Index and Enabled are always printed, the other parts only when non-null, each joined
         * with a comma.
         */
        public String toString()
        {
            String s = "Index: " + getIndex();
            s += ", Enabled: " + enabled;

            if (result != null)
            {
                s += ", Result: " + result.toString();
            }

            if (command != null)
            {
                s += ", Command: " + command.toString();
            }

            if (options != null)
            {
                s += ", Options: " + options.toString();
            }

            // Only the password's presence is shown, never its value.
            if (password != null)
            {
                s += ", Password: ***";
            }

            if (files != null)
            {
                // Arrays.toString prints each SSIString through its own toString, inside square
                // brackets.
                s += ", Files: " + Arrays.toString(files);
            }

            return s;
        }

        /**
         * The only case is default, so every field id is reported as unknown, logged twice and
         * thrown as MESSAGE_FORMAT.
         */
        public DataObjectInterface decodeFields(SSIStream s, SSIMessagesEnum flags, Cardinal fid)
        throws SSACommException, InterruptedException
        {
            try
            {
                switch (fid.getIntValue())
                {
                    default:
                        logger.warning("Unknwon field: " + fid);
                        throw new SSACommException(SSACommException.MESSAGE_FORMAT);
                }
            }
            catch(Exception ex)
            {
                logger.warning("Field: " + getFieldIDName(fid.getIntValue()) + " " + ex.getMessage());
                throw new SSACommException(SSACommException.MESSAGE_FORMAT);
            }
        }

        /**
         * Writes a field count, then for each non-null field an id, a type code and the value; the
         * count must equal the number of fields that follow.
         */
        public void encodeFields(SSIStream s) throws SSACommException
        {
            int numberFields = 0;
            if (command != null)  numberFields++;
            if (options != null)  numberFields++;
            if (password != null) numberFields++;
            // Each file counts as its own field; with command and options set, no password and two
            // files, the count is 4.
            if (files != null)    numberFields+= files.length;

            Cardinal fieldCount = new Cardinal(numberFields);
            fieldCount.encode(s);

            Identifier fid = null;
            Cardinal fType = null;

            // The command goes first, under id 0, tagged as a cardinal.
            if (command != null)
            {
                fid = new Identifier(new int[]{ID_COMMAND});
                fid.encode(s);
                fType = new Cardinal(TYPE_CARDINAL);
                fType.encode(s);
                command.encode(s);
            }

            if (options != null)
            {
                // The options go second, under id 1, also tagged as a cardinal.
                fid = new Identifier(new int[]{ID_OPTIONS});
                fid.encode(s);
                fType = new Cardinal(TYPE_CARDINAL);
                fType.encode(s);
                options.encode(s);
            }

            if (password != null)
            {
                // The password is written in full under id 2 with a string type code, even though
                // toString masks it.
                fid = new Identifier(new int[]{ID_PASSWORD});
                fid.encode(s);
                fType = new Cardinal(TYPE_STRING);
                fType.encode(s);
                password.encode(s);
            }

            // Files come last, so their ids, from 3 upward, never collide with ids 0 to 2; in the
            // earlier example the files take ids 3 and 4.
            if (files != null)
            {
                for (int i = 0; i < files.length; i++)
                {
                    fid = new Identifier(new int[]{ID_FILES+i});
                    fid.encode(s);
                    fType = new Cardinal(TYPE_STRING);
                    fType.encode(s);
                    // Each element is encoded directly, so every entry of files must be non-null.
                    files[i].encode(s);
                }
            }
        }
    }
}
