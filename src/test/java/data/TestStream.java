/*
 * Builds a switch message for a test by appending encoded cardinals, identifiers, strings and
 * times to a byte buffer through an output-only stream; each builder method returns the same
 * builder so a message is written as one chain. in() then hands back an input-only stream over the
 * bytes written so far, ready for an object's decode.
 */
package data;

import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Writes a switch's message for a test and gives it back as a stream to decode.
 */
public class TestStream
{
    /**
     * Message type passed to every decode call in the tests.
     */
    public static final SSIMessagesEnum GET = new SSIMessagesEnum(new Cardinal(SSIMessagesEnum.GET_OBJECT));

    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private SSIStream s = new SSIStream(null, bytes);

    public TestStream count(long n) throws Exception
    {
        new Cardinal(n).encode(s);
        return this;
    }

    /** A field's path and type; its value follows */
    public TestStream field(int[] path, int type) throws Exception
    {
        new Identifier(path).encode(s);
        // The type code is written as a cardinal right after the identifier; the caller must write
        // the matching value next.
        return count(type);
    }

    public TestStream field(int id, int type) throws Exception
    {
        return field(new int[] {id}, type);
    }

    public TestStream string(String value) throws Exception
    {
        new SSIString(value).encode(s);
        return this;
    }

    public TestStream time(long seconds) throws Exception
    {
        new AbsoluteTime(seconds).encode(s);
        return this;
    }

    public SSIStream in() throws Exception
    {
        // Flushes first so buffered bytes reach the array before it is copied; anything written
        // after this call is not in the returned stream.
        s.flush();
        return new SSIStream(new ByteArrayInputStream(bytes.toByteArray()), null);
    }
}
