/*
 * Builds an InvoiceRepository for a string key. The key is the first constructor argument, ahead
 * of the scope from createAppScope and the invoice API.
 */
package app.di;

import app.api3.InvoiceApi;
import app.billing.InvoiceRepository;
import app.request.ResourceLookup;

public final class ProfileFactory implements ResourceLookup {
    public final ComponentProvider component;

    public ProfileFactory(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    @Override // app.request.ResourceLookup
    public final InvoiceRepository findResource(String str) {
        AppComponent core = (AppComponent) this.component.getModule();
        return new InvoiceRepository(str, core.createAppScope(), (InvoiceApi) core.invoiceApi.get());
    }
}
