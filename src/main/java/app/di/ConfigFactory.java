/*
 * Creates a ProviderOffersRepository for a string key, taking the coroutine scope and the PelraDor
 * API from the ServiceProvider's AppComponent3. Both entry points build the same repository.
 */
package app.di;

import app.api3.PelraDorApi;
import pelrador.ProviderOffersRepository;
import app.factory.ObjectFactory;
import app.offers.ProviderRepository;
import app.offers.ProviderRepositoryProvider;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigFactory implements ProviderRepositoryProvider {
    public final ServiceProvider component;

    public ConfigFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.offers.ProviderRepositoryProvider
    public final ProviderRepository create(String str) {
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new ProviderOffersRepository((CoroutineScope) owner.scope.get(), (PelraDorApi) owner.pelraDorApi.get(), str);
    }

    @Override // app.factory.Factory
    public final ObjectFactory createFrom(Object obj) {
        // This is the generic entry point. obj must be the String key or the cast throws
        // ClassCastException, and each call makes a new repository.
        String str = (String) obj;
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new ProviderOffersRepository((CoroutineScope) owner.scope.get(), (PelraDorApi) owner.pelraDorApi.get(), str);
    }
}
