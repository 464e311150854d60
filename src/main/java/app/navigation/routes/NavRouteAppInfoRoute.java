/*
 * Serializable route object with no fields, reached through INSTANCE; it is equal to any object of
 * its own class, has a constant hash and returns its route name from toString.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteAppInfoRoute {
    public static final NavRouteAppInfoRoute INSTANCE = new NavRouteAppInfoRoute();
    /**
     * NavRouteProvider(23) makes the serializer on first access, and every later serializer() call
     * returns that same stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(23));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRouteAppInfoRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, in line with every instance being equal.
        return 1773331832;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteAppInfo";
    }
}
