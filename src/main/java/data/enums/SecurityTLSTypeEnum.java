/*
 * Defines TLS and certificate failure codes 0 to 13 with display labels on the shared SSIEnum
 * base, with instances built empty or from a Cardinal value.
 */
package data.enums;

import data.basictypes.Cardinal;

public class SecurityTLSTypeEnum extends SSIEnum {
        private static final long serialVersionUID = 1L;

    /**
     * Codes run from 0 without gaps, so each code equals the index of its label in the array
     * below.
     */
    public static final int TYPE_INVALID = 0;
    public static final int SSL_CERT_VALIDATION_FAILED = 1;
    public static final int SSL_UNKNOWN_CERTIFICATE_AUTHORITY = 2;
    public static final int SSL_FATAL_ALERT = 3;
    public static final int CERT_EXPIRED = 4;
    public static final int CERT_INVALID_PARENT_CERTIFICATE = 5;
    public static final int CERT_INVALID_SIGNATURE = 6;
    public static final int CERT_INVALID_INTERMEDIATE_CERTIFICATE = 7;
    public static final int CERT_INVALID_CERT_POLICY = 8;
    public static final int SSL_INVALID_SIGNATURE = 9;
    public static final int CERT_INVALID_KEYUSAGE = 10;
    public static final int CERT_AUTH_KEY_BLOB_CORRUPT = 11;
    public static final int CERT_SELF_SIGNED = 12;
    public static final int SSL_PROTOCOL_VERSION = 13;

    /**
     * Apart from index 0, the labels repeat the constant names; for example, index 4 is
     * "CERT_EXPIRED" for CERT_EXPIRED.
     */
    private static final String []stringRepresentation = {
    "Invalid",
    "SSL_CERT_VALIDATION_FAILED",
    "SSL_UNKNOWN_CERTIFICATE_AUTHORITY",
    "SSL_FATAL_ALERT",
    "CERT_EXPIRED",
    "CERT_INVALID_PARENT_CERTIFICATE",
    "CERT_INVALID_SIGNATURE",
    "CERT_INVALID_INTERMEDIATE_CERTIFICATE",
    "CERT_INVALID_CERT_POLICY",
    "SSL_INVALID_SIGNATURE",
    "CERT_INVALID_KEYUSAGE",
    "CERT_AUTH_KEY_BLOB_CORRUPT",
    "CERT_SELF_SIGNED",
    "SSL_PROTOCOL_VERSION"
    };

    public SecurityTLSTypeEnum() {
    	super();
    }

    public SecurityTLSTypeEnum(Cardinal value) {
    	super(value);
    }

    protected int getLastValue()
    {
    	// Returns 13, the highest code; a code added past it needs this return updated and a label
    	// appended, keeping the array at one more entry than this value.
    	return SSL_PROTOCOL_VERSION;
    }

    protected String[] getStringRepresentations()
    {
	    return stringRepresentation;
    }

}
