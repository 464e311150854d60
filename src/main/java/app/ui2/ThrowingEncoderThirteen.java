/*
 * A shared ErrorConsumer whose accept always throws the error ErrorFactory.newError builds from
 * its first argument. Loading the class calls buildDescriptor for Payload over four nested
 * propertyOf calls, starting at tag 1 with nextTag given 2, 3 and 4.
 */
package app.ui2;

import encoding.ErrorConsumer;
import app.errors.ErrorFactory;
import shared.NodeUpdater;

public final class ThrowingEncoderThirteen implements ErrorConsumer {
    public static final ThrowingEncoderThirteen INSTANCE = new ThrowingEncoderThirteen();

    static {
        Class<Payload> first = Payload.class;
        Class<Payload> second = Payload.class;
        Class<Payload> third = Payload.class;
        NodeUpdater.buildDescriptor(NodeUpdater.propertyOf(Payload.class,
                NodeUpdater.nextTag(NodeUpdater.propertyOf(third, NodeUpdater.nextTag(NodeUpdater.propertyOf(second, NodeUpdater.nextTag(NodeUpdater.propertyOf(first, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object error) {
        // The second argument is never read.
        throw ErrorFactory.newError(obj);
    }
}
