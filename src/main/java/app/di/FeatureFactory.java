/*
 * Resolves a pair of strings to a new ChargePointPricingRepo. It uses a scope from createAppScope
 * and the pricing API of the component that getModule returns.
 */
package app.di;

import app.api3.ChargePointPricingApi;
import app.charging2.PairResolver;
import pricing.ChargePointPricingRepo;

public final class FeatureFactory implements PairResolver {
    public final ComponentProvider create;

    public FeatureFactory(ComponentProvider componentProvider) {
        this.create = componentProvider;
    }

    @Override // app.charging2.PairResolver
    public final ChargePointPricingRepo resolve(String str, String str2) {
        AppComponent core = (AppComponent) this.create.getModule();
        return new ChargePointPricingRepo(core.createAppScope(), (ChargePointPricingApi) core.chargePointPricingApi.get(), str, str2);
    }
}
