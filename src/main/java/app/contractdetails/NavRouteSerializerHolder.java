/*
 * Hands out the ContractDetailsRouteSerializer instance; every call returns that same object.
 */
package app.contractdetails;

import app.serialization.ObjectSerializer;

public final class NavRouteSerializerHolder {
    public final ObjectSerializer serializer() {
        return ContractDetailsRouteSerializer.INSTANCE;
    }
}
