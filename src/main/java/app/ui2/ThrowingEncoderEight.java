/*
 * A single shared ErrorConsumer whose accept always throws the error that ErrorFactory.newError
 * builds from its first argument. Loading the class also runs a static block that calls
 * buildDescriptor for Payload. The block nests seven propertyOf calls, starting from a
 * ProtobufTagAnnotation with tag 1, with nextTag given 2 up to 7 between them.
 */
package app.ui2;

import encoding.ErrorConsumer;
import app.errors.ErrorFactory;
import shared.NodeUpdater;

public final class ThrowingEncoderEight implements ErrorConsumer {
    public static final ThrowingEncoderEight INSTANCE = new ThrowingEncoderEight();

    static {
        Class<Payload> first = Payload.class;
        Class<Payload> second = Payload.class;
        Class<Payload> third = Payload.class;
        Class<Payload> fourth = Payload.class;
        Class<Payload> fifth = Payload.class;
        Class<Payload> sixth = Payload.class;
        NodeUpdater.buildDescriptor(NodeUpdater.propertyOf(Payload.class,
                NodeUpdater.nextTag(NodeUpdater.propertyOf(sixth,
                NodeUpdater.nextTag(NodeUpdater.propertyOf(fifth,
                NodeUpdater.nextTag(NodeUpdater.propertyOf(fourth,
                NodeUpdater.nextTag(NodeUpdater.propertyOf(third, NodeUpdater.nextTag(NodeUpdater.propertyOf(second, NodeUpdater.nextTag(NodeUpdater.propertyOf(first, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object error) {
        // The second argument is ignored, and the method never returns normally.
        throw ErrorFactory.newError(obj);
    }
}
