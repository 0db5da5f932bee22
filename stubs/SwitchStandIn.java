/*
 * A stand-in for the telephone switch, for running and testing the viewer where no switch can be
 * had. It listens on a loopback port, holds a switch's state read from a data file (start time,
 * trunk numbers, quarantined phones), answers the viewer's requests from that state and carries out the viewer's
 * commands on it. It uses the viewer's own encoders. Start it, after `mvn compile`, with:
 *
 *   java -cp target/classes stubs/SwitchStandIn.java <port, 0 for any free one> stubs/switch.properties
 *
 * It prints the port it listens on.
 */
import comm.SSACommException;

import data.DataObject;
import data.Identifier;
import data.SSIStream;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.SSIMessagesEnum;
import data.objects.CardinalCommand;
import data.objects.SecurityInfo;
import data.objects.Switch;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.TreeMap;

public class SwitchStandIn
{
    private long startTime;
    private String[] trunks;
    /** The quarantined phones by index: user number, IP address, private address, user agent,
     *  time added, time to remove, registration instance, registration id */
    private TreeMap<Integer, String[]> phones = new TreeMap<Integer, String[]>();

    public static void main(String[] args) throws Exception
    {
        SwitchStandIn sw = new SwitchStandIn();
        Properties data = new Properties();
        data.load(new FileInputStream(args[1]));
        sw.startTime = Long.parseLong(data.getProperty("startTime"));
        sw.trunks = data.getProperty("trunks").split(" ");
        for (String key : data.stringPropertyNames())
        {
            if (key.startsWith("phone."))
            {
                sw.phones.put(Integer.valueOf(key.substring(6)), data.getProperty(key).split(";", -1));
            }
        }
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 5, InetAddress.getLoopbackAddress());
        System.out.println("Switch stand-in listening on port " + server.getLocalPort());
        while (true)
        {
            final Socket socket = server.accept();
            new Thread()
            {
                public void run()
                {
                    sw.serve(socket);
                }
            }.start();
        }
    }

    /** Answers the requests of one viewer until it closes the connection */
    private void serve(Socket socket)
    {
        try
        {
            SSIStream s = new SSIStream(socket.getInputStream(), socket.getOutputStream());
            while (true)
            {
                int kind = Cardinal.decode(s).getIntValue();
                synchronized (this)
                {
                    if (kind == SSIMessagesEnum.GET_OBJECT)
                    {
                        get(s);
                    }
                    else if (kind == SSIMessagesEnum.EXECUTE_COMMAND)
                    {
                        execute(s);
                    }
                    else
                    {
                        break;
                    }
                }
                s.flush();
            }
        }
        catch (Exception e)
        {
            // MessageFormatException when the viewer closed the connection
        }
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
        }
    }

    /** Writes the objects or fields at the requested identifiers */
    private void get(SSIStream s) throws Exception
    {
        Identifier[] ids = new Identifier[Cardinal.decode(s).getIntValue()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = Identifier.decode(s);
            int id = ids[i].getPath()[0];
            if (ids[i].getPath().length != 1 || id != Switch.ID_START_TIME && id != Switch.ID_TRUNK_NUMBERS && id != Switch.ID_SECURITY_INFO)
            {
                new Cardinal(SSACommException.MESSAGE_FORMAT).encode(s); // this stand-in holds no such object
                return;
            }
        }
        new Cardinal(0).encode(s);
        new Cardinal(ids.length).encode(s);
        for (int i = 0; i < ids.length; i++)
        {
            int id = ids[i].getPath()[0];
            if (id == Switch.ID_START_TIME)
            {
                field(s, Switch.ID_START_TIME, DataObject.TYPE_TIME);
                new AbsoluteTime(startTime).encode(s);
            }
            else if (id == Switch.ID_TRUNK_NUMBERS)
            {
                field(s, Switch.ID_TRUNK_NUMBERS, DataObject.TYPE_OBJECT);
                new Cardinal(trunks.length).encode(s);
                for (int t = 0; t < trunks.length; t++)
                {
                    field(s, Integer.parseInt(trunks[t]), DataObject.TYPE_OBJECT);
                    new Cardinal(0).encode(s);
                }
            }
            else
            {
                field(s, Switch.ID_SECURITY_INFO, DataObject.TYPE_OBJECT);
                new Cardinal(1).encode(s);
                field(s, SecurityInfo.ID_QUARANTINED_PHONES, DataObject.TYPE_OBJECT);
                new Cardinal(phones.size()).encode(s);
                for (Integer index : phones.keySet())
                {
                    writePhone(s, index.intValue(), phones.get(index));
                }
            }
        }
    }

    private void writePhone(SSIStream s, int index, String[] phone) throws Exception
    {
        field(s, index, DataObject.TYPE_OBJECT);
        int count = 0;
        for (int i = 0; i < phone.length; i++)
        {
            count += phone[i].isEmpty() ? 0 : 1;
        }
        new Cardinal(count).encode(s);
        for (int i = 0; i < phone.length; i++)
        {
            if (phone[i].isEmpty())
            {
                continue;
            }
            boolean number = i == SecurityInfo.QuarantinedItem.ID_TIME_ADDED || i == SecurityInfo.QuarantinedItem.ID_TIME_TO_REMOVE
                || i == SecurityInfo.QuarantinedItem.ID_REGISTRATION_ID;
            field(s, i, number ? DataObject.TYPE_CARDINAL : DataObject.TYPE_STRING);
            if (number)
            {
                new Cardinal(Long.parseLong(phone[i])).encode(s);
            }
            else
            {
                new SSIString(phone[i]).encode(s);
            }
        }
    }

    /** Carries out a command: 1 at {35, 3, i, 8} deletes phone i, 2 deletes all */
    private void execute(SSIStream s) throws Exception
    {
        int[] path = Identifier.decode(s).getPath();
        long value = -1;
        int count = Cardinal.decode(s).getIntValue();
        for (int i = 0; i < count; i++)
        {
            int id = Identifier.decode(s).getPath()[0];
            if (Cardinal.decode(s).getIntValue() == DataObject.TYPE_STRING)
            {
                SSIString.decode(s);
            }
            else if (id == CardinalCommand.ID_VALUE)
            {
                value = Cardinal.decode(s).getIntValue();
            }
            else
            {
                Cardinal.decode(s);
            }
        }
        boolean done = false;
        if (path.length == 4 && path[0] == Switch.ID_SECURITY_INFO && path[1] == SecurityInfo.ID_QUARANTINED_PHONES && path[3] == 8)
        {
            if (value == 1)
            {
                done = phones.remove(Integer.valueOf(path[2])) != null;
            }
            else if (value == 2)
            {
                phones.clear();
                done = true;
            }
        }
        new Cardinal(done ? 0 : SSACommException.COMMAND_FAILED).encode(s);
    }

    private static void field(SSIStream s, int id, int type) throws Exception
    {
        new Identifier(new int[] {id}).encode(s);
        new Cardinal(type).encode(s);
    }
}
