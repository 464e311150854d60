package app.map3;

import app.serialization.ObjectSerializer;

public final class Companion {
    /**
     * Returns the static route serializer. Nothing is constructed per call.
     */
    public final ObjectSerializer serializer() {
        return NavRouteMapSerializer.instance;
    }
}
