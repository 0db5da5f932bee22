/*
 * Checks the display text of enum values and the formatting, ordering and equality of file sizes.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import data.basictypes.Cardinal;
import data.basictypes.FileSize;
import data.enums.IpGroupTypeEnum;
import data.enums.LogActionStatusEnum;

import java.util.Locale;

import org.junit.Test;

public class ValuesTest
{
    @Test
    public void enumNames()
    {
        assertEquals("SIP Trunk", new IpGroupTypeEnum(new Cardinal(IpGroupTypeEnum.SIP_TRUNK)).toString());
        assertEquals("Invalid", new IpGroupTypeEnum().toString());
        // A named code prints its name, a code without one prints Unknown with the number, and the
        // no-argument constructor prints Invalid.
        assertEquals("DeletionError", new LogActionStatusEnum(new Cardinal(9)).toString());
        assertEquals("Unknown (10)", new LogActionStatusEnum(new Cardinal(10)).toString());
    }

    @Test
    public void fileSize()
    {
        // Set here so the decimal separator is a dot in the expected sizes.
        Locale.setDefault(Locale.US);
        assertEquals("1023 Bytes", new FileSize(1023).toString());
        assertEquals("1.5 KB", new FileSize(1536).toString());
        // 1536 / 1024 gives exactly 1.5 KB, but a size just over 2 MB is expected as 2.1 MB, so
        // the test requires the fraction to be rounded up.
        assertEquals("2.1 MB", new FileSize(2 * 1024 * 1024 + 1).toString());
        assertTrue(new FileSize(1).compareTo(new FileSize(2)) < 0);
        assertEquals(new FileSize(7), new FileSize(7));
        assertFalse(new FileSize(7).equals(new FileSize(8)));
    }
}
