package data.enums;

import data.basictypes.Cardinal;

/**
 * Licence types as int codes from 0 to 129, each with a display label. The code is also the index
 * into stringRepresentation, so a code and its label must sit at the same position. For example,
 * 17 (CCC_BLF) reads "eBLF" and 129 (VM_MEDIA_MANAGER_ENABLE) reads "VMPro Media Manager".
 * Constant names often differ from their labels: CCC_WOC is "SoftConsole (users)" and
 * VERSION4_SOFTWARE is "IP500 Voice Networking Channels". Match a label by number, not by name.
 * Some labels repeat: "3rd Party IP Endpoints" at 21 and 64, "Centralized Endpoints" at 81 and
 * 108, "Server Edition" at 101 and 126. A label alone therefore does not identify one code.
 */
public class LicenceTypeEnum extends SSIEnum
{
	/** serialUID */
	private static final long serialVersionUID = 1L;

	/** Invalid licence */
	public static final int TYPE_INVALID 						= 0;
	/** L01 : Unused */
	public static final int TAPI 								= 1;
	/** L02 : CTI Link Pro */
	public static final int TAPICC 								= 2;
	/** L03 : Wave User */
	public static final int WAV 								= 3;
	/** L04 : Integrated Messaging */
	public static final int IMS 								= 4;
	/** L05 : Voicemail Pro (4 ports) */
	public static final int VMPRO 								= 5;
	/** L06 : Microsoft CRM Integration */
	public static final int ICOSM 								= 6;
	/** L07 : CCC Spectrum Wallboards */
	public static final int CTI_SUITE 							= 7;
	/** L08 : DECT Integration */
	public static final int CTI_DECT 							= 8;
	/** L09 : Phone Manager Pro */
	public static final int PHONEMGR_PRO 						= 9;
	/** L10 : Phone Manager Pro IP Audio Enabled */
	public static final int PHONEMGR_IP 						= 10;
	/** L11 : Compact Business Center */
	public static final int CCC_LITE 							= 11;
	/** L12 : CCC Server */
	public static final int CCC_SVR 							= 12;
	/** L13 : CCC Agents */
	public static final int CCC_AGENT 							= 13;
	/** L14 : CCC PC Wallboards */
	public static final int CCC_SAC 							= 14;
	/** L15 : CCC Supervisors */
	public static final int CCC_ISA 							= 15;
	/** L16 : SoftConsole */
	public static final int CCC_WOC 							= 16;
	/** L17 : CCC Busy lamp field */
	public static final int CCC_BLF 							= 17;
	/** L18 : Additional Voicemail Pro ports */
	public static final int VM_PORTS 							= 18;
	/** L19 : CCC Designer */
	public static final int CCC_EXTRA1 							= 19;
	/** L20 : CCC Agent Rostering */
	public static final int CCC_EXTRA2 							= 20;
	/** L21 : 3rd Party IP Endpoints */
	public static final int IP_ENDPOINTS 						= 21;
	/** L22 : Phone Manager Pro per seat */
	public static final int PHONEMGR_PRO_PER_SEAT 				= 22;
	/** L23 : CCC E-Mail */
	public static final int CCC_EMAIL 							= 23;
	/** L24 : CCC Chat */
	public static final int CCC_CHAT 							= 24;
	/** L25 : AUDIX Voicemail */
	public static final int AUDIX_VMAIL 						= 25;
	/** L26 : VPIM */
	public static final int VM_VPIM 							= 26;
	/** L27 : VMPro Database Interface */
	public static final int VM_SQL 								= 27;
	/** L28 : VBS */
	public static final int VM_VBS 								= 28;
	/** L29 : Recording Admin */
	public static final int VM_RECORDINGS_ADMIN 				= 29;
	/** L30 : MS Outlook Interface */
	public static final int VM_OUTLOOK 							= 30;
	/** L31 : Text to Speech (Scansoft) */
	public static final int TTS_SCANSOFT 						= 31;
	/** L32 : Text to Speech (Generic) */
	public static final int TTS_GENERIC	 						= 32;
	/** L33 : Conferencing Center */
	public static final int POWER_CONFERENCE 					= 33;
	/** L34 : VCM Channels limit on Small Office Solution */
	public static final int SMALLOFFICE_VCM 					= 34;
	/** L35 : Small Office WiFi Support */
	public static final int SMALLOFFICE_WIFI 					= 35;
	/** L36 : IPsec Tunnelling */
	public static final int IPSEC 								= 36;
	/** L37 : Proactive Reporting */
	public static final int PROACTIVE_REPORT 					= 37;
	/** L38 : Report Viewer */
	public static final int REPORT_VIEWER 						= 38;
	/** L39 : Mobility features */
	public static final int MOBILE_TWINNING 					= 39;
	/** L40 : Advanced Small Community Networking */
	public static final int SCN 								= 40;
	/** L41 : IP500 Voice Networking Channels */
	public static final int VERSION4_SOFTWARE 					= 41;
	/** L42 : IP500 Upgrade Standard to Professional */
	public static final int EZOFFICE_OVERRIDE 					= 42;
	/** L43 : IP500 Voice Networking (base 4 channels) */
	public static final int H323_NETWORKING 					= 43;
	/** L44 : VCM Channels on IP500 */
	public static final int IP500_VCM_CHANNELS 					= 44;
	/** L45 : SIP Trunk Channels */
	public static final int SIPTRUNK_CHANNELS 					= 45;
	/** L46 : VPN IP Extensions */
	public static final int VPN_EXTENSIONS 						= 46;
	/** L47 : Universal PRI additional channel licence */
	public static final int UPRI_CHANNELS 						= 47;
	/** L48 : RAS LRQ Support */
	public static final int RAS_LRQ 							= 48;
	/** L49 : Dealer Support - Standard Edition */
	public static final int LARK_DEALER_STANDARD 				= 49;
	/** L50 : Dealer Support - Professional Edition */
	public static final int LARK_DEALER_PROF 					= 50;
	/** L51 : Distributor Support - Standard Edition */
	public static final int LARK_DISTRIBUTOR_STANDARD 			= 51;
	/** L52 : Distributor Support - Professional Edition */
	public static final int LARK_DISTRIBUTOR_PROF 				= 52;
	/** L53 : UMS Web Services */
	public static final int UMS_WEB_SERVICES 					= 53;
	/** L54 : CCR Supervisor */
	public static final int SBCC_MANAGER 						= 54;
	/** L55 : CCR Agent */
	public static final int SBCC_AGENT 							= 55;
	/** L56 : CCR Designer */
	public static final int SBCC_DESIGNER 						= 56;
	/** L57 : SBCC to CCC Upgrade */
	public static final int SBCC_CCC_UPGRADE 					= 57;
	/** L58 : 1600 Series Phones */
	public static final int SAGE_TERMINALS 						= 58;
	/** L59 : Third Party API */
	public static final int THIRD_PARTY_API 					= 59;
	/** L60 : Software Upgrade */
	public static final int SOFTWARE_UPGRADE 					= 60;
	/** L61 : one-X portal */
	public static final int ONEX_PORTAL 						= 61;
	/** L62 : Avaya IP Endpoints */
	public static final int AVAYA_IP_ENDPOINTS 					= 62;
	/** L63 : Additional VM Ports for Essential Edition */
	public static final int EMBEDDED_VM_CHANNELS 				= 63;
	/** L64 : 3rd Party IP Endpoints */
	public static final int THIRD_PARTY_IP_ENDPOINTS 			= 64;
	/** L65 : SoftPhone IP Endpoints */
	public static final int SOFTPHONE_IP_ENDPOINTS 				= 65;
	/** L66 : VCM Channel Migration */
	public static final int VCM_CHANNEL_MIGRATION 				= 66;
	/** L67 : Preferred Edition (Voicemail Pro) */
	public static final int PREFERRED_EDITION 					= 67;
	/** L68 : Preferred Edition Additional VM Ports */
	public static final int PREFERRED_EDITION_ADDITIONAL_PORTS 	= 68;
	/** L69 : Receptionist */
	public static final int RECEPTIONIST 						= 69;
	/** L70 : Customer Service Agent */
	public static final int CSA_PROFILE 						= 70;
	/** L71 : Advanced Edition */
	public static final int ADVANCED_EDITION 					= 71;
	/** L72 : Customer Service Supervisor */
	public static final int SUPERVISOR_USER 					= 72;
	/** L73 : Teleworker User */
	public static final int TELEWORKER_USER 					= 73;
	/** L74 : Mobile Worker */
	public static final int MOBILE_USER 						= 74;
	/** L75 : Power User */
	public static final int POWER_USER 							= 75;
	/** L76 : Office Worker */
	public static final int OFFICE_WORKER 						= 76;
	/** L77 : Small Site Software Upgrade */
	public static final int SMALL_SITE_SOFTWARE_UPGRADE 		= 77;
	/** L78 : Branch Edition */
	public static final int BRANCH_EDITION 						= 78;
	/** L79 : Essential to Branch Edition Migration */
	public static final int BRANCH_MGRT1 						= 79;
	/** L80 : Preferred/Advanced to Branch Edition Migration */
	public static final int BRANCH_MGRT2 						= 80;
	/** L81 : Centralized Endpoints */
	public static final int RTU 								= 81;
	/** L82 : IP Endpoint to Enterprise Branch User Migration */
	public static final int RTU_MGRT3 							= 82;
	/** L83 : Avaya Branch Gateway System Software */
	public static final int PLDS_BRANCH 						= 83;
	/** L84 : Maximum Native Stations */
	public static final int PLDS_RTU_DISTR 						= 84;
	/** L85 : Maximum Survivable Stations */
	public static final int PLDS_RTU_CENTR 						= 85;
	/** L86 : Maximum Embedded Messaging Ports */
	public static final int PLDS_EMBEDDED_VM_CHANNELS 			= 86;
	/** L87 : Maximum VMPro Messaging Ports */
	public static final int PLDS_VMPRO_PORTS 					= 87;
	/** L88 : Maximum SIP Trunk Sessions */
	public static final int PLDS_SIPTRUNK_CHANNELS 				= 88;
	/** L89 : PLDS Version Type */
	public static final int PLDS_VERSION_TYPE 					= 89;
	/** L90 : Additional T1 Channels */
	public static final int PLDS_ADDITIONAL_T1_CHANNELS 		= 90;
	/** L91 : Additional E1 Channels */
	public static final int PLDS_ADDITIONAL_E1_CHANNELS 		= 91;
	/** L92 : Essential Edition */
	public static final int ESSENTIAL_EDITION 					= 92;
	/** L93 : Mobile user upgrade license */
	public static final int USR_MOBILE_UPG 						= 93;
	/** L94 : Office user upgrade license */
	public static final int USR_TELEWORKER_UPG 					= 94;
	/** L95 : IP Office Branding */
	public static final int IPO_BRANDING 						= 95;
	/** L96 : Text to Speech Professional */
	public static final int TTS_PRO 							= 96;
	/** L97 : Linux Voice Networking Channels */
	public static final int IPTRUNK_CHANNELS_LINUX 				= 97;
	/** L98 : Linux Voice Networking (base 4 channels) */
	public static final int H323_NETWORKING_LINUX 				= 98;
	/** L99 : R8+ Preferred Edition (VM Pro) */
	public static final int PREFERRED_EDITION_R8 				= 99;
	/** L100 : Support Essential */
	public static final int SUPPORT_ESSENTIAL 					= 100;
	/** L101 : Server Edition */
	public static final int BUSINESS_EDITION_SERVER 			= 101;
	/** L102 : Server Edition Upgrade */
	public static final int BUSINESS_EDITION_UPGRADE 			= 102;
	/** L103 : Server Edition R9 */
	public static final int BUSINESS_EDITION_R9 				= 103;
	/** L104 : Avaya Softphone */
	public static final int FLARE_LITE 							= 104;
	/** L105 : Allow Virtualization */
	public static final int ALLOW_VIRTUALIZATION 				= 105;
	/** L106 : Russian Server Edition */
	public static final int RUSSIAN_BUSINESS_EDITION_R9 		= 106;
	/** L107 : Russian Software Upgrade */
	public static final int RUSSIAN_SOFTWARE_UPGRADE 			= 107;
	/** L108 : Centralized Endpoints */
	public static final int CENTRALIZED_ENDPOINTS 				= 108;
	/** L109 : WebLM based Licensing Model */
	public static final int WEBLM 								= 109;
	/** L110 : SCN Networking using CTI Link Pro */
	public static final int SCN_TAPICC 							= 110;
	/** L111 : Outbound Contact Express */
	public static final int OUTBOUND_CONTACT_EXPRESS 			= 111;
	/** L112 : Web based Collaboration */
	public static final int WEB_COLLABORATION 					= 112;
	/** L113 : SM Trunk Channels */
	public static final int SMTRUNK_CHANNELS 					= 113;
	/** L114 : Server Edition R9.1 */
	public static final int BUSINESS_EDITION_R9_1 				= 114;
	/** L115 : Russian Server Edition R9.1 */
	public static final int RUSSIAN_BUSINESS_EDITION_R9_1 		= 115;
	/** L116 : WebLM Model 9.1 */
	public static final int WEBLM_UPGRADE 						= 116;
	/** L117 : Branch System */
	public static final int SYS_BRANCH 							= 117;
	/** L118 : Avaya SIP Softphone */
	public static final int USR_LEGACY_SOFTPHONE 				= 118;
	/** L119 : Avaya MAC Softphone */
	public static final int USR_MAC_SOFTPHONE 					= 119;
	/** L120 : Avaya Contact Center Select */
	public static final int SYS_ACCS 							= 120;
	/** L121 : IP Office Select */
	public static final int SYS_SELECT 							= 121;
	/** L122 : Support for external recording */
	public static final int SIP_REC 							= 122;
	/** L123 : Basic user */
	public static final int USR_BASIC 							= 123;
	/** L124 : Disabler of media encryption requirement */
	public static final int MEDIA_ENCRYPTION_DISABLE 			= 124;
	/** L125 : Call Analytics */
	public static final int CALL_ANALYTICS 						= 125;
	/** L126 : Server Edition */
	public static final int BUSINESS_EDITION_RELEASE 			= 126;
	/** L127 : Basic Edition Upgrade */
	public static final int BASIC_EDITION_UPGRADE 				= 127;
	/** L128 : Additional Embedded Voicemail Ports */
	public static final int MAPPED_ADDITIONAL_EVM_PORTS 		= 128;
	/** L129 : VMPro Media Manager */
	public static final int VM_MEDIA_MANAGER_ENABLE 			= 129;
	/** One past the last licence */
	public static final int LAST_LIC 							= 130;

