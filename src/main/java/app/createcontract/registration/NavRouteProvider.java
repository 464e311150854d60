/*
 * Defines a stateless singleton route with type-based equality, a fixed hash and name, and a
 * serializer built lazily on first request.
 */
package app.createcontract.registration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteProvider {
    public static final NavRouteProvider INSTANCE = new NavRouteProvider();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof NavRouteProvider) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, under which every instance is equal.
        return 453021094;
    }

    @Override
    public final String toString() {
        return "NavRouteProvider";
    }

    public final KSerializer serializer() {
        return (ObjectSerializer) ((Lazy) serializerLazy).getValue();
    }

    static {
        // The serializer is computed on the first serializer() call; PUBLICATION lets threads that
        // race each compute it, but only one result is published, so serializer() keeps returning
        // that same instance.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RegistrationRouteSerializers(0));
    }
}
