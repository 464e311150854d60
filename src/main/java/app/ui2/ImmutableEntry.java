/*
 * Key-value pair fixed at construction: both fields are final, and setValue always throws
 * UnsupportedOperationException, so neither reference can be replaced.
 */
package app.ui2;

import java.io.Serializable;

public final class ImmutableEntry extends AddressRewriter implements Serializable {
   public final Object key;
   public final Object value;

   public ImmutableEntry(Object key, Object value) {
      super(0);
      this.key = key;
      this.value = value;
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public Object setValue(Object value) {
      throw new UnsupportedOperationException();
   }
}
