/*
 * Represents a navigation route with no data as one shared instance, whose serializer is built on
 * first use from ValueSupplier(14) and then reused.
 */
package app.dispatch2;

import app.charging4.ValueSupplier;

import kotlinx.serialization.KSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteInvoice {
    public static final NavRouteInvoice INSTANCE = new NavRouteInvoice();
    /**
     * PUBLICATION mode may run the initializer on several threads at once, but all callers get the
     * first stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueSupplier(14));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NavRouteInvoice);
    }

    public final int hashCode() {
        return 1941699725;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public final String toString() {
        return "NavRouteInvoice";
    }
}
