/*
 * Represents a data-less navigation route as one shared instance; its serializer is created lazily
 * from ValueSupplier(15) on the first serializer call and then reused.
 */
package app.dispatch2;

import app.charging4.ValueSupplier;

import kotlinx.serialization.KSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteInvoiceFilter {
    public static final NavRouteInvoiceFilter INSTANCE = new NavRouteInvoiceFilter();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueSupplier(15));

    @Override
    public final boolean equals(Object obj) {
        // Any two NavRouteInvoiceFilter objects compare equal, consistent with the constant
        // hashCode.
        return this == obj || (obj instanceof NavRouteInvoiceFilter);
    }

    public final int hashCode() {
        return -1106553243;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public final String toString() {
        return "NavRouteInvoiceFilter";
    }
}
