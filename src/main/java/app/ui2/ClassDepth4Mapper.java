/*
 * Singleton error consumer with the deepest chain of these mappers: seven Payload withProperty
 * levels separated by tags 2 to 7. Its accept always throws.
 */
package app.ui2;

import descriptors.NodeUpdater;

public final class ClassDepth4Mapper implements encoding.ErrorConsumer {
    public static final ClassDepth4Mapper INSTANCE = new ClassDepth4Mapper();

    static {
        // Static parts run in textual order, so INSTANCE already exists when this chain is built.
        // The innermost part is Descriptor(1) and the outermost tag is 7.
        NodeUpdater.finish(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class, new Descriptor(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object obj2) {
        throw app.errors.ErrorFactory.create(obj);
    }
}
