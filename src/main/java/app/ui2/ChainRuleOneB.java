/*
 * Singleton that, on class initialization, registers with NodeUpdater a Payload annotation chain
 * with tag 1 innermost and tag 2 wrapped around it. Its callback a always throws what
 * ErrorFactory.create builds from the value.
 */
package app.ui2;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class ChainRuleOneB implements n7.d_2 {
   public static final ChainRuleOneB INSTANCE;

   static {
      ChainRuleOneB instance = new ChainRuleOneB();
      INSTANCE = instance;
      Class<Payload> firstType = Payload.class;
      NodeUpdater.register(NodeUpdater.annotate(Payload.class, NodeUpdater.withTag(NodeUpdater.annotate(firstType, new ProtobufTagAnnotation(1)), 2)));
   }

   @Override
	public void a(Object value, Object context) {
    throw ErrorFactory.create(value);
	}
}
