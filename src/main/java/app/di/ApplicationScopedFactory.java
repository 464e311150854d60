package app.di;

import K5.E4_2;
import K5.w3_2;

import android.app.Application;
import app.api3.ZallaRoApi;
import app.charging.process.ZallaRoMonitorFactory;
import app.elvano.ZallaRoMonitor;
import kotlinx.coroutines.CoroutineScope;

public final class ApplicationScopedFactory implements ZallaRoMonitorFactory {
    public final ServiceProvider component;

    public ApplicationScopedFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.charging.process.ZallaRoMonitorFactory
    public final ZallaRoMonitor create(String str) {
        AppComponent3 appComponent3 = (AppComponent3) this.component.component;
        CoroutineScope coroutineScope = (CoroutineScope) appComponent3.scope.get();
        ZallaRoApi zallaRoApi = (ZallaRoApi) appComponent3.zallaRoApi.get();
        // The Application comes from the dependency context on each call, not from a stored field.
        Application applicationUnwrap = w3_2.b(appComponent3.dependencies.context);
        E4_2.a(applicationUnwrap);
        return new ZallaRoMonitor(str, coroutineScope, zallaRoApi, applicationUnwrap);
    }
}
