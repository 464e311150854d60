package createcontract.addcontract.nav;

public final class BillingRouteSerializers {

    /**
     * Returns the shared BillingRouteSerializer instance on every call.
     */
    public final Zc.a_2 serializer() {
        return BillingRouteSerializer.INSTANCE;
    }

}
