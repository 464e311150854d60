/*
 * Serializable navigation route with no state, used through its INSTANCE singleton; its serializer
 * is built on first request and toString gives the route name.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavGraphContractsRoute {
    public static final NavGraphContractsRoute INSTANCE = new NavGraphContractsRoute();
    /**
     * PUBLICATION mode may run NavRouteProvider(22) on several threads at once, but every caller
     * gets the first stored result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(22));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance of this class counts as equal because there are no fields to compare.
        if (!(obj instanceof NavGraphContractsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1869284613;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavGraphContracts";
    }
}
