/*
 * Holds an AppHost, a Lazy2 built from a ServiceFactory (variant 16) over that same host, and a
 * CompositeHelper pairing an insert binder and an update binder that both receive this holder.
 */
package app.navigation.holder;

import app.dao.InsertBinder;
import app.dao.UpdateBinder;
import app.host.AppHost;
import app.persistence.ServiceFactory;
import app.ui.map.CompositeHelper;
import app.util.Lazy2;

import kotlin.LazyKt;

public final class RouteHolder {
    public final Lazy2 lazyRouteInfo;
    public final AppHost source;
    public final CompositeHelper pageCallbacks;

    public RouteHolder(AppHost appHost) {
        this.source = appHost;
        this.lazyRouteInfo = LazyKt.b(new ServiceFactory(appHost, 16));
        // this is passed to the binders during construction; source and lazyRouteInfo are already
        // set by then, but pageCallbacks is not.
        this.pageCallbacks = new CompositeHelper(new InsertBinder(this, 3), new UpdateBinder(this, 3));
    }
}
