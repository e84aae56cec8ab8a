/*
 * Holds mutable loader settings: an untyped list of entries and a default domain string.
 */
package unnamed;

import java.util.ArrayList;

public final class AssetLoaderConfig {
    public final ArrayList entries = new ArrayList();
    public String domain = "appassets.androidplatform.net";
}
