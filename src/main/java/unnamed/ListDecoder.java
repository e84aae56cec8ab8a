/*
 * Decodes a JSON array element by element. decodeElementIndex yields indices 0 to size - 1 in
 * order and then -1. An element's name is its decimal index, which elementByKey parses back to
 * fetch the item.
 */
package unnamed;

public final class ListDecoder extends AbstractDecoder {
    public final JsonArray items;
    public final int size;
    public int index;

    public ListDecoder(Json json, JsonArray array) {
        super(json, array, null, 4, null);
        // getClass() is used as a null check, throwing NullPointerException for a null argument.
        json.getClass();
        array.getClass();
        this.items = array;
        this.size = array.size();
        // Starts before the first element so that the first decodeElementIndex call yields 0.
        this.index = -1;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        descriptor.getClass();
        int i = this.index;
        // Example: with size 3 the calls yield 0, 1, 2 and then -1. An empty array returns -1 at
        // once, because -1 >= -1.
        if (i >= this.size - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.index = i2;
        return i2;
    }

    @Override
    public final String elementName(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return String.valueOf(index);
    }

    @Override
    public final JsonElement2 elementByKey(String key) {
        key.getClass();
        return this.items.get(Integer.parseInt(key));
    }

    @Override
    public final JsonElement2 getItems() {
        return this.items;
    }
}
