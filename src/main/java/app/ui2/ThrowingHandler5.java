/*
 * Singleton ErrorConsumer that always throws ErrorFactory.create(value) from accept; at class
 * initialization it registers a FieldTag chain that starts at value 1 and is wrapped by nextTag 2,
 * 3 and 4.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler5 implements ErrorConsumer {
  public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

  static {
    NodeUpdater.register(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
