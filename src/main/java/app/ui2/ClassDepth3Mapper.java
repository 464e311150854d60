/*
 * Singleton error consumer built the same way as ClassDepth1Mapper: three withProperty levels on
 * Payload, with tags 2 and 3 between them.
 */
package app.ui2;

import descriptors.NodeUpdater;

public final class ClassDepth3Mapper implements encoding.ErrorConsumer {
    public static final ClassDepth3Mapper INSTANCE = new ClassDepth3Mapper();

    static {
        NodeUpdater.finish(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class, new Descriptor(1)), 2)), 3)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object obj2) {
        // Throws rather than returns, so a caller never gets past accept; only the first argument
        // reaches ErrorFactory.
        throw app.errors.ErrorFactory.create(obj);
    }
}
