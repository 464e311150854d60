/*
 * Builds a ZallaRoDetailsRepository for a string key, taking the app scope, the ZallaRo API and
 * the user context from the AppComponent that ComponentProvider.getModule returns.
 */
package app.di;

import app.api3.ZallaRoApi;
import app.profile2.UserContext;
import app.zallaro.ZallaRoDetailsRepository;

public final class AccountFactory {
    public final ComponentProvider component;

    public AccountFactory(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    public final ZallaRoDetailsRepository create(String str) {
        // The cast throws ClassCastException if getModule returns any other type.
        AppComponent core = (AppComponent) this.component.getModule();
        return new ZallaRoDetailsRepository(core.createAppScope(), (ZallaRoApi) core.zallaRoApi.get(), str, (UserContext) core.zallaRoConfig.get());
    }
}
