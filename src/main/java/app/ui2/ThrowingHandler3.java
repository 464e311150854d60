/*
 * Singleton ErrorConsumer that throws ErrorFactory.create(value) on every accept and registers a
 * single FieldTag property with value 1.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler3 implements ErrorConsumer {
  public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

  static {
    NodeUpdater.register(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
