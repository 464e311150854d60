/*
 * Builds a TransactionRepository from two string arguments, with the coroutine scope and the
 * transaction API taken from the ServiceProvider's AppComponent3. Each call returns a new
 * repository.
 */
package app.di;

import app.api3.TransactionApi;
import app.request.RequestFactory;
import app.transaction.TransactionRepository;
import kotlinx.coroutines.CoroutineScope;

public final class PairFactory implements RequestFactory {
    public final ServiceProvider component;

    public PairFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.request.RequestFactory
    public final TransactionRepository createRequest(String str, String str2) {
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new TransactionRepository((CoroutineScope) owner.scope.get(), (TransactionApi) owner.transactionApi.get(), str, str2);
    }
}
