/*
 * Singleton route object whose serializer is built lazily by NavRouteFactory(25) and returned
 * through serializer(). equals, hashCode and toString treat every instance as the same value.
 */
package app.navigation.routes2;

import app.navigation.routes.NavRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteRegistrationGraph {
    public static final NavRouteRegistrationGraph INSTANCE = new NavRouteRegistrationGraph();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but all of them get the
     * first value stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(25));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavRouteRegistrationGraph)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1791093607;
    }

    public final KSerializer serializer() {
        return (ObjectSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteRegistrationGraph";
    }
}
