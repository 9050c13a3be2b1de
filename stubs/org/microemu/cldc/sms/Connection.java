// Stand-in for the phone's SMS service: the "sms" protocol that the emulator's Connector.open
// looks up as org.microemu.cldc.sms.Connection. Nothing leaves the machine: send prints
// "SMS to <number>: <text>" and keeps the message in the outbox, where a test can read it.
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation
{
    private static final String SCHEME = "sms://";

    /** Every text sent, oldest first. */
    public static final Vector outbox = new Vector();

    private String address;
    private boolean closed;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException
    {
        Connection connection = new Connection();
        connection.address = name.startsWith(SCHEME) ? name : SCHEME + name;
        return connection;
    }

    public Message newMessage(String type)
    {
        if (!TEXT_MESSAGE.equals(type))
        {
            throw new IllegalArgumentException("unsupported message type: " + type);
        }
        return new Text(address);
    }

    public void send(Message message) throws IOException
    {
        if (closed)
        {
            throw new IOException("connection closed");
        }
        Text text = (Text) message;
        Text sent = new Text(text.getAddress());
        sent.setPayloadText(text.getPayloadText());
        outbox.addElement(sent);
        System.out.println("SMS to " + sent.getAddress().substring(SCHEME.length()) + ": " + sent.getPayloadText());
    }

    public void close()
    {
        closed = true;
    }

    private static final class Text implements TextMessage
    {
        private final String address;
        private String payload;

        Text(String address)
        {
            this.address = address;
        }

        public String getAddress()
        {
            return address;
        }

        public void setPayloadText(String text)
        {
            payload = text;
        }

        public String getPayloadText()
        {
            return payload;
        }
    }
}
