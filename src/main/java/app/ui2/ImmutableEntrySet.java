/*
 * Entry-set view of an ImmutableSingletonMap, holding the keys and values in one array with each
 * key at an even slot and its value right after it. Iteration and copying both go through an
 * ImmutableEntryList that is created when first needed and cached in the inherited listView field.
 * Membership is answered by looking the key up in the map.
 */
package app.ui2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetImpl {
   public final transient Object[] alternatingKeysAndValues;
   public final transient ImmutableSingletonMap map;
   // Always holds a single entry.
   public final transient int entryCount;

   public ImmutableEntrySet(ImmutableSingletonMap map, Object[] alternatingKeysAndValues) {
      this.map = map;
      this.alternatingKeysAndValues = alternatingKeysAndValues;
      this.entryCount = 1;
   }

   @Override
   public final int copyInto(int offset, Object[] dest) {
      // iterator fills the same field, so whichever runs first creates the one list both then
      // share.
      ImmutableList list = this.listView;
      if (list == null) {
         list = new ImmutableEntryList(this);
         this.listView = list;
      }
      return list.copyInto(offset, dest);
   }

   @Override
   public final boolean contains(Object candidate) {
      boolean found;
      if (candidate instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // True only when the map gives a value for the key that equals the entry's value, so an
         // entry with a null value is never contained.
         found = value != null && value.equals(this.map.get(key));
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      ImmutableList list = this.listView;
      if (list == null) {
         list = new ImmutableEntryList(this);
         this.listView = list;
      }
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.entryCount;
   }
}
