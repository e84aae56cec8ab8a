/*
 * Base for startup features that carry a name and a value. Every constructed instance registers
 * itself in a shared static set, and values() exposes that set read-only.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class StartupFeature {
    public static final String METADATA_HOLDER_SERVICE_NAME = "org.chromium.android_webview.services.StartupFeatureMetadataHolder";
    public static final HashSet instances = new HashSet();
    public final String featureName;
    public final String featureValue;

    public StartupFeature(String featureName, String featureValue) {
        this.featureName = featureName;
        this.featureValue = featureValue;
        // Registration happens in the constructor, before any subclass fields are set, and
        // duplicates follow the subclass's equals.
        instances.add(this);
    }

    public abstract boolean isEnabled();

    public static Set<StartupFeature> values() {
        // The returned view reflects later registrations but cannot be modified through it.
        return Collections.unmodifiableSet(instances);
    }
}
