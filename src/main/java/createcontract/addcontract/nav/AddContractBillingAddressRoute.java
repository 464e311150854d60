/*
 * Serializable singleton navigation route whose serializer is built lazily once and then shared;
 * all instances compare equal and hash alike.
 */
package createcontract.addcontract.nav;

import app.navigation.routes.NavRouteFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AddContractBillingAddressRoute {
    public static final AddContractBillingAddressRoute INSTANCE = new AddContractBillingAddressRoute();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but only the first stored
     * serializer is returned afterwards.
     */
    public static final Object serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(29));

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, so any instance, such as one produced by
        // deserialization, equals INSTANCE.
        if (!(other instanceof AddContractBillingAddressRoute)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        return 1444434885;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "NavRouteAddContractBillingAddress";
    }
}
