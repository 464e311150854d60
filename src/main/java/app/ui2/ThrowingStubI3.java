/*
 * Singleton ErrorConsumer whose accept always throws the error ErrorFactory.create builds from the
 * value, with context unused. The static block binds Payload four times with tags 1 to 4 before
 * finishing the NodeUpdater chain.
 */
package app.ui2;

import app.consumers.ErrorConsumer;
import app.encoding.NodeUpdater;
import app.errors.ErrorFactory;

public final class ThrowingStubI3 implements ErrorConsumer {
   public static final ThrowingStubI3 INSTANCE = new ThrowingStubI3();

   static {
      Class<Payload> type1 = Payload.class;
      Class<Payload> type2 = Payload.class;
      Class<Payload> type3 = Payload.class;
      NodeUpdater.finish(NodeUpdater.bind(Payload.class,
            NodeUpdater.withTag(NodeUpdater.bind(type3,
            NodeUpdater.withTag(NodeUpdater.bind(type2,
            NodeUpdater.withTag(NodeUpdater.bind(type1, new TagMarker(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
