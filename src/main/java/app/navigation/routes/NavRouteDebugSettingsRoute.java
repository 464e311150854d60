/*
 * Serializable route with no state, used through its INSTANCE singleton; its KSerializer is made
 * on demand and held in serializerLazy.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteDebugSettingsRoute {
    public static final NavRouteDebugSettingsRoute INSTANCE = new NavRouteDebugSettingsRoute();
    /**
     * NavRouteProvider(25) supplies the serializer, and the cast in serializer() expects a
     * KSerializer from it.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(25));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, so hashCode can return a fixed value.
        if (!(obj instanceof NavRouteDebugSettingsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -501869601;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteDebugSettings";
    }
}
