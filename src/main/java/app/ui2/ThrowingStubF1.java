/*
 * Singleton ErrorConsumer whose accept never returns normally: it throws whatever
 * ErrorFactory.create builds from the value and ignores context. Loading the class first runs a
 * NodeUpdater chain that binds Payload six times with tags 1 to 6.
 */
package app.ui2;

import app.consumers.ErrorConsumer;
import app.encoding.NodeUpdater;
import app.errors.ErrorFactory;

public final class ThrowingStubF1 implements ErrorConsumer {
   public static final ThrowingStubF1 INSTANCE = new ThrowingStubF1();

   static {
      Class<Payload> type1 = Payload.class;
      Class<Payload> type2 = Payload.class;
      Class<Payload> type3 = Payload.class;
      Class<Payload> type4 = Payload.class;
      Class<Payload> type5 = Payload.class;
      // The chain is built from the inside out: TagMarker(1) is bound first, and each withTag
      // wraps the previous bind with the next number, so tag 6 is the outermost.
      NodeUpdater.finish(NodeUpdater.bind(Payload.class,
            NodeUpdater.withTag(NodeUpdater.bind(type5,
            NodeUpdater.withTag(NodeUpdater.bind(type4,
            NodeUpdater.withTag(NodeUpdater.bind(type3,
            NodeUpdater.withTag(NodeUpdater.bind(type2,
            NodeUpdater.withTag(NodeUpdater.bind(type1, new TagMarker(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
