/*
 * Names the result codes of an audit trail entry as int constants 0 to 6 and pairs each with a
 * display string; the SSIEnum base class gets the highest code and the string table through the
 * two overridden methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class AuditTrailResultEnum extends SSIEnum 
{
   private static final long serialVersionUID = 1L;

   public static final int TYPE_INVALID = 0;
   public static final int FAILURE = 1;
   public static final int SUCCESS_WITH_ERRORS = 2;
   public static final int SUCCESS = 3;
   public static final int PASSWORD_TIMEOUT = 4;
   public static final int ACCOUNT_TIMEOUT = 5;
   public static final int ACCOUNT_ACTIVE = 6;
	/**
	 * Indexed by code, so entry i must stay in step with constant i; note some names contain
	 * spaces.
	 */
	private static final String[] stringRepresentation = {
		   "Invalid",                   // 0
		   "Failure",                   // 1
		   "SuccessWithErrors",         // 2
		   "Success",                   // 3
		   "Password Timeout",          // 4
	      "Account Timeout",           // 5
	      "Account Active" };          // 6
	
	public AuditTrailResultEnum()
	{
	}
	
	public AuditTrailResultEnum(Cardinal value)
	{
		super(value);
	}
	
	protected int getLastValue()
	{
		return ACCOUNT_ACTIVE;
	}
	
	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
