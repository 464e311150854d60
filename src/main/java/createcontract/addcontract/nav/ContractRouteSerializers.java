package createcontract.addcontract.nav;

public final class ContractRouteSerializers {

    /**
     * Returns the shared ContractRouteSerializer instance on every call.
     */
    public final Zc.a_2 serializer() {
        return ContractRouteSerializer.INSTANCE;
    }

}
