/*
 * Singleton ErrorConsumer whose accept ignores target and always throws the result of
 * ErrorFactory.create(value). Its static block runs once, when the class is first initialized, for
 * example on the first read of INSTANCE.
 */
package app.ui2;

import app.callbacks.ErrorConsumer;
import app.errors.ErrorFactory;
import app.nodes.NodeUpdater;

public final class ThrowingHandler4 implements ErrorConsumer {
  public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

  static {
    // The innermost property holds FieldTagValue(1), and each enclosing nextTag adds the next
    // number, so the outermost level passes 12.
    NodeUpdater.register(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class,
        NodeUpdater.nextTag(NodeUpdater.property(FieldTag.class, new FieldTagValue(1)),
        2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
  }

  @Override
  public final void accept(Object value, Object target) {
    throw ErrorFactory.create(value);
  }
}
