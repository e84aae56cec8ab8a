/*
 * Mutable bag of settings for a session request, with defaults for extras, enabled and bundle
 * config.
 */
package unnamed;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.UUID;

public final class SessionRequest
{
    public byte[] payload;
    public ImmutableList bundleConfig;
    public boolean enabled;
    public UUID requestUuid;
    public boolean isLocal;
    public boolean isExplicit;
    public ImmutableMap extras;
    public Uri artworkUri;
    
    public SessionRequest() {
        this.extras = ImmutableMap.of();
        this.enabled = true;
        this.bundleConfig = ImmutableList.of();
    }
    
    /**
     * Chains to the no-argument constructor, so the defaults are set before the UUID.
     */
    public SessionRequest(final UUID requestUuid) {
        this();
        this.requestUuid = requestUuid;
    }
    
    /**
     * Ignores its argument and skips the defaults, so extras and bundleConfig stay null and
     * enabled stays false.
     */
    public SessionRequest(final int i) {
    }
}
