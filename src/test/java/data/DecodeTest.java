/*
 * Checks that objects decoded from hand-built switch messages expose the expected values and text,
 * and that command fields are encoded in the same layout. Each decode test builds its message with
 * TestStream as a field count followed by each field's id, type code and value, then reads it back
 * through the object's decode with a GET message type. The fixed locale and time zone set once
 * before all tests make the formatted numbers and times in the assertions repeatable. The last two
 * tests check that a malformed message ends in a format error and that an unknown class name fails
 * object creation.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import comm.SSACommException;

import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SSIString;
import data.objects.SecurityInfo;
import data.objects.Switch;
import data.objects.SystemLogTable;
import data.objects.SystemUsage;
import data.objects.VoltageTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import prop.DataProp;

public class DecodeTest
{
    /**
     * Type codes written after each field id; the wrong-type stream in badFieldsAreFormatErrors
     * shows decode rejects a code that does not match what the object expects.
     */
    static final int CARDINAL = DataObject.TYPE_CARDINAL;
    static final int ENUM = DataObject.TYPE_ENUM;
    static final int TIME = DataObject.TYPE_TIME;
    static final int OBJECT = DataObject.TYPE_OBJECT;
    static final int STRING = DataObject.TYPE_STRING;

    @BeforeClass
    public static void setUp()
    {
        // Without these, toString results depend on the machine, e.g. 86400 seconds prints as
        // 1970-01-02 00:00:00 only in UTC, and decimal points only in a US-style locale.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @Test
    public void systemUsage() throws Exception
    {
        SystemUsage usage = new SystemUsage();
        // Six fields: the first an enum, the other five cardinals; each value follows its id and
        // type code directly.
        usage.decode(new TestStream().count(6).field(0, ENUM).count(1).field(1, CARDINAL).count(4000)
            .field(2, CARDINAL).count(1000).field(3, CARDINAL).count(512).field(4, CARDINAL).count(256)
            .field(5, CARDINAL).count(1234).in(), TestStream.GET);
        assertEquals("IPOffice", usage.getType().toString());
        assertEquals(1000, usage.getDiskUsed().getIntValue());
        // The memory cardinals are shown unchanged with an MB suffix, while the assertion on 1234
        // giving 12.34% shows the CPU value arrives in hundredths of a percent.
        assertEquals("512 MB", usage.getMemoryFreeFormatted());
        assertEquals("256 MB", usage.getMemoryUsedFormatted());
        assertEquals("12.34%", usage.getCpuUtilizationFormatted().toString());
    }

    @Test
    public void voltageTableInVolts() throws Exception
    {
        VoltageTable table = new VoltageTable();
        // Only fields 0 and 6 are sent, so asking for a voltage whose field was never decoded
        // returns null rather than a formatted value.
        table.decode(new TestStream().count(2).field(0, CARDINAL).count(3300).field(6, CARDINAL).count(2950)
            .in(), TestStream.GET);
        // 3300 prints as 3.300, so the raw value is in thousandths and is shown with three
        // decimals.
        assertEquals("3.300", table.getFormattedValueById(VoltageTable.ID_MICROPROCESSOR_VOLTAGE).toString());
        assertEquals("2.950", table.getFormattedValueById(VoltageTable.ID_VBAT_VOLTAGE).toString());
        assertEquals(null, table.getFormattedValueById(VoltageTable.ID_DSP_VOLTAGE));
    }

    @Test
    public void systemLogTable() throws Exception
    {
        SystemLogTable table = new SystemLogTable();
        // A nested object is written as type OBJECT followed by its own field count and fields, so
        // the ids at each level index the enclosing list; element 0 of the logs holds a listing
        // whose element 3 is the file entry read below.
        table.decode(new TestStream().count(4)
            .field(0, ENUM).count(2)
            .field(1, OBJECT).count(2).field(0, CARDINAL).count(1).field(1, ENUM).count(1)
            .field(2, OBJECT).count(1).field(0, OBJECT).count(1).field(0, OBJECT).count(1)
            .field(3, OBJECT).count(3).field(0, STRING).string("system.log").field(1, TIME).time(86400)
            .field(2, CARDINAL).count(2048)
            .field(3, CARDINAL).count(2).in(), TestStream.GET);
        assertEquals("Collecting", table.getLogActionStatus().toString());
        assertEquals("Index: 0, Enabled: true, Result: Success", table.getLogActionCommand().toString());
        SystemLogTable.FileSystemEntry entry = table.getLogs().getElement(0).getListing().getElement(3);
        assertEquals("system.log", entry.getName().toString());
        assertEquals("1970-01-02 00:00:00", entry.getFileTime().toString());
        assertEquals(2048, entry.getSize().getIntValue());
        assertEquals(2, table.getCoredumps().getIntValue());
    }

    @Test
    public void logActionCommandEncoded() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        SSIStream out = new SSIStream(null, bytes);
        // The null second argument leaves that field out, so only four fields are encoded and
        // field 1 never appears in the expected entries.
        new SystemLogTable.LogActionCommand(new Cardinal(SystemLogTable.LogActionCommand.LOG_ACTION_COLLECT), null,
            new SSIString("secret"), new SSIString[] {new SSIString("a.log"), new SSIString("b.log")})
            .encodeFields(out);
        out.flush();
        // Reads the bytes back by hand in the layout TestStream writes: field count, then per
        // field its id path, type code and value.
        SSIStream in = new SSIStream(new ByteArrayInputStream(bytes.toByteArray()), null);
        assertEquals(4, Cardinal.decode(in).getIntValue());
        String[] expected = {"0 0 1", "2 8 secret", "3 8 a.log", "4 8 b.log"};
        for (int i = 0; i < expected.length; i++)
        {
            int[] path = Identifier.decode(in).getPath();
            int type = Cardinal.decode(in).getIntValue();
            // Only a STRING type code is read as a string, so the 8 in the expected string entries
            // must be that code for the names to decode.
            Object value = type == STRING ? (Object) SSIString.decode(in) : Cardinal.decode(in);
            assertEquals(expected[i], path[0] + " " + type + " " + value);
        }
    }

    @Test
    public void switchWithQuarantinedPhones() throws Exception
    {
        Switch sw = new Switch();
        // Field 7 appears twice at different depths: inside item 5 and again as a second
        // quarantined item at list level.
        sw.decode(new TestStream().count(2).field(1, TIME).time(1000000000L)
            .field(35, OBJECT).count(1).field(3, OBJECT).count(2)
            .field(5, OBJECT).count(3).field(0, STRING).string("201").field(4, CARDINAL).count(60)
            .field(7, CARDINAL).count(1)
            .field(7, OBJECT).count(1).field(1, STRING).string("10.0.0.7").in(), TestStream.GET);
        SecurityInfo.QuarantinedList phones = sw.getSecurityInfo().getQuarantinedPhones();
        // The list is keyed by field id, so items are fetched with get(5) and get(7), not by
        // position.
        assertEquals(2, phones.values().size());
        SecurityInfo.QuarantinedItem item = (SecurityInfo.QuarantinedItem) phones.get(5);
        assertEquals("201", item.getUserNumber().toString());
        assertEquals(1, item.getRegistrationId().getIntValue());
        // Cloning lets the 60 seconds be added to 1000000000 (01:46:40) to give 01:47:40 without
        // moving the switch start time, which the next line checks is unchanged.
        AbsoluteTime added = (AbsoluteTime) sw.getStartTime().clone();
        added.add(item.getTimeAdded());
        assertEquals("2001-09-09 01:47:40", added.toString());
        assertEquals("2001-09-09 01:46:40", sw.getStartTime().toString());
        assertEquals("10.0.0.7", ((SecurityInfo.QuarantinedItem) phones.get(7)).getIPAddress().toString());
    }

    @Test
    public void badFieldsAreFormatErrors() throws Exception
    {
        String formatError = DataProp.getString("SSACommException.13");
        TestStream[] streams = {
            new TestStream().count(1).field(9, CARDINAL).count(1), // unknown field id
            new TestStream().count(1).field(1, STRING).string("1"), // wrong type
            new TestStream().count(2).field(1, CARDINAL).count(1)  // stream ends early
        };
        for (int i = 0; i < streams.length; i++)
        {
            // fail throws AssertionError, which this catch does not take, so a stream that decodes
            // without error fails the test with its index.
            try
            {
                new SystemUsage().decode(streams[i].in(), TestStream.GET);
                fail("stream " + i);
            }
            catch (SSACommException e)
            {
                assertEquals(formatError, e.getMessage());
            }
        }
    }

    @Test
    public void classThatCantBeMade() throws Exception
    {
        try
        {
            // Even with a zero element count the lookup of the named class fails, and the
            // exception message must name that class.
            new SortedDataObjectList().decodeListField(new TestStream().count(0).in(), TestStream.GET,
                                                       "data.NoSuchObject", 0);
            fail();
        }
        catch (CreateObjectException e)
        {
            assertTrue(e.getMessage().contains("data.NoSuchObject"));
        }
    }
}
