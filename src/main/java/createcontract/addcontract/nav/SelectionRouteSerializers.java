/*
 * Hands out the shared SelectionRouteSerializer singleton from each serializer() call.
 */
package createcontract.addcontract.nav;

import kotlinx.serialization.KSerializer;

public final class SelectionRouteSerializers {

    public final KSerializer serializer() {
        return SelectionRouteSerializer.INSTANCE;
    }

}
