package app.di;

import app.auth.AuthProvider;

/**
 * Holds only the app component; it adds no members of its own.
 */
public final class ComponentWrapper implements t8.a_2, AuthProvider {
    public final AppComponent3 component;

    public ComponentWrapper(AppComponent3 appComponent3) {
        this.component = appComponent3;
    }
}
