/*
 * Shows the entries of an ImmutableEntrySet as a list by reading key and value pairs straight from
 * its alternating array, with size taken from the set's entryCount.
 */
package app.ui2;

import app.ui3.RetryScreenKt;
import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList {
   public final ImmutableEntrySet backingMap;

   public ImmutableEntryList(ImmutableEntrySet backingMap) {
      this.backingMap = backingMap;
   }

   @Override
   public final Object get(int index) {
      ImmutableEntrySet entrySet = this.backingMap;
      RetryScreenKt.checkElementIndex(index, entrySet.entryCount);
      Object[] keysAndValues = entrySet.alternatingKeysAndValues;
      // Entry i sits at slots 2i and 2i+1, so index 0 reads the key at 0 and the value at 1.
      int keyIndex = index * 2;
      Object key = keysAndValues[keyIndex];
      Objects.requireNonNull(key);
      Object value = keysAndValues[keyIndex + 1];
      Objects.requireNonNull(value);
      // Each call builds a fresh entry, so repeated gets return equal but distinct objects.
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.backingMap.entryCount;
   }
}
