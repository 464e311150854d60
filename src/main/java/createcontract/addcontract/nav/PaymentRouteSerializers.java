package createcontract.addcontract.nav;

public final class PaymentRouteSerializers {

    /**
     * Returns the shared PaymentRouteSerializer instance on every call.
     */
    public final Zc.a_2 serializer() {
        return PaymentRouteSerializer.INSTANCE;
    }

}
