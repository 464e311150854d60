/*
 * Returns the shared PaymentRouteSerializer singleton on every serializer() call.
 */
package createcontract.addcontract.nav;

import kotlinx.serialization.KSerializer;

public final class PaymentRouteSerializers {

    public final KSerializer serializer() {
        return PaymentRouteSerializer.INSTANCE;
    }

}
