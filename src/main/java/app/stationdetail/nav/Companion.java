package app.stationdetail.nav;

import app.serialization.ObjectSerializer;

public final class Companion {
    /**
     * Returns the same shared serializer instance on every call and keeps no state here.
     */
    public final ObjectSerializer serializer() {
        return NavRouteChargingGraphSerializer.INSTANCE;
    }
}
