package createcontract.addcontract.nav;

public final class ProviderRouteSerializers {

    /**
     * Returns the shared ProviderRouteSerializer instance on every call.
     */
    public final Zc.a_2 serializer() {
        return ProviderRouteSerializer.INSTANCE;
    }

}
