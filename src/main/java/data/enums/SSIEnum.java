package data.enums;

import data.basictypes.Cardinal;

import java.io.Serializable;

/**
 * Base of the enumerations of the SSI document: a value and the names of
 * the values.
 */
public abstract class SSIEnum implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected Cardinal value;

    /** An enum of value 0, the invalid value */
    public SSIEnum()
    {
        this(new Cardinal(0));
    }

    public SSIEnum(Cardinal value)
    {
        this.value = value;
    }

    /** The highest value of the enumeration */
    protected abstract int getLastValue();

    /** The names of the values, by value */
    protected abstract String[] getStringRepresentations();

    /**
     * The name of the value; a value out of range gives "Unknown" and the value
     */
    public String toString()
    {
        int v = value.getIntValue();
        if (v < 0 || v > getLastValue())
        {
            return "Unknown (" + value + ")";
        }
        return getStringRepresentations()[v];
    }
}
