package data.enums;

import data.basictypes.Cardinal;

/**
 * Hardware module types as int codes 0 to 51, each used as the index of its label in
 * stringRepresentation. Labels drop underscores and change case from the constant names:
 * DS16B_RJ45 is "DS16BRJ45" and DS30B2_TCM is "DS30B2TCM". S08 is labelled "So8". A new module
 * needs its label at the index equal to its code.
 */
public class ModuleTypeEnum extends SSIEnum{

	private static final long serialVersionUID = 1L;

	/** Invalid */
	public static final int TYPE_INVALID = 0;
	/** DS30 母卡 Version 1.0 - DAUGHTER_CARD */
	public static final int DS30V1 = 1;
	/** DS30 母卡 Version 2.0 - DAUGHTER_CARD */
	public static final int DS30V2 = 2;
	/** DS16 母卡 Version 1.0 - DAUGHTER_CARD */
	public static final int DS16V1 = 3;
	/** DS16 母卡 Version 2.0 - DAUGHTER_CARD */
	public static final int DS16V2 = 4;
	/** DT30 母卡 - DAUGHTER_CARD */
	public static final int DT30 = 5;
	/** DT16 母卡 - DAUGHTER_CARD */
	public static final int DT16 = 6;
	/** PHONE30 母卡 Version 1.0 - DAUGHTER_CARD */
	public static final int PHONE30V1 = 7;
	/** PHONE16 母卡 Version 1.0  - DAUGHTER_CARD*/
	public static final int PHONE16V1 = 8;
	/** PHONE8 母卡 Version 1.0 - DAUGHTER_CARD */
	public static final int PHONE8V1 = 9;
	/** ATM16 母卡  - DAUGHTER_CARD */
	public static final int ATM16 = 10;
	/** SO8 母卡  - DAUGHTER_CARD */
	public static final int S08 = 11;
	/** IP412 - LINE_XPANSION*/
	public static final int IP412 = 12;
	/** WAN3 - LINE_XPANSION*/
	public static final int WAN3 = 13;
	/** IP406 Version 1  - LINE_XPANSION*/
	public static final int IP406V1 = 14;
	/** IP403DS  - LINE_XPANSION*/
	public static final int IP403DS = 15;
	/** IP403DT  - LINE_XPANSION*/
	public static final int IP403DT = 16;
	/** SoE2T4A  - LINE_XPANSION*/
	public static final int SoE2T4A = 17;
	/** SoE4T8A  - LINE_XPANSION*/
	public static final int SoE4T8A = 18;
	/** SoE4T4A8DT3VCM  - LINE_XPANSION*/
	public static final int SoE4T4A8DT3VCM = 19;
	/** SoE4T4A8DS3VCM  - LINE_XPANSION*/
	public static final int SoE4T4A8DS3VCM = 20;
	/** SoE4T4A8DT16VCM  - LINE_XPANSION*/
	public static final int SoE4T4A8DT16VCM = 21;
	/** SoE4T4A8DS16VCM  - LINE_XPANSION*/
	public static final int SoE4T4A8DS16VCM = 22;
	/** IP406 Version 2   - LINE_XPANSION*/
	public static final int IP406V2DS = 23;
	/** IP406 Version 2  - LINE_XPANSION*/
	public static final int IP406V2DT = 24;
	/** IP406 Version 2  - LINE_XPANSION*/
	public static final int IP406V2DS16M = 25;
	/** IP406 Version 2   - LINE_XPANSION*/
	public static final int IP406V2DT16M = 26;
	/** SAMBA   - LINE_XPANSION*/
	public static final int SAMBA = 27;
	/** NAPHONE30  母卡 - DAUGHTER_CARD*/
	public static final int NAPHONE30 = 28;
	/** NAPHONE16  母卡 - DAUGHTER_CARD*/
	public static final int NAPHONE16 = 29;
	/** NAPHONE8  母卡 - DAUGHTER_CARD*/
	public static final int NAPHONE6 = 30;
	/** PHONE30 母卡 Version 2.0 - DAUGHTER_CARD */
	public static final int PHONE30V2 = 31;
	/** PHONE16 母卡 Version 2.0  - DAUGHTER_CARD*/
	public static final int PHONE16V2 = 32;
	/** PHONE8 母卡 Version 2.0  - DAUGHTER_CARD*/
	public static final int PHONE8V2 = 33;
	/** SAMBA Version 2  - LINE_XPANSION*/
	public static final int SAMBAV2 = 34;
	/** ISA Demo PC  */
	public static final int ISADemoPC = 35;
	/** ISA Linux PC  */
	public static final int ISALinuxPC = 36;
	/** ISA HP Pro Curve  */
	public static final int ISAHPProCurve = 37;
	/** DS16B母卡   - DAUGHTER_CARD*/
	public static final int DS16B_RJ45 = 38;
	/** DS30B母卡   - DAUGHTER_CARD*/
	public static final int DS30B_RJ45 = 39;
	/** DS16A母卡   - DAUGHTER_CARD*/
	public static final int DS16A_RJ21 = 40;
	/** DS30A母卡   - DAUGHTER_CARD*/
	public static final int DS30A_RJ21 = 41;
	/** B5800 generic DECT controller */
	public static final int B5800 = 42;
	/** B5800 large DECT controller */
	public static final int B5800L = 43;
	/** IPO Universal Controller Module  */
	public static final int IPOUCM = 44;
	/** DS16B母卡   - DAUGHTER_CARD 集中式*/
	public static final int DS16B_RJ45_TCM = 45;
	/** DS30B母卡   - DAUGHTER_CARD 集中式*/
	public static final int DS30B_RJ45_TCM = 46;
	/** IP500V3  - LINE_XPANSION*/
	public static final int IP500V3 = 47;
	/** DS16B2 母卡 */
	public static final int DS16B2 = 48;
	/** DS30B2 母卡 */
	public static final int DS30B2 = 49;
	/** DS16B2 TCM 母卡 */
	public static final int DS16B2_TCM = 50;
	/** DS30B2 TCM 母卡 */
	public static final int DS30B2_TCM = 51;

