/*
 * Singleton whose class initializer registers one annotation chain on Payload with NodeUpdater.
 * The chain nests annotate and withTag calls so that tag 1 is innermost and tag 5 is outermost.
 * Its callback a never returns normally: it throws whatever ErrorFactory.create builds from the
 * value.
 */
package app.ui2;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class ChainRuleFourA implements n7.d_2 {
   public static final ChainRuleFourA INSTANCE;

   static {
      ChainRuleFourA instance = new ChainRuleFourA();
      INSTANCE = instance;
      Class<Payload> firstType = Payload.class;
      Class<Payload> secondType = Payload.class;
      Class<Payload> thirdType = Payload.class;
      Class<Payload> fourthType = Payload.class;
      // The innermost call tags Payload with ProtobufTagAnnotation(1). Each enclosing withTag adds
      // the next tag, from 2 up to 5, working outward.
      NodeUpdater.register(NodeUpdater.annotate(Payload.class,
            NodeUpdater.withTag(NodeUpdater.annotate(fourthType,
            NodeUpdater.withTag(NodeUpdater.annotate(thirdType, NodeUpdater.withTag(NodeUpdater.annotate(secondType, NodeUpdater.withTag(NodeUpdater.annotate(firstType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
   }

   @Override
	public void a(Object value, Object context) {
    throw ErrorFactory.create(value);
	}
}
