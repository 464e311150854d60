/*
 * Returns the graph's route serializer, NavRouteMinoDorGraphSerializer.INSTANCE.
 */
package minodor;

import app.serialization.ObjectSerializer;

public final class Companion {
    public final ObjectSerializer serializer() {
        return NavRouteMinoDorGraphSerializer.INSTANCE;
    }
}
