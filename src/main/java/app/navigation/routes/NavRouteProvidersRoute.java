/*
 * Serializable route with no state, held as INSTANCE, with equality by class, a constant hash and
 * a KSerializer built on first use by NavRouteFactory(1).
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteProvidersRoute {
    public static final NavRouteProvidersRoute INSTANCE = new NavRouteProvidersRoute();
    /**
     * Computed on the first serializer() call and reused afterwards; the cast in serializer()
     * expects the factory to return a KSerializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(1));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of other types are not equal.
        if (!(obj instanceof NavRouteProvidersRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1609606507;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteProviders";
    }
}
