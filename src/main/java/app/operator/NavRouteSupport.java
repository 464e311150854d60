/*
 * Single-instance navigation route object whose serializer is built lazily on first use.
 */
package app.operator;

import kotlinx.serialization.KSerializer;
import app.createcontract.registration.SupportRouteSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteSupport {
    public static final NavRouteSupport INSTANCE = new NavRouteSupport();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is kept and returned from then on.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SupportRouteSerializer());

    public boolean equals(Object obj) {
        // Any NavRouteSupport equals any other, and hashCode returns a fixed constant to stay
        // consistent with that.
        return this == obj || (obj instanceof NavRouteSupport);
    }

    public int hashCode() {
        return 1537771634;
    }

    public String toString() {
        return "NavRouteSupport";
    }

    public final KSerializer serializer() {
        // The lazy value is cast to ObjectSerializer, so the initializer must produce one.
        return (ObjectSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
