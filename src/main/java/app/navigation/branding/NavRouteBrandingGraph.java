/*
 * Singleton route object for the branding graph. Equality is by type, the hash is constant, and
 * the serializer is built lazily on first use.
 */
package app.navigation.branding;

import app.filter4.RouteObjectSerializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteBrandingGraph {
    public static final NavRouteBrandingGraph INSTANCE = new NavRouteBrandingGraph();
    public static final Object serializerDelegate;

    static {
        // RouteObjectSerializers variant 29 supplies the serializer. PUBLICATION mode lets
        // concurrent first calls each run the factory, but only one result is kept.
        RouteObjectSerializers navRouteFactory = new RouteObjectSerializers(29);
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, navRouteFactory);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof NavRouteBrandingGraph;
    }

    @Override
    public final int hashCode() {
        // The hash is constant so that every instance hashes alike, consistent with equals
        // accepting any NavRouteBrandingGraph.
        return -1931844974;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteBrandingGraph";
    }
}
