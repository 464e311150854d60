package app.di

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import de.syletec.ladeapp.features.session.impl.SessionLogoutWorker
import de.syletec.ladeapp.features.user.impl.ProfileSyncWorker
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import de.syletec.ladeapp.features.zallaro.impl.unauth.StopZallaRoUnauthWorker
import app.api3.ZallaRoApi as ChargeProcessRepository
import user.Session as UserSession

/**
 * The assisted factories of the app's workers (the XWorker_AssistedFactory classes Hilt
 * generates), chosen by [kind]: 0 SessionLogoutWorker, 1 ProfileSyncWorker, 2 StopZallaRoAuthWorker,
 * 3 StopZallaRoUnauthWorker. WorkManager passes the context and parameters, the app component the
 * rest.
 */
class ProviderBackedFactory(
    val provider: ServiceProvider,
    val kind: Int,
) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        val component = provider.component as AppComponent3
        return when (kind) {
            0 -> SessionLogoutWorker(component.authApi(), context, parameters)
            1 -> ProfileSyncWorker(component.session.get() as UserSession, context, parameters)
            2 -> StopZallaRoAuthWorker(component.session.get() as UserSession, context, parameters)
            else -> StopZallaRoUnauthWorker(component.zallaRoApi.get() as ChargeProcessRepository, context, parameters)
        }
    }
}
