/*
 * Singleton error consumer whose accept always throws. Class initialization, first triggered by
 * reading INSTANCE, runs a six-level Payload descriptor build.
 */
package app.ui2;

import descriptors.NodeUpdater;

public final class ClassDepth2Mapper implements encoding.ErrorConsumer {
    public static final ClassDepth2Mapper INSTANCE = new ClassDepth2Mapper();

    static {
        // Read it inside out: Descriptor(1) gets withProperty, then tags 2 through 6 alternate
        // with five more withProperty calls before finish.
        NodeUpdater.finish(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class,
                NodeUpdater.withTag(NodeUpdater.withProperty(Payload.class, new Descriptor(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // encoding.ErrorConsumer
    public final void accept(Object obj, Object obj2) {
        // The second argument is never read, and callers never get a normal return.
        throw app.errors.ErrorFactory.create(obj);
    }
}
