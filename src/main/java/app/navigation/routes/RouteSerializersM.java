package app.navigation.routes;

public final class RouteSerializersM {
    /**
     * Returns the same shared instance on every call and creates nothing.
     */
    public final Zc.a_2 serializer() {
        return NavRouteChargingCardDetailsSerializer.INSTANCE;
    }
}
