/*
 * Immutable value pairing a registration Uri with a debug key flag, with value-based equals,
 * hashCode and toString.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.net.Uri;

public final class WebSourceParams
{
    public static final Companion Companion;
    public final Uri registrationUri;
    public final boolean debugKeyAllowed;
    
    static {
        Companion = new Companion(null);
    }
    
    public WebSourceParams(final Uri registrationUri, final boolean debugKeyAllowed) {
        this.registrationUri = registrationUri;
        this.debugKeyAllowed = debugKeyAllowed;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebSourceParams)) {
            return false;
        }
        final WebSourceParams webSourceParams = (WebSourceParams)o;
        // Intrinsics.areEqual compares the URIs with null treated as equal to null, and the flag
        // is then compared directly.
        return Intrinsics.areEqual(this.registrationUri, webSourceParams.registrationUri) && this.debugKeyAllowed == webSourceParams.debugKeyAllowed;
    }
    
    @Override
    public final int hashCode() {
        // Combines uri hash times 31 with Boolean.hashCode, where true gives 1231 and false 1237.
        // A uri hash of 10 with true gives 310 + 1231 = 1541.
        return Boolean.hashCode(this.debugKeyAllowed) + this.registrationUri.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        // Produces a string such as "WebSourceParams { RegistrationUri=<uri>, DebugKeyAllowed=true
        // }".
        final StringBuilder sb = new StringBuilder();
        sb.append("WebSourceParams { RegistrationUri=");
        sb.append(this.registrationUri);
        sb.append(", DebugKeyAllowed=");
        return sb.append(this.debugKeyAllowed).append(" }").toString();
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
