/*
 * Singleton whose class initializer registers one annotation chain on Payload with NodeUpdater.
 * The chain alternates annotate and withTag calls so that tags run from 1 innermost to 4
 * outermost. Its callback a never returns normally: it throws what ErrorFactory.create builds from
 * the value.
 */
package app.ui2;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class ChainRuleThreeA implements n7.d_2 {
   public static final ChainRuleThreeA INSTANCE;

   static {
      ChainRuleThreeA instance = new ChainRuleThreeA();
      INSTANCE = instance;
      Class<Payload> firstType = Payload.class;
      Class<Payload> secondType = Payload.class;
      Class<Payload> thirdType = Payload.class;
      NodeUpdater.register(NodeUpdater.annotate(Payload.class,
            NodeUpdater.withTag(NodeUpdater.annotate(thirdType, NodeUpdater.withTag(NodeUpdater.annotate(secondType, NodeUpdater.withTag(NodeUpdater.annotate(firstType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
   }

   @Override
	public void a(Object value, Object context) {
    throw ErrorFactory.create(value);
	}
}
