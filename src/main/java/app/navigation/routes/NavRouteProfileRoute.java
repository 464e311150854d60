/*
 * Serializable route object with no state, reached through INSTANCE; NavRouteFactory(0) supplies
 * its serializer on first use.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteProfileRoute {
    public static final NavRouteProfileRoute INSTANCE = new NavRouteProfileRoute();
    /**
     * Lazy in PUBLICATION mode: the factory may run on several threads at once, but only the first
     * stored result is ever returned.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(0));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRouteProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash that matches equality by class alone.
        return -2036788046;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteProfile";
    }
}
