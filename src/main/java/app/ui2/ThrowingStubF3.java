/*
 * Singleton ErrorConsumer whose accept always throws the error ErrorFactory.create makes from the
 * value, ignoring context. Class loading runs a NodeUpdater chain binding Payload three times with
 * tags 1 to 3.
 */
package app.ui2;

import app.consumers.ErrorConsumer;
import app.encoding.NodeUpdater;
import app.errors.ErrorFactory;

public final class ThrowingStubF3 implements ErrorConsumer {
   public static final ThrowingStubF3 INSTANCE = new ThrowingStubF3();

   static {
      Class<Payload> type1 = Payload.class;
      Class<Payload> type2 = Payload.class;
      NodeUpdater.finish(NodeUpdater.bind(Payload.class,
            NodeUpdater.withTag(NodeUpdater.bind(type2,
            NodeUpdater.withTag(NodeUpdater.bind(type1, new TagMarker(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
