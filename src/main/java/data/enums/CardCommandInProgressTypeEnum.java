/*
 * Lists the kinds of card command that can be in progress as int constants 0 to 21, with separate
 * slot 1 and slot 2 variants for several commands, and gives the SSIEnum base class a string table
 * and the highest constant through two protected methods. The constants double as indexes into
 * that table.
 */
package data.enums;

import data.basictypes.Cardinal;

public class CardCommandInProgressTypeEnum extends SSIEnum 
{
   /**
    * A fixed serialization version keeps previously serialized instances readable after compatible
    * edits to the class.
    */
   private static final long serialVersionUID = 1L;

   /** Invalid command type   */ public static final int TYPE_INVALID                = 0;
   /** No command in progress */ public static final int NONE                         = 1;
   /** Backup                 */ public static final int BACKUP                       = 2;
   /** Restore                */ public static final int RESTORE                      = 3;
   /** Upgrade Slot 1         */ public static final int UPGRADE_SLOT1                = 4;
   /** Upgrade Slot 2         */ public static final int UPGRADE_SLOT2                = 5;
   /** Copy Slot 1            */ public static final int COPY_SLOT1                   = 6;
   /** Copy Slot 2            */ public static final int COPY_SLOT2                   = 7;
   /** Startup Slot 1         */ public static final int STARTUP_SLOT1                = 8;
   /** Startup Slot 2         */ public static final int STARTUP_SLOT2                = 9;
   /** Shutdown Slot 1        */ public static final int SHUTDOWN_SLOT1               = 10;
   /** Shutdown Slot 2        */ public static final int SHUTDOWN_SLOT2               = 11;
   /** Format Slot 1          */ public static final int FORMAT_SLOT1                 = 12;
   /** Format Slot 2          */ public static final int FORMAT_SLOT2                 = 13;
   /** Start up EVM           */ public static final int STARTUP_EVM                  = 14;
   /** Shutdown EVM           */ public static final int SHUTDOWN_EVM                 = 15;
   /** Lock Command           */ public static final int LOCK                         = 16;
   /** Remove temporary files */ public static final int REMOVE_TMP_FILES_SLOT1       = 17;
   /** Remove temporary files */ public static final int REMOVE_TMP_FILES_SLOT2       = 18;
   /** Make staging live      */ public static final int MAKESTAGINGLIVE_SLOT1        = 19;
   /** Make staging live      */ public static final int MAKESTAGINGLIVE_SLOT2        = 20;
   /** Update                 */ public static final int UPDATE                       = 21;

   /**
    * Position i holds the name for constant i, e.g. index 21 is "Update" for UPDATE; inserting a
    * constant means inserting its name at the same index and shifting the later values.
    */
   private static final String[] stringRepresentation = {
	   "Invalid",
		"None",
		"Backup",
		"Restore",
		"UpgradeSlot1",
		"UpgradeSlot2",
		"CopySlot1",
		"CopySlot2",
		"StartupSlot1",
		"StartupSlot2",
		"ShutdownSlot1",
		"ShutdownSlot2",
		"FormatSlot1",
		"FormatSlot2",
		"StartupEVM",
		"ShutdownEVM",
		"Lock",
		"RemoveTmpFileSlot1",
		"RemoveTmpFileSlot2",
		"MakeStagingLiveSlot1",
		"MakeStagingLiveSlot2",
		"Update" };

	/**
	 * Leaves the value to whatever the base class's no-argument constructor sets.
	 */
	public CardCommandInProgressTypeEnum()
	{
	}
	
	public CardCommandInProgressTypeEnum(Cardinal value)
	{
		super(value);
	}
	
	/**
	 * Must equal the largest constant and the table length minus one (21 for 22 entries); a new
	 * last constant needs this return changed too.
	 */
	protected int getLastValue()
	{
		return UPDATE;
	}
	
	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
