/*
 * Defines a stateless singleton route whose serializer is built lazily the first time it is
 * requested. Every instance compares equal to every other, so equality, hashing and text are fixed
 * values rather than derived from fields.
 */
package app.createcontract.registration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;



import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteBillingAddress {
    public static final NavRouteBillingAddress INSTANCE = new NavRouteBillingAddress();
    /**
     * Typed as Object and cast to Lazy in serializer(), so it must hold a Lazy whose value is an
     * ObjectSerializer, or the casts there fail.
     */
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any instance of this class counts as equal, not only INSTANCE.
            return !(other instanceof NavRouteBillingAddress) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 2095418606;
    }

    @Override
    public final String toString() {
        return "NavRouteBillingAddress";
    }

    public final KSerializer serializer() {
        return (ObjectSerializer) ((Lazy) serializerLazy).getValue();
    }

    static {
        // The serializer comes from RegistrationRouteSerializers on first use. Under contention
        // PUBLICATION may run it more than once, keeping the first result.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RegistrationRouteSerializers(1));
    }
}
