/*
 * Returns the KSerializer exposed by NavRouteContractTariffs's companion object.
 */
package app.navigation.routes;

import kotlinx.serialization.KSerializer;

public final class RouteSerializersS {
    public final KSerializer serializer() {
        return NavRouteContractTariffs.Companion.serializer();
    }
}
