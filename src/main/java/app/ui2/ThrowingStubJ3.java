/*
 * Singleton ErrorConsumer whose accept always throws ErrorFactory.create(value). Class loading
 * binds Payload once with TagMarker(1), with no withTag step.
 */
package app.ui2;

import app.consumers.ErrorConsumer;
import app.encoding.NodeUpdater;
import app.errors.ErrorFactory;

public final class ThrowingStubJ3 implements ErrorConsumer {
   public static final ThrowingStubJ3 INSTANCE = new ThrowingStubJ3();

   static {
      NodeUpdater.finish(NodeUpdater.bind(Payload.class, new TagMarker(1)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
