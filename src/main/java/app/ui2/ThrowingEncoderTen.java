/*
 * One shared ErrorConsumer; its accept throws ErrorFactory.newError(obj) and leaves the second
 * argument unused. Class loading calls buildDescriptor for Payload over two propertyOf calls, tag
 * 1 followed by nextTag 2.
 */
package app.ui2;

import encoding.ErrorConsumer;
import app.errors.ErrorFactory;
import shared.NodeUpdater;

public final class ThrowingEncoderTen implements ErrorConsumer {
    public static final ThrowingEncoderTen INSTANCE = new ThrowingEncoderTen();

    static {
        Class<Payload> first = Payload.class;
        NodeUpdater.buildDescriptor(NodeUpdater.propertyOf(Payload.class, NodeUpdater.nextTag(NodeUpdater.propertyOf(first, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object error) {
        throw ErrorFactory.newError(obj);
    }
}
