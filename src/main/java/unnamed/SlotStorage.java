/*
 * Declares indexed key and value storage, with key lookup and insertion that takes a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface SlotStorage {
   Object getKey(int index);

   int indexOf(Object key);

   void insertValue(int index, Object value, Composer composer, int i);

   Object getValue(int index);

   int size();
}
