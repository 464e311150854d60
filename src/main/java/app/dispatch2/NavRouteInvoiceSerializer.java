package app.dispatch2;

import kotlinx.serialization.KSerializer;

public final class NavRouteInvoiceSerializer {
    /**
     * Returns the shared generated serializer of NavRouteInvoiceDetails on every call. Nothing is
     * created or cached here.
     */
    public final KSerializer serializer() {
        return NavRouteInvoiceDetails.Companion.serializer();
    }
}
