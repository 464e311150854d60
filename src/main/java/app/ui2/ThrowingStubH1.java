/*
 * Singleton ErrorConsumer whose accept throws ErrorFactory.create(value) on every call. Class
 * loading finishes a two-bind NodeUpdater chain over Payload with tags 1 and 2.
 */
package app.ui2;

import app.consumers.ErrorConsumer;
import app.encoding.NodeUpdater;
import app.errors.ErrorFactory;

public final class ThrowingStubH1 implements ErrorConsumer {
   public static final ThrowingStubH1 INSTANCE = new ThrowingStubH1();

   static {
      NodeUpdater.finish(NodeUpdater.bind(Payload.class, NodeUpdater.withTag(NodeUpdater.bind(Payload.class, new TagMarker(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
