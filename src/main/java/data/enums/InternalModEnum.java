/*
 * Enumerates the internal module kinds as int codes 1 to 34 and gives the SSIEnum base a 35-entry
 * name table plus the highest code. Unlike the other enums here, no constant is declared for 0,
 * yet the table still starts with "Invalid" at index 0 so each code keeps its own index.
 */
package data.enums;

import data.basictypes.Cardinal;

public class InternalModEnum extends SSIEnum
{
	private static final long serialVersionUID = 1L;

	public static final int EMPTY = 1;
	public static final int ATM4 = 2;
	public static final int ATM4U = 3;
	public static final int T1 = 4;
	public static final int DUAL_T1 = 5;
	public static final int E1 = 6;
	public static final int DUAL_E1 = 7;
	public static final int E1R2 = 8;
	public static final int DUAL_E1R2 = 9;
	public static final int QUAD_BRI = 10;
	public static final int J1 = 11;
	public static final int DUAL_J1 = 12;
	public static final int INDEX = 13;
	public static final int DUAL_BRI = 14;
	public static final int POT_PHONES = 15;
	public static final int DS_PHONES = 16;
	public static final int VCM = 17;
	public static final int MODEM = 18;
	public static final int UNIVERSAL_PRI = 19;
	public static final int DUAL_UNIVERSAL_PRI = 20;
	public static final int FOUR_PORT_EXPANSION = 21;
	public static final int ETR_PHONES = 22;
	public static final int COMBO = 23;
	public static final int SOFT_MEDIA_SERVER = 24;
	public static final int TCM_PHONES = 25;
	public static final int APPS_PROCESSOR = 26;
	public static final int VCM_V2 = 27;
	public static final int ATM4_V2 = 28;
	public static final int ATM4_V2_GS = 29;
	public static final int ONE_X_PORTAL = 30;
	public static final int VOICEMAIL_PRO = 31;
	public static final int CONTACT_RECORDER = 32;
	public static final int APPS_PROCESSOR_V2 = 33;
	public static final int VOICEMAIL = 34;

	/**
	 * Names are stored in mixed forms, some with spaces or hyphens such as "Contact Recorder", and
	 * are returned as written; index 13 is "INDeX" for INDEX and index 34 "Voicemail" for
	 * VOICEMAIL.
	 */
	private static final String[] stringRepresentation = {
	    "Invalid",
	    "Empty", 
	    "ATM4",
	    "ATM4U",
	    "T1", 
	    "DualT1", 
	    "E1", 
	    "DualE1", 
	    "E1R2", 
	    "DualE1R2", 
	    "QuadBRI", 
	    "J1",
	    "DualJ1",
	    "INDeX",
	    "DualBRI",
	    "POTPhones",
	    "DSPhones",
	    "VCM",
	    "Modem",
	    "UniversalPRI",
	    "DualUniversalPRI",
	    "FourPortExpansion",
	    "ETRPhones",
	    "Combo",
	    "SoftMediaServer",
	    "TCMPhones",
	    "AppsProcessor",
	    "VCMV2",
	    "ATM4V2",
	    "ATM4V2GS",
	    "one-XPortal",
	    "VoicemailPro",
	    "Contact Recorder",
	    "AppsProcessorV2",
	    "Voicemail"
	};

	public InternalModEnum()
	{
	}

	public InternalModEnum(Cardinal value)
	{
		super(value);
	}

	/**
	 * Returns 34, the last index of the table; a new module code goes after VOICEMAIL with its
	 * name appended and this return moved to it.
	 */
	protected int getLastValue()
	{
		return VOICEMAIL;
	}

	protected String[] getStringRepresentations()
	{
		return stringRepresentation;
	}
}
