/*
 * Singleton whose class initializer registers with NodeUpdater a Payload annotation chain, with
 * tag 1 innermost and tags 2 and 3 wrapped around it in turn. Its callback a always throws what
 * ErrorFactory.create builds from the value.
 */
package app.ui2;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class ChainRuleTwoB implements n7.d_2 {
   public static final ChainRuleTwoB INSTANCE;

   static {
      ChainRuleTwoB instance = new ChainRuleTwoB();
      INSTANCE = instance;
      Class<Payload> firstType = Payload.class;
      Class<Payload> secondType = Payload.class;
      NodeUpdater.register(NodeUpdater.annotate(Payload.class, NodeUpdater.withTag(NodeUpdater.annotate(secondType, NodeUpdater.withTag(NodeUpdater.annotate(firstType, new ProtobufTagAnnotation(1)), 2)), 3)));
   }

   @Override
	public void a(Object value, Object context) {
    throw ErrorFactory.create(value);
	}
}
