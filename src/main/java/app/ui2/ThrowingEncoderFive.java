/*
 * Holds one shared ErrorConsumer; accept throws the error that ErrorFactory.newError makes from
 * the first argument and never uses the second. A static block calls buildDescriptor for Payload
 * over three propertyOf calls, starting at tag 1 with nextTag 2 and 3.
 */
package app.ui2;

import encoding.ErrorConsumer;
import app.errors.ErrorFactory;
import shared.NodeUpdater;

public final class ThrowingEncoderFive implements ErrorConsumer {
    public static final ThrowingEncoderFive INSTANCE = new ThrowingEncoderFive();

    static {
        Class<Payload> first = Payload.class;
        Class<Payload> second = Payload.class;
        NodeUpdater.buildDescriptor(NodeUpdater.propertyOf(Payload.class, NodeUpdater.nextTag(NodeUpdater.propertyOf(second, NodeUpdater.nextTag(NodeUpdater.propertyOf(first, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object error) {
        throw ErrorFactory.newError(obj);
    }
}
