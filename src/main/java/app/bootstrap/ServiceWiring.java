/*
 * Holds a Room database and builds one insert adapter and one update adapter, each given this
 * instance and the value 4; the getters return those same instances on every call.
 */
package app.bootstrap;

import app.payment.store.StoreEntityInsertAdapter;
import app.payment.store.EntityUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ServiceWiring {

    public final RoomDatabase host;
    public final StoreEntityInsertAdapter primary;
    public final EntityUpdateAdapter secondary;

    public ServiceWiring(RoomDatabase host) {
        // host is set first, so an adapter reading it back through this during construction finds
        // it already assigned.
        this.host = host;
        this.primary = new StoreEntityInsertAdapter(this, 4);
        this.secondary = new EntityUpdateAdapter(this, 4);
    }

    /** The insert adapter of invoice_address. */
    public final StoreEntityInsertAdapter getInvoiceWriter() {
        return primary;
    }

    /** The update adapter of invoice_address (ConnectionAction mode 1). */
    public final EntityUpdateAdapter getInvoiceDeleter() {
        return secondary;
    }
}
