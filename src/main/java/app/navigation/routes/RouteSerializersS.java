package app.navigation.routes;

public final class RouteSerializersS {
    /**
     * Returns the same shared instance on every call and creates nothing.
     */
    public final Zc.a_2 serializer() {
        return NavRouteContractTariffsSerializer.INSTANCE;
    }
}
