/*
 * Serializable singleton navigation route; type-only equality and a constant hash keep every
 * instance interchangeable with INSTANCE.
 */
package createcontract.addcontract.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AddContractProviderRoute {
    public static final AddContractProviderRoute INSTANCE = new AddContractProviderRoute();
    /**
     * RouteSerializerLambda(0) supplies the serializer on the first serializer() call; later calls
     * return the cached value.
     */
    public static final Object serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerLambda(0));

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddContractProviderRoute)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // The constant hash stays consistent with equals, which returns true for any instance of
        // this class.
        return -1765361425;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "NavRouteAddContractContractProvider";
    }
}
