/*
 * Singleton error consumer. Loading the class builds a Payload descriptor chain of four
 * withProperty levels separated by tags 2, 3 and 4.
 */
package app.ui2;

import descriptors.NodeUpdater;

public final class ClassDepth4bMapper implements encoding.ErrorConsumer {
    public static final ClassDepth4bMapper INSTANCE = new ClassDepth4bMapper();

    static {
        NodeUpdater.finish(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class, new Descriptor(1)), 2)), 3)), 4)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object obj2) {
        // The error is created from the first argument only and then thrown, so accept never
        // completes normally.
        throw app.errors.ErrorFactory.create(obj);
    }
}
