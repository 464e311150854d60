/*
 * Creates a ZallaRoMonitor for a string key. The coroutine scope, the ZallaRo API and the
 * Application all come from the AppComponent3 that the ServiceProvider carries.
 */
package app.di;


import android.app.Application;
import app.api3.ZallaRoApi;
import app.charging.process.ZallaRoRepoFactory;
import app.elvano.ZallaRoMonitor;
import kotlinx.coroutines.CoroutineScope;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

public final class ApplicationScopedFactory implements ZallaRoRepoFactory {
    public final ServiceProvider component;

    public ApplicationScopedFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.charging.process.ZallaRoMonitorFactory
    public final ZallaRoMonitor create(String str) {
        AppComponent3 appComponent3 = (AppComponent3) this.component.component;
        CoroutineScope coroutineScope = (CoroutineScope) appComponent3.scope.get();
        ZallaRoApi zallaRoApi = (ZallaRoApi) appComponent3.zallaRoApi.get();
        // Contexts.getApplication unwraps the dependency context to its Application. The next
        // check throws if that comes back null, so no monitor is built without it.
        Application applicationUnwrap = Contexts.getApplication(appComponent3.getDependencies().getContext());
        Preconditions.checkNotNullFromProvides(applicationUnwrap);
        return new ZallaRoMonitor(str, coroutineScope, zallaRoApi, applicationUnwrap);
    }
}
