/*
 * Singleton error consumer: accept always throws ErrorFactory's error for its first argument, and
 * loading the class builds a Payload descriptor chain.
 */
package app.ui2;

import descriptors.NodeUpdater;

public final class ClassDepth1Mapper implements encoding.ErrorConsumer {
    public static final ClassDepth1Mapper INSTANCE = new ClassDepth1Mapper();

    static {
        // The chain is built inside out: withProperty on Descriptor(1), tag 2, withProperty, tag
        // 3, withProperty, then finish.
        NodeUpdater.finish(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class, new Descriptor(1)), 2)), 3)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object obj2) {
        throw app.errors.ErrorFactory.create(obj);
    }
}
