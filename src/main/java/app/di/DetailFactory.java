/*
 * Builds a PricingDetailsRepo for a string key from the AppComponent3 coroutine scope and the
 * charge point pricing API. Each find call returns a new instance.
 */
package app.di;

import app.api3.ChargePointPricingApi;
import app.charging2.KeyFinder;
import pricing.PricingDetailsRepo;
import kotlinx.coroutines.CoroutineScope;

public final class DetailFactory implements KeyFinder {
    public final ServiceProvider component;

    public DetailFactory(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

    @Override // app.charging2.KeyFinder
    public final PricingDetailsRepo find(String str) {
        AppComponent3 owner = (AppComponent3) this.component.component;
        return new PricingDetailsRepo((CoroutineScope) owner.scope.get(), (ChargePointPricingApi) owner.chargePointPricingApi.get(), str);
    }
}