	/** String representation */
	private static final String []stringRepresentation = {
		"Invalid",
		"Unused (1)",
		"CTI Link Pro",
		"Wave User",
		"Integrated Messaging",
		"Voicemail Pro (4 Ports)",
		"Microsoft CRM Integration (users)",
		"CCC Spectrum Wallboards",
		"DECT Integration (ports)",
		"Phone Manager Pro",
		"Phone Manager Pro IP Audio Enabled (users)",
		"Compact Business Center",
		"CCC Server",
		"CCC Agents",
		"CCC PC Wallboards",
		"CCC Supervisors",
		"SoftConsole (users)",
		"eBLF",
		"Additional Voicemail Pro (ports)",
		"CCC Designer (users)",
		"CCC Agent Rostering",
		"3rd Party IP Endpoints",
		"Phone Manager Pro (per seat)",
		"CCC EMail",
		"CCC Chat",
		"AUDIX Voicemail",
		"VMPro Networked Messaging",
		"VMPro Database Interface",
		"VMPro VB Script",
		"VMPro Recordings Administrators",
		"VMPro Outlook Interface",
		"VMPro TTS (Scansoft)",
		"VMPro TTS (Generic)",
		"Conferencing Center",
		"Small Office Edition VCM (channels)",
		"Small Office Edition WiFi",
		"IPSec Tunnelling",
		"Proactive Reporting",
		"Report Viewer",
		"Mobility Features",
		"Advanced Small Community Networking",
		"IP500 Voice Networking Channels",
		"IP500 Upgrade Standard to Professional",
		"IP500 Voice Networking (Base 4 channels)",
		"IP500 VCM Channels",
		"SIP Trunk Channels",
		"VPN IP Extensions",
		"IP500 Universal PRI (Additional Channels)",
		"RAS LRQ Support(Rapid Response)",
		"IP Office Dealer Support - Standard Edition",
		"IP Office Dealer Support - Professional Edition",
		"IP Office Distributor Support - Standard Edition",
		"IP Office Distributor Support - Professional Edition",
		"UMS Web Services",
		"CCR SUP",
		"CCR Agent",
		"CCR Designer",
		"CCR CCC UPG",
		"1600 Series Phones",
		"Third Party API",
		"Software Upgrade",
		"one-X Portal for IP Office",
		"Avaya IP Endpoints",
		"Essential Edition Additional Voicemail Ports",
		"3rd Party IP Endpoints",
		"SoftPhone IP Endpoints",
		"VCM Channel Migration",
		"Preferred Edition (Voicemail Pro)",
		"Preferred Edition Additional Voicemail Ports",
		"Receptionist",
		"Customer Service Agent",
		"Advanced Edition",
		"Customer Service Supervisor",
		"Teleworker",
		"Mobile Worker",
		"Power User",
		"Office Worker",
		"Small Site Software Upgrade",
		"Branch Edition",
		"Essential to Branch Edition Migration",
		"Preferred/Advanced to Branch Edition Migration",
		"Centralized Endpoints",
		"IP Endpoint to Enterprise Branch User Migration",
		"Avaya Branch Gateway System Software",
		"Maximum Native Stations",
		"Maximum Survivable Stations",
		"Maximum Embedded Messaging Ports",
		"Maximum VMPro Messaging Ports",
		"Maximum SIP Trunk Sessions",
		"PLDS Version Type",
		"Additional T1 Channels",
		"Additional E1 Channels",
		"Essential Edition",
		"Mobile User Upgrade",
		"Office User Upgrade",
		"IP Office Branding",
		"VMPro TTS Professional",
		"Linux Voice Networking Channels",
		"Linux Voice Networking (Base 4 channels)",
		"R8+ Preferred Edition (VM Pro)",
		"Support Essential",
		"Server Edition",
		"Server Edition Upgrade",
		"Server Edition R9",
		"Avaya Softphone",
		"Allow Virtualization",
		"Russian Server Edition",
		"Russian Software Upgrade",
		"Centralized Endpoints",
		"WebLM Model",
		"SCN for CTI Link Pro",
		"Outbound Contact Express",
		"Web Collaboration",
		"SM Trunk Channels",
		"Server Edition R9.1",
		"Russian Server Edition R9.1",
		"WebLM Model 9.1",
		"Branch System",
		"Avaya SIP Softphone",
		"Avaya MAC Softphone",
		"Avaya Contact Center Select",
		"IP Office Select",
		"Devlink3 External Recorder",
		"Basic User",
		"Media Encryption Disable",
		"Call Analytics",
		"Server Edition",
		"Basic Edition Upgrade",
		"Additional Embedded Voicemail Ports",
		"VMPro Media Manager"
	};

	/**
	 * Constructor
	 */
	public LicenceTypeEnum()
	{
		// No-argument form; the starting value is left to SSIEnum.
		super();
	}

	/**
	 * Constructor with license type
	 *
	 * @param value
	 */
	public LicenceTypeEnum(Cardinal value)
	{
		// The Cardinal carries a licence code; only codes from 0 to getLastValue() have a label in
		// this class.
		super(value);
	}

	/**
	 * Highest valid code, 129 (VM_MEDIA_MANAGER_ENABLE). This is not LAST_LIC, which is one higher
	 * and equals the number of labels (130, for codes 0 to 129). Adding a licence type takes four
	 * steps: add a new constant, append its label at the matching index, raise LAST_LIC by one,
	 * and point this return at the new constant.
	 */
	protected int getLastValue()
	{
		return VM_MEDIA_MANAGER_ENABLE;
	}

	/**
	 * Labels indexed by code; entry 0 is "Invalid" for TYPE_INVALID. The static array itself is
	 * returned, not a copy, so a write through the result changes the labels for every instance.
	 */
	protected String[] getStringRepresentations()
	{
	    return stringRepresentation;
	}
}
