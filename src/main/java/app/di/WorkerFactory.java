/*
 * Resolves a string to a new StationDetailRepository. The string goes first, then the
 * AppComponent3 coroutine scope and the charge station API.
 */
package app.di;

import app.api3.ChargeStationApi;
import app.charging2.NameResolver;
import pricing.StationDetailRepository;
import kotlinx.coroutines.CoroutineScope;

public final class WorkerFactory implements NameResolver {
    public final ServiceProvider component;

    public WorkerFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.charging2.NameResolver
    public final StationDetailRepository resolve(String str) {
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new StationDetailRepository(str, (CoroutineScope) owner.scope.get(), (ChargeStationApi) owner.chargeStationApi.get());
    }
}
