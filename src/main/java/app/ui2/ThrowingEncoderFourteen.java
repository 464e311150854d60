/*
 * Exposes one ErrorConsumer whose accept always throws ErrorFactory.newError of its first
 * argument. Class loading calls buildDescriptor on a single Payload property tagged 1.
 */
package app.ui2;

import encoding.ErrorConsumer;
import app.errors.ErrorFactory;
import shared.NodeUpdater;

public final class ThrowingEncoderFourteen implements ErrorConsumer {
    public static final ThrowingEncoderFourteen INSTANCE = new ThrowingEncoderFourteen();

    static {
        NodeUpdater.buildDescriptor(NodeUpdater.propertyOf(Payload.class, new ProtobufTagAnnotation(1)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object error) {
        throw ErrorFactory.newError(obj);
    }
}
