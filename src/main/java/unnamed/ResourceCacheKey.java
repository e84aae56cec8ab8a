package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Holds a color state list together with the configuration and a hash of the theme it was resolved
 * under; a null theme is stored as hash 0.
 */
public final class ResourceCacheKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ResourceCacheKey(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
        this.colors = colors;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
