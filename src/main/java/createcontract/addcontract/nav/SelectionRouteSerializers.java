package createcontract.addcontract.nav;

public final class SelectionRouteSerializers {

    /**
     * Returns the shared SelectionRouteSerializer instance on every call.
     */
    public final Zc.a_2 serializer() {
        return SelectionRouteSerializer.INSTANCE;
    }

}
