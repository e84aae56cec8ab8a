package unnamed;

import android.net.Uri;

import java.util.UUID;

public final class SessionRequest
{
    public byte[] payload;
    public ImmutableElementList bundleConfig;
    public boolean enabled;
    public UUID requestUuid;
    public boolean isLocal;
    public boolean isExplicit;
    public ImmutableAttributeMap extras;
    public Uri artworkUri;
    
    public SessionRequest() {
        this.extras = ImmutableAttributeMap.of();
        this.enabled = true;
        this.bundleConfig = ImmutableElementList.of();
    }
    
    public SessionRequest(final UUID requestUuid) {
        // Runs the no-argument defaults first, then sets the UUID.
        this();
        this.requestUuid = requestUuid;
    }
    
    /**
     * Leaves every field at its Java default: enabled false, extras and bundleConfig null.
     */
    public SessionRequest(final int i) {
    }
}
