/*
 * Singleton ErrorConsumer that always throws ErrorFactory.create(value); its static block
 * registers a FieldTag chain holding value 1 and then tag 2.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler8 implements ErrorConsumer {
  public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

  static {
    NodeUpdater.register(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)), 2)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
