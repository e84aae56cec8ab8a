/*
 * Converts a raw int to a boxed DataTypeValue and back; getDataType accepts only DataTypeValue
 * instances.
 */
package unnamed;

public abstract class DataTypeUtils {
    public static final DataType ContentDataType(int i) {
        return DataTypeValue.box_impl(DataTypeValue.constructor_impl(i));
    }

    public static final int getDataType(DataType dataType) {
        return ((DataTypeValue) dataType).value;
    }
}
