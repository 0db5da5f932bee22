/*
 * Defines the contact center alarm types, only an invalid code 0 and one real alarm 1, with a
 * two-entry name table indexed by code and the last code handed to the SSIEnum base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ContactCenterAlarmTypeEnum extends SSIEnum 
{
   private static final long serialVersionUID = 1L;

	public static final int TYPE_INVALID                = 0;
	public static final int ICR_BAD_INSTALL             = 1;
	private static final String[] stringRepresentation = {
	                                                           "Invalid",
	                                                           "ICRBadInstallation" };
	
	public ContactCenterAlarmTypeEnum()
	{
	}
	
	public ContactCenterAlarmTypeEnum(Cardinal value)
	{
		super(value);
	}
	
	protected int getLastValue()
	{
		return ICR_BAD_INSTALL;
	}
	
	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
