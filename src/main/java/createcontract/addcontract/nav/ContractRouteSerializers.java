/*
 * Hands out the shared ContractRouteSerializer singleton from each serializer() call.
 */
package createcontract.addcontract.nav;

import kotlinx.serialization.KSerializer;

public final class ContractRouteSerializers {

    public final KSerializer serializer() {
        return ContractRouteSerializer.INSTANCE;
    }

}
