/*
 * Serializable route object with no fields, exposed as INSTANCE; all its instances are equal and
 * share one constant hash, and serializer() returns a KSerializer built on first use.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteEditProfileNameRoute {
    public static final NavRouteEditProfileNameRoute INSTANCE = new NavRouteEditProfileNameRoute();
    /**
     * Uses NavRouteProvider(28); PUBLICATION lets several threads try the first build at once but
     * gives every caller the one value that was stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(28));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRouteEditProfileNameRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal instances hash alike.
        return -1171923597;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteEditProfileName";
    }
}
