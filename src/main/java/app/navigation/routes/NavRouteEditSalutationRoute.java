/*
 * Serializable route with no data, used through INSTANCE; serializer() returns a KSerializer that
 * is created on first use and kept, and any two instances compare equal.
 */
package app.navigation.routes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteEditSalutationRoute {
    public static final NavRouteEditSalutationRoute INSTANCE = new NavRouteEditSalutationRoute();
    /**
     * Created by NavRouteProvider(29) in PUBLICATION mode, so first calls made at the same moment
     * may build more than one, yet every caller sees the same stored serializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dispatch.NavRouteProvider(29));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavRouteEditSalutationRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 111129753;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteEditSalutation";
    }
}
