/*
 * Collects shortcut fields in mutable public properties; build then copies all six into a new
 * ShortcutEntry, so reassigning builder fields later leaves already-built entries unchanged.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoBuilder {
	public IconCompat icon;
	public CharSequence label;
	public boolean longLived;
	public boolean enabled;
	public String targetUri;
	public String shortcutId;

	public final ShortcutEntry build() {
		ShortcutEntry info = new ShortcutEntry();
		info.label = this.label;
		info.icon = this.icon;
		info.shortcutId = this.shortcutId;
		info.targetUri = this.targetUri;
		info.longLived = this.longLived;
		info.enabled = this.enabled;
		return info;
	}
}
