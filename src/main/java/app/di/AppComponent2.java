package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the user component: a generated component, so EntryPoints.get finds it when handed the
 * user scope of the session.
 */
public abstract class AppComponent2 implements GeneratedComponent {
}
