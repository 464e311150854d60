package app.dispatch2;

import app.serialization.ObjectSerializer;

public final class NavRouteInvoiceSerializer {
    /**
     * Returns the shared InvoiceDetailsSerializer instance on every call. Nothing is created or
     * cached here.
     */
    public final ObjectSerializer serializer() {
        return InvoiceDetailsSerializer.instance;
    }
}
