/*
 * Builds a TransactionDetailRepository for a string key from the component that getModule returns,
 * using a scope from createAppScope and the transaction API.
 */
package app.di;

import app.api3.TransactionApi;
import app.billing.TransactionDetailRepository;
import app.factory.ObjectFactory;
import app.request.RequestHandler;
import app.request.RequestLookup;

public final class JobFactory implements RequestLookup {
    public final ComponentProvider component;

    public JobFactory(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    @Override // app.request.RequestLookup
    public final RequestHandler findRequest(String str) {
        AppComponent core = (AppComponent) this.component.getModule();
        return new TransactionDetailRepository(core.createAppScope(), (TransactionApi) core.transactionApi.get(), str);
    }

    @Override // app.factory.Factory
    public final ObjectFactory createFrom(Object obj) {
        // obj must be the String key or the cast throws. The result matches what findRequest gives
        // for the same key.
        String str = (String) obj;
        AppComponent core = (AppComponent) this.component.getModule();
        return new TransactionDetailRepository(core.createAppScope(), (TransactionApi) core.transactionApi.get(), str);
    }
}
