/*
 * Enumerates failure reasons as int codes 0 to 6, 0 meaning invalid, with a seven-entry name table
 * the SSIEnum base receives along with the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FailureTypeEnum extends SSIEnum 
{
   private static final long serialVersionUID = 1L;

	public static final int TYPE_INVALID                       = 0;
	public static final int NO_SUCH_USER                       = 1;
	public static final int PASSWORD_WRONG                     = 2;
	public static final int FIRMWARE_UNLICENSED                = 3;
	public static final int ACCESS_BLOCKED                     = 4;
	public static final int LEGACY_DEFAULT_PASSWORD_ALLOWED    = 5;
	public static final int LEGACY_DEFAULT_PASSWORD_BLOCKED    = 6;
	private static final String[] stringRepresentation = {
		   "Invalid",                       // 0
		   "NoSuchUser",                    // 1
		   "PasswordWrong",                 // 2
		   "FirmwareUnlicensed",            // 3
		   "AccessBlocked",                 // 4
		   "LegacyDefaultPasswordAllowed",  // 5
		   "LegacyDefaultPasswordBlocked"   // 6
   };

	public FailureTypeEnum()
	{
	}
	
	/**
	 * Hands the Cardinal straight to the base constructor, with no range check in this class.
	 */
	public FailureTypeEnum(Cardinal value)
	{
		super(value);
	}
	
	/**
	 * Returns 6, the last code, matching the seven-entry table; adding a reason past
	 * LEGACY_DEFAULT_PASSWORD_BLOCKED means updating this return and appending its name.
	 */
	protected int getLastValue()
	{
		return LEGACY_DEFAULT_PASSWORD_BLOCKED;
	}
	
	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
