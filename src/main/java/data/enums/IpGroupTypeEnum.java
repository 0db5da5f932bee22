package data.enums;

import data.basictypes.Cardinal;

import java.util.logging.Logger;

/**
 *  This class encapsulates the different int constants for IP group types.
 */
public class IpGroupTypeEnum extends SSIEnum
{
   private static final long serialVersionUID = 1L;

   public static transient Logger logger = Logger.getLogger(
         IpGroupTypeEnum.class.getName() );

   /** Unknown/Invalid type.                */ public static final int UNKNWON_TYPE = 0;
   /** Avaya Phones.                        */ public static final int AVAYA_PHONES = 1;
   /** Open H323 Phones.                    */ public static final int OPEN_H323_PHONES = 2;
   /** DECT Phones.                         */ public static final int DECT_PHONES = 3;
   /** H323 Trunk.                          */ public static final int H323_TRUNK = 4;
   /** SIP Trunk.                           */ public static final int SIP_TRUNK = 5;
   /** SES Trunk.                           */ public static final int SES_TRUNK = 6;
   /** Standard SIP Phones.                 */ public static final int STD_SIP_PHONES = 7;
   /** Avaya SIP Phones.                    */ public static final int AVAYA_SIP_PHONES = 8;
   /** Trunk to SM System.                  */ public static final int SM_TRUNK = 9;
   /** SIP DECT Phones.                     */ public static final int SIP_DECT_PHONES = 10;
   /** SIP Applications.                    */ public static final int SIP_APPLICATIONS = 11;
   /** Trunk to IP Office System.           */ public static final int IP_OFFICE_TRUNK = 12;
   /** IP DECT Systems.                     */ public static final int IP_DECT_SYSTEMS = 13;
   /** Unregsitered H323 Phones.            */ public static final int UNREGISTERED_H323_PHONES = 14;
   /** Unregsitered SIP Phones.             */ public static final int UNREGISTERED_SIP_PHONES = 15;

   /** The string representation */

	private String[] stringRepresentation =
	{
	   "Invalid",                  // 0
	   "Avaya Phones",             // 1
	   "Open H.323 Phones",        // 2
	   "DECT Phones",              // 3
	   "H.323 Trunk",              // 4
	   "SIP Trunk",                // 5
	   "SES Trunk",                // 6
	   "Standard SIP Phones",      // 7
	   "Avaya SIP Phones",         // 8
	   "SM Trunk",                 // 9
	   "SIP DECT Phones",          //10
	   "SIP Applications",         //11
	   "IP Office",                //12
	   "IP DECT Systems",          //13
	   "Unregistered H323 Phones", //14
	   "Unregistered SIP Phones"   //15
	};

   /**
    * Builds the object without a value; only the Cardinal constructor passes one on to SSIEnum.
    */
   public IpGroupTypeEnum() {}

   /**
    *  Constructor for this class
    *
    * @param   type - The type we care about.
    */
   public IpGroupTypeEnum( Cardinal type )
   {
      super( type );
   }


   /**
    * Gets the highest value of this class
    *
    * @return - the highest value.
    */
   protected int getLastValue()
   {
      // Must stay the highest constant and the last index of stringRepresentation. Update both
      // together when adding a group type.
      return UNREGISTERED_SIP_PHONES;
   }

   /**
    * Get the string representation for this class
    *
    * @return - the array of strings
    */
   protected String[] getStringRepresentations()
   {
      return stringRepresentation;
   }
 }
