/*
 * A TextConfig that holds a title, and every instance returns the same static default Settings,
 * built once with Compact text size and OPTIMAL line breaking.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredText extends TextConfig {
    public static final Companion Companion = new Companion(null);
    public static final TextConfig.Settings defaultConfig;
    public final String title;

    public ConfiguredText(String title) {
        super(null);
        // A null title is rejected at construction, so getTitle never returns null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public TextConfig.Settings getDefaultConfig() {
        return defaultConfig;
    }

    static {
        TextSizeMode textSizeMode = TextSizeMode.Compact;
        LineBreakMode lineBreakMode = LineBreakMode.OPTIMAL;
        // Built once when the class loads, so getDefaultConfig hands every instance the same
        // Settings object.
        defaultConfig = new TextConfig.Settings(textSizeMode, null, lineBreakMode);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
