/*
 * Serializable route that carries no data and is used as a singleton: equals checks only the
 * class, hashCode is a constant and toString returns the route name.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteDeleteAccountRoute {
    public static final NavRouteDeleteAccountRoute INSTANCE = new NavRouteDeleteAccountRoute();
    /**
     * Created on the first serializer() call through NavRouteProvider(26) and then reused by every
     * later call.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(26));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of any other class both fail this check and are not equal.
        if (!(obj instanceof NavRouteDeleteAccountRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1251125685;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteDeleteAccount";
    }
}
