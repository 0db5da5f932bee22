/*
 * Defines networking issue codes 0 to 3 and their display labels on the shared SSIEnum base, with
 * instances built empty or from a Cardinal value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class NetworkingIssueTypeEnum extends SSIEnum {
	/** serialUID */
	private static final long serialVersionUID = 1L;
	public static final int TYPE_INVALID = 0;
	public static final int DEGRADED_CAPABILITY = 1;
	public static final int MEDIA_SECURITY_DISABLED = 2;
	public static final int PROTOCOL_ERROR = 3;

	/**
	 * Each label sits at the index of its code; for example, PROTOCOL_ERROR (3) gives
	 * "ProtocolError".
	 */
	private static final String []stringRepresentation = {
	"Invalid",
	"DegradedCapability",
	"MediaSecurityDisabled",
	"ProtocolError"
	};

	public NetworkingIssueTypeEnum() {
		super();
	}

	public NetworkingIssueTypeEnum(Cardinal value) {
		super(value);
	}

	protected int getLastValue()
	{
		return PROTOCOL_ERROR;
	}

	protected String[] getStringRepresentations()
	{
	    return stringRepresentation;
	}
}
