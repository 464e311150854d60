package app.di;

import dagger.hilt.internal.GeneratedComponent;

import de.syletec.ladeapp.features.user.impl.ProfileSyncEntryPoint;

/**
 * Base of the user component: a generated component, so EntryPoints.get finds it when handed the
 * user scope of the session, and the entry point of the profile sync worker.
 */
public abstract class AppComponent2 implements GeneratedComponent, ProfileSyncEntryPoint {
}
