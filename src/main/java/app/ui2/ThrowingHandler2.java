/*
 * Singleton ErrorConsumer whose accept never returns normally: it throws whatever
 * ErrorFactory.create(value) gives and ignores target. Loading the class registers, once, a
 * NodeUpdater property chain built from FieldTagValue(1) and wrapped by nextTag with 2 through 7.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler2 implements ErrorConsumer {
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

  static {
    NodeUpdater.register(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)),
        2)), 3)), 4)), 5)), 6)), 7)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
