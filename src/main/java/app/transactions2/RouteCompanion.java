/*
 * Returns the shared NavRouteTransactionsAuthDetailsSerializer instance as this route's
 * serializer.
 */
package app.transactions2;

import kotlinx.serialization.KSerializer;

public final class RouteCompanion {
    public final KSerializer serializer() {
        return NavRouteTransactionsAuthDetailsSerializer.INSTANCE;
    }
}
