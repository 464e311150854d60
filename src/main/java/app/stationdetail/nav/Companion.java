/*
 * Returns the single shared route serializer instance on every call.
 */
package app.stationdetail.nav;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return NavRouteChargingGraphSerializer.INSTANCE;
    }
}
