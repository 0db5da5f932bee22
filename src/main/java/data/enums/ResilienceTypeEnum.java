/*
 * Defines resilience codes, at present only invalid (0) and IP phone failback (1), with display
 * labels on the SSIEnum base.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ResilienceTypeEnum extends SSIEnum {
    /** serialUID */
    private static final long serialVersionUID = 1L;

    public static final int TYPE_INVALID = 0;
    public static final int IP_PHONE_FAILBACK = 1;

    private static final String []stringRepresentation = {
    	"Invalid",
    	"IPPhoneFailback"
    }; 

    public ResilienceTypeEnum() {
    	super();
    }

    public ResilienceTypeEnum(Cardinal value) {
    	super(value);
    }

    protected int getLastValue()
    {
    	// This is the highest code, 1; adding a constant means changing this return and appending
    	// a label at the new code's index.
    	return IP_PHONE_FAILBACK;
    }

    protected String[] getStringRepresentations()
    {
	    return stringRepresentation;
    }

}
