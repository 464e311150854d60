/*
 * Growable object array that hands out immutable lists without copying when a list is built. build
 * returns an ArrayImmutableList over the live array and sets copyOnWrite. The next add then grows
 * or clones the array before writing, so lists already built never see later elements.
 */
package app.ui2;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectListBuilder implements o2.X_2 {
   public Object elements;
   public boolean copyOnWrite;
   public int size;

   /**
    * Flag 3 stores a G0.e_2 holder with size -1. Any other value starts an empty array with room
    * for 4 elements.
    */
   public ObjectListBuilder(int flags) {
      switch (flags) {
         case 3:
            this.size = -1;
            this.elements = new G0.e_2(new o0.V_2[16]);
            return;
         default:
            this.elements = new Object[4];
            this.size = 0;
            return;
      }
   }

   @Override
   public void a() {
      this.copyOnWrite = true;
   }

   @Override
   public void b() {
      ActionBarContextView.a((ActionBarContextView)this.elements);
      this.copyOnWrite = false;
   }

   @Override
   public void c() {
      if (!this.copyOnWrite) {
         ActionBarContextView view = (ActionBarContextView)this.elements;
         view.i0 = null;
         ActionBarContextView.b(view, this.size);
      }

   }

   /**
    * A null element throws NullPointerException before any growth. The new element goes at the old
    * size.
    */
   public void add(Object element) {
      Objects.requireNonNull(element);
      this.ensureCapacity(this.size + 1);
      ((Object[])this.elements)[this.size++] = element;
   }

   /**
    * Grows by about half. For example, length 4 needing 5 gives 4 + 2 + 1 = 7. When that is still
    * too small, a power of two is used: length 4 needing 20 gives highestOneBit(19) = 16, doubled
    * to 32. If the array already has room, a set copyOnWrite still forces a clone.
    */
   public void ensureCapacity(int minimumCapacity) {
      Object[] current = (Object[])this.elements;
      int length = current.length;
      if (length < minimumCapacity) {
         int grown = length + (length >> 1) + 1;
         if (grown < minimumCapacity) {
            int highestOneBit = Integer.highestOneBit(minimumCapacity - 1);
            grown = highestOneBit + highestOneBit;
         }

         int newCapacity = grown;
         // Overflowed growth is capped at the largest int.
         if (grown < 0) {
            newCapacity = Integer.MAX_VALUE;
         }

         this.elements = Arrays.copyOf(current, newCapacity);
         this.copyOnWrite = false;
      } else if (this.copyOnWrite) {
         this.elements = current.clone();
         this.copyOnWrite = false;
      }

   }

   /**
    * An empty builder yields the shared EMPTY list. Otherwise the list receives the count and the
    * live array, which may be longer than the count.
    */
   public ArrayImmutableList build() {
      this.copyOnWrite = true;
      Object current = this.elements;
      int count = this.size;
      ListMarker marker = ImmutableList.MARKER;
      ArrayImmutableList result;
      if (count == 0) {
         result = ArrayImmutableList.EMPTY;
      } else {
         result = new ArrayImmutableList(count, (Object[])current);
      }

      return result;
   }

   public ObjectListBuilder() {
      this(0);
   }
}
