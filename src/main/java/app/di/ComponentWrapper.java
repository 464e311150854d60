/*
 * A service component tied to the app component AppComponent3. It also stands as an AuthProvider
 * but declares no methods itself.
 */
package app.di;

import app.auth.AuthProvider;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ComponentWrapper implements ServiceComponent, GeneratedComponent, AuthProvider {
    public final AppComponent3 component;

    public ComponentWrapper(AppComponent3 appComponent3) {
        this.component = appComponent3;
    }
}
