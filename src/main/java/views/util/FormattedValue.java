package views.util;

import data.basictypes.Cardinal;

import java.text.NumberFormat;

/**
 * A value of the switch shown in its unit: the value times a factor, in a
 * number format.
 */
public class FormattedValue
{
    private Cardinal value;
    private double factor;
    private NumberFormat format;

    public FormattedValue(Cardinal value, double factor, NumberFormat format)
    {
        this.value = value;
        this.factor = factor;
        this.format = format;
    }

    public String toString()
    {
        return format.format(value.getIntValue() * factor);
    }
}
