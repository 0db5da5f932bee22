/*
 * Defines service type codes for IP Office and voicemail, with display labels, on the shared
 * SSIEnum base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ServiceTypeEnum extends SSIEnum {
	/** serialUID */
	private static final long serialVersionUID = 1L;

	public static final int TYPE_INVALID = 0;
	public static final int IP_OFFICE = 1;
	public static final int VOICEMAIL = 2;

	private static final String []stringRepresentation = {
		"Invalid",
		"IPOffice",
		"Voicemail"
	};

	public ServiceTypeEnum() {
		super();
	}

	public ServiceTypeEnum(Cardinal value) {
		super(value);
	}

	protected int getLastValue()
	{
		// The highest code is 2, which matches the last label, "Voicemail", at index 2.
		return VOICEMAIL;
	}

	protected String[] getStringRepresentations()
	{
	    return stringRepresentation;
	}

}
