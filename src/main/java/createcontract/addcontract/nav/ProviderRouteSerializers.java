/*
 * Hands out the shared ProviderRouteSerializer singleton from each serializer() call.
 */
package createcontract.addcontract.nav;

import kotlinx.serialization.KSerializer;

public final class ProviderRouteSerializers {

    public final KSerializer serializer() {
        return ProviderRouteSerializer.INSTANCE;
    }

}
