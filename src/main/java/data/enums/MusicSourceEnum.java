/*
 * Defines the music source codes 1 to 5 and a display label for each, on the shared SSIEnum base,
 * with instances built empty or from a Cardinal value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class MusicSourceEnum extends SSIEnum {
	private static final long serialVersionUID = 1L;
	public static final int FILE 		= 1;
	public static final int EXTERNAL 	= 2;
	public static final int TONE 		= 3;
	public static final int EXTN_PORT 	= 4;
	public static final int NETWORK 	= 5;

	/**
	 * Each label sits at the index equal to its code, so index 0 "Invalid" has no constant and
	 * FILE (1) maps to "Internal".
	 */
	private static final String []stringRepresentation = {
		"Invalid", "Internal", "External", "Tone", "ExtensionPort", "Network"
	};

	public MusicSourceEnum() {
		super();
	}

	public MusicSourceEnum(Cardinal type) {
		super(type);
	}

	protected int getLastValue() {
		return NETWORK;
	}

	protected String[] getStringRepresentations()  {
		return stringRepresentation;
	}

}
