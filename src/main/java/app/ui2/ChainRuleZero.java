/*
 * Singleton whose class initializer registers one Payload annotation carrying tag 1 with
 * NodeUpdater, with no withTag wrapping. Callback a always throws what ErrorFactory.create builds
 * from the value.
 */
package app.ui2;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class ChainRuleZero implements n7.d_2 {
   public static final ChainRuleZero INSTANCE;

   static {
      ChainRuleZero instance = new ChainRuleZero();
      INSTANCE = instance;
      NodeUpdater.register(NodeUpdater.annotate(Payload.class, new ProtobufTagAnnotation(1)));
   }

   @Override
	public void a(Object value, Object context) {
    throw ErrorFactory.create(value);
	}
}
