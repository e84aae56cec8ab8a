/*
 * Holds one map-entry metadata with STRING as both field types, created once when the class loads.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final MapEntryMetadata DEFAULT_STRING_ENTRY;

    static {
        WireFieldType fieldType = WireFieldType.STRING;
        DEFAULT_STRING_ENTRY = MapEntryMetadata.create(fieldType, "", fieldType, "");
    }
}