	/** String representation */
	private static final String []stringRepresentation = {"Invalid", "DS30V1", "DS30V2", "DS16V1", "DS16V2",
			"DT30", "DT16", "Phone30V1", "Phone16V1", "Phone8V1", "ATM16", "So8", "IP412", "WAN3", "IP406V1",
			"IP403DS", "IP403DT", "SoE2T4A", "SoE4T8A", "SoE4T4A8DT3VCM", "SoE4T4A8DS3VCM", "SoE4T4A8DT16VCM", "SoE4T4A8DS16VCM",
			"IP406V2DS", "IP406V2DT", "IP406V2DS16M", "IP406V2DT16M", "Samba", "NAPhone30", "NAPhone16", "NAPhone8", "Phone30V2",
			"Phone16V2", "Phone8V2", "SambaV2", "ISADemoPC", "ISALinuxPC", "ISAHPProCurve", "DS16BRJ45", "DS30BRJ45", "DS16ARJ21", "DS30ARJ21",
			"B5800", "B5800L", "IPOUCM", "DS16BRJ45TCM", "DS30BRJ45TCM", "IP500V3", "DS16B2", "DS30B2", "DS16B2TCM", "DS30B2TCM",};

	/**
	 * Constructor
	 */
	public ModuleTypeEnum()
	{
		super();
	}

	/**
	 * Constructor with expansion type
	 *
	 * @param value
	 */
	public ModuleTypeEnum(Cardinal value)
	{
		super(value);
	}

	/**
	 * Highest valid code, 51 (DS30B2_TCM); the label array holds 52 entries, 0 through 51. Move
	 * this return when a later code is added.
	 */
	protected int getLastValue()
	{
		return DS30B2_TCM;
	}

	/**
	 * The shared static array is returned directly, so changes through it affect all instances.
	 */
	protected String[] getStringRepresentations()
	{
	    return stringRepresentation;
	}
}
