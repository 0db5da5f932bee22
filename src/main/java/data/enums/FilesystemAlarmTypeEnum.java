/*
 * Defines filesystem alarm types as codes 0 to 4, 0 meaning invalid, and supplies the SSIEnum base
 * with their names and the highest code.
 */
package data.enums;

import data.basictypes.Cardinal;

public class FilesystemAlarmTypeEnum extends SSIEnum 
{
   private static final long serialVersionUID = 1L;

	public static final int TYPE_INVALID             = 0;
	public static final int ROOTFS_INVALID_MODE      = 1;
	public static final int DYNAMICFS_INVALID_MODE   = 2;
	public static final int CHECK_FAILED             = 3;
	public static final int UNRECOVERABLE            = 4;
	/**
	 * Entry order must follow the constants; e.g. CHECK_FAILED is 3, so "CheckFailed" sits at
	 * index 3.
	 */
	private static final String[] stringRepresentation = {
	                                                           "Invalid",
	                                                           "RootFsInvalidMode",
	                                                           "DynamicFsInvalidMode",
	                                                           "CheckFailed",
	                                                           "Unrecoverable" };
	
	public FilesystemAlarmTypeEnum()
	{
	}
	
	public FilesystemAlarmTypeEnum(Cardinal value)
	{
		super(value);
	}
	
	/**
	 * UNRECOVERABLE is 4, one less than the five names in the table.
	 */
	protected int getLastValue()
	{
		return UNRECOVERABLE;
	}
	
	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
