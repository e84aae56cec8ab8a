/*
 * Holds one shared descriptor for map entries that have string keys and ValueMessage values.
 */
package unnamed;

public abstract class MessageDescriptors {
    public static final MapEntryDescriptor SCHEMA = MapEntryDescriptor.create(WireFieldType.STRING, "", WireFieldType.MESSAGE, ValueMessage.getDefaultInstance());
}
