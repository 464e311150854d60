/*
 * Supplies the KSerializer held by NavRouteUnacceptedDoc's companion object.
 */
package app.navigation.routes;

import kotlinx.serialization.KSerializer;

public final class ProvidersSerializers {
    public final KSerializer serializer() {
        return NavRouteUnacceptedDoc.Companion.serializer();
    }
}
