package app.bootstrap;

import app.payment.store.EntityInsertAdapter;
import app.payment.store.EntityUpdateAdapter;
import l3.v_2;

public final class ServiceWiring {

    public final v_2 host;
    public final EntityInsertAdapter primary;
    public final EntityUpdateAdapter secondary;

    public ServiceWiring(v_2 host) {
        this.host = host;
        // The adapters receive this object mid-construction: host is already set, but secondary is
        // still null.
        this.primary = new EntityInsertAdapter(this, 4);
        this.secondary = new EntityUpdateAdapter(this, 4);
    }
}
