/*
 * Creates a PelraDorRepository for a string key with the coroutine scope and the PelraDor API from
 * the ServiceProvider's AppComponent3. Both methods build the same repository.
 */
package app.di;

import app.api3.PelraDorApi;
import pelrador.PelraDorRepository;
import app.factory.ObjectFactory;
import app.offers.OfferRepository;
import app.offers.OfferRepositoryProvider;
import kotlinx.coroutines.CoroutineScope;

public final class SessionFactory implements OfferRepositoryProvider {
    public final ServiceProvider component;

    public SessionFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.offers.OfferRepositoryProvider
    public final OfferRepository create(String str) {
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new PelraDorRepository((CoroutineScope) owner.scope.get(), (PelraDorApi) owner.pelraDorApi.get(), str);
    }

    @Override // app.factory.Factory
    public final ObjectFactory createFrom(Object obj) {
        // obj must be the String key, otherwise ClassCastException. A new repository is returned
        // on each call.
        String str = (String) obj;
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new PelraDorRepository((CoroutineScope) owner.scope.get(), (PelraDorApi) owner.pelraDorApi.get(), str);
    }
}
