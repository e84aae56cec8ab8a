/*
 * Map entry spec for STRING keys and MESSAGE values, built once at class loading.
 */
package unnamed;

public abstract class SchemaDefaults {
    public static final MapEntrySpec defaultValue;

    static {
        defaultValue = MapEntrySpec.create(WireFieldType.STRING, "", WireFieldType.MESSAGE, ProtoMessage.getDefaultInstance());
    }
}
