/*
 * Supplies the KSerializer held by NavRouteEditCompanyName's companion object.
 */
package app.navigation.routes;

import kotlinx.serialization.KSerializer;

public final class RouteSerializersY {
    public final KSerializer serializer() {
        return NavRouteEditCompanyName.Companion.serializer();
    }
}
