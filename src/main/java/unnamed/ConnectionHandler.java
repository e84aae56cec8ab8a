/*
 * Contract for a connection object: a host that can be read and set, a topic set, several status
 * flags, channels, a user agent and an int state, plus subscribing to topics and registering a
 * callback and a listener.
 */
package unnamed;

import java.util.Set;

public interface ConnectionHandler {

    public String getHost();
    public void setHost(String host);

    public Set getTopics();

    public boolean isReady();

    public boolean isConnected();

    public boolean isAuthenticated();

    public boolean isClosed();

    public Feature[] getChannels();

    public String getUserAgent();

    public int getState();

    public void subscribe(ConnectionMessage message, Set topics);

    public void setCallback(Factory2 callback);

    public void setListener(FormatListener listener);

}
