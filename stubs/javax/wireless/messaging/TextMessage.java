// Stand-in for the phone's SMS service (the Wireless Messaging API), which no package registry
// serves: a message that carries text.
package javax.wireless.messaging;

public interface TextMessage extends Message
{
    void setPayloadText(String text);

    String getPayloadText();
}
