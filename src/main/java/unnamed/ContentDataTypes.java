/*
 * A singleton exposing three content data kinds, built by DataTypeUtils from codes 0, 1 and 2.
 */
package unnamed;

public final class ContentDataTypes {
    public static final ContentDataTypes INSTANCE = new ContentDataTypes();
    public static final ContentDataKind defaultType = DataTypeUtils.ContentDataType(0);
    public static final ContentDataKind secondaryType = DataTypeUtils.ContentDataType(1);
    public static final ContentDataKind primaryType;

    static {
        // Codes 3 and 4 are built before code 2, and their results are dropped.
        DataTypeUtils.ContentDataType(3);
        DataTypeUtils.ContentDataType(4);
        primaryType = DataTypeUtils.ContentDataType(2);
    }
}
