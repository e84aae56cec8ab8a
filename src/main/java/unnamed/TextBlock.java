/*
 * Text element whose toText joins each part's name and value with no separators, so parts (a, 1)
 * and (b, 2) give "a1b2".
 */
package unnamed;

import java.util.List;

public final class TextBlock extends VersionedElement {
    public static final Companion Companion = new Companion(null);
    /**
     * One range shared by every instance, from SpecVersion V_1 to V_4 and marked STABLE, returned
     * by getVersionRange.
     */
    public static final VersionedElement.VersionRange versionRange = new VersionedElement.VersionRange(SpecVersion.V_1, SpecVersion.V_4, Stability.STABLE);
    public final List items;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    public TextBlock(List<TextPart> items) {
        super(null);
        this.items = items;
    }

    @Override
    public final VersionedElement.VersionRange getVersionRange() {
        return versionRange;
    }

    @Override
    public final String toText() {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string.
        for (TextPart part : (List<TextPart>) this.items) {
            sb.append(part.name);
            sb.append(part.value);
        }
        return sb.toString();
    }
}
