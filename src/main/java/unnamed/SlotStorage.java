package unnamed;

/**
 * Indexed slots, each holding a key and a value. indexOf maps a key back to its slot index.
 */
public interface SlotStorage {
   Object getKey(int index);

   int indexOf(Object key);

   void insertValue(int index, Object value, gz1 composer, int i);

   Object getValue(int index);

   int size();
}
