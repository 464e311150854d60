/*
 * Immutable list over a plain array in which only the first length slots count as elements. get,
 * size, copyInto and the raw-array accessors all read that prefix from index 0, and EMPTY is one
 * shared zero-length instance.
 */
package app.ui2;

import app.ui3.RetryScreenKt;
import java.util.Objects;

public final class ArrayImmutableList extends ImmutableList {
   public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
   public final transient Object[] elements;
   public final transient int length;

   /**
    * Keeps the array it is given rather than a copy, and length must not exceed elements.length.
    */
   public ArrayImmutableList(int length, Object[] elements) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int copyInto(int offset, Object[] dest) {
      // For example, offset 3 and length 2 fill dest[3] and dest[4] and return 5, the next free
      // slot.
      System.arraycopy(this.elements, 0, dest, offset, this.length);
      return offset + this.length;
   }

   @Override
   public final int internalLength() {
      return this.length;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final Object get(int index) {
      RetryScreenKt.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      // A null slot inside the prefix makes get throw NullPointerException rather than return
      // null.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
