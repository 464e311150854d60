/*
 * Adapts another iterator in one of two modes fixed by the constructor. It either walks map
 * entries and returns each entry's value, or walks a MapHolder's key set and returns each key cast
 * to String. Removal is passed through only in value mode.
 */
package app.ui2;

import app.holder2.MapHolder;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapIterator implements Iterator {
   // 0 yields the values of map entries, 1 yields the holder's keys.
   public final int mode;
   public final Iterator delegate;

   public MapIterator(MapHolder holder) {
      this.mode = 1;
      this.delegate = holder.map.keySet().iterator();
   }

   public MapIterator(Iterator iterator) {
      this.mode = 0;
      Objects.requireNonNull(iterator);
      this.delegate = iterator;
   }

   @Override
   public boolean hasNext() {
      switch (this.mode) {
         case 0:
            return this.delegate.hasNext();
         default:
            return this.delegate.hasNext();
      }
   }

   @Override
   public Object next() {
      switch (this.mode) {
         case 0:
            return ((Map.Entry) this.delegate.next()).getValue();
         default:
            // Throws ClassCastException if a key is not a String.
            return (String) this.delegate.next();
      }
   }

   @Override
   public void remove() {
      switch (this.mode) {
         case 0:
            // Removes through the delegate, so the delegate's own rules for remove, such as
            // needing a prior next, apply.
            this.delegate.remove();
            return;
         default:
            // Key mode always refuses removal, so holder.map cannot be changed through this
            // iterator.
            throw new UnsupportedOperationException("Remove not supported");
      }
   }
}
