/*
 * Singleton ErrorConsumer whose accept ignores target and always throws what ErrorFactory.create
 * builds from value; its static block registers a NodeUpdater chain tagged 1 to 3.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler1 implements ErrorConsumer {
  public static final ThrowingHandler1 INSTANCE = new ThrowingHandler1();

  static {
    NodeUpdater.register(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
