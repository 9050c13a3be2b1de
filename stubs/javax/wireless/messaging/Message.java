// Stand-in for the phone's SMS service (the Wireless Messaging API), which no package registry
// serves: the base of every message, with the one member the stand-in's outbox reads.
package javax.wireless.messaging;

public interface Message
{
    /** The destination, as "sms://<number>". */
    String getAddress();
}
