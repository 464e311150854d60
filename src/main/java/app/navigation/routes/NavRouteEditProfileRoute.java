/*
 * Serializable navigation route with no state, shared as INSTANCE, with equality by type and a
 * constant hash; toString returns the route's plain name.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteEditProfileRoute {
    public static final NavRouteEditProfileRoute INSTANCE = new NavRouteEditProfileRoute();
    /**
     * NavRouteProvider(27) builds the serializer on the first serializer() call, and the result is
     * kept for all later calls.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(27));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, passing the type check is enough for equality.
        if (!(obj instanceof NavRouteEditProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 152539848;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteEditProfile";
    }
}
