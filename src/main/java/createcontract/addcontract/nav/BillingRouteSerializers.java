/*
 * Returns the shared BillingRouteSerializer singleton on every serializer() call.
 */
package createcontract.addcontract.nav;

import kotlinx.serialization.KSerializer;

public final class BillingRouteSerializers {

    public final KSerializer serializer() {
        return BillingRouteSerializer.INSTANCE;
    }

}
