// Stand-in for the phone's SMS service (the Wireless Messaging API), which no package registry
// serves: the connection that Connector.open("sms://<number>") returns.
package javax.wireless.messaging;

import java.io.IOException;
import javax.microedition.io.Connection;

public interface MessageConnection extends Connection
{
    String TEXT_MESSAGE = "text";

    /**
     * Makes an empty message addressed to this connection's number.
     *
     * @throws IllegalArgumentException for a type this connection does not send
     */
    Message newMessage(String type);

    /**
     * @throws IOException when the connection is closed
     */
    void send(Message message) throws IOException;
}
