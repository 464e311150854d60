package de.syletec.ladeapp.application

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import util.AppContextHolder

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider, SingletonImageLoader.Factory {

    @Inject
    lateinit var workerRegistry: HiltWorkerFactory

    @Inject
    lateinit var okHttpClient: Provider<OkHttpClient>

    @Inject
    lateinit var mapsKey: String

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerRegistry)
            .build()

    /**
     * Builds the app-wide Coil image loader.
     * Network images are fetched through the injected OkHttp client and cross-faded over 200 ms.
     * @param context The context used to build the image loader.
     * @return The configured [ImageLoader].
     */
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // The Provider is passed as a function, so the OkHttp client is obtained when Coil
                // fetches, not when the loader is built.
                add(OkHttpNetworkFetcherFactory(callFactory = okHttpClient::get))
            }
            .crossfade(200)
            .build()
    }

    /**
     * Hilt injects the lateinit fields during super.onCreate(), so workerRegistry and mapsKey must
     * not be read before this call.
     */
    override fun onCreate() {
        super.onCreate()

        // Returns the default app when FirebaseInitProvider already made it; a host that runs no
        // providers (Robolectric) gets it here.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("package_name", packageName)
        }

        AppContextHolder.appContext = applicationContext

        // Runs at startup so Places is initialised before any screen uses it.
        Places.initializeWithNewPlacesApiEnabled(this, mapsKey)
    }
}
