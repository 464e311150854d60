/*
 * Returns the route serializer by delegating to NavRouteMap's companion.
 */
package app.map3;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return NavRouteMap.Companion.serializer();
    }
}
