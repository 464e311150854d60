/*
 * Serializable navigation route with no state, kept as the singleton INSTANCE; equality depends
 * only on the class, and serializer() returns a KSerializer created on first use.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteContractsRoute {
    public static final NavRouteContractsRoute INSTANCE = new NavRouteContractsRoute();
    /**
     * Built by NavRouteProvider(24) when serializer() is first called; under PUBLICATION, calls
     * that race on first use may each run it, but only one result is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(24));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRouteContractsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1761672810;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteContracts";
    }
}
