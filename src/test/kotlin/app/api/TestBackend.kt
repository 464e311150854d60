package app.api

import android.app.Application
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.json.ApiEnumAdapterFactory
import app.network.mapping.MessageIdReader
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.syletec.ladeapp.networking.adapter.ScalarAdapter
import de.syletec.ladeapp.networking.adapter.StandardAdapterFactory
import de.syletec.ladeapp.networking.adapter.WeekdayAdapter
import java.io.Closeable
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.backend.RunningBackend

/**
 * Test wiring: the backend stand-in, started in-process, and the app's API services pointed at it,
 * built the way app.di.ServiceProvider builds them (Moshi id 6, Retrofit through
 * ApiServiceFactoryBase). The OkHttp client adds the X-API-KEY and, after [login], the bearer token,
 * as the app's AuthInterceptor kinds 2 and 0 do. A JUnit rule (`@get:Rule val backend = TestBackend()`):
 * the stand-in stops after the test, or when [close]d earlier.
 */
class TestBackend : ExternalResource(), Closeable {
    val backend: RunningBackend = BackendStub.start()

    /** Sent as bearer token with every call while set. */
    @Volatile
    var accessToken: String? = null

    val moshi: Moshi = appMoshi()

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().header("X-API-KEY", backend.apiKey)
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }
        .build()

    val factory = ApiServiceFactoryBase(Provider { client }, moshi, MessageIdReader())

    inline fun <reified T> api(): T = factory.create(T::class.java, backend.baseUrl) as T

    /** Logs the seeded user in and keeps the access token; returns the refresh token. */
    fun login(): String {
        val body = """{"username":"${BackendStub.USER_EMAIL}","password":"${BackendStub.USER_PASSWORD}"}"""
        val request = Request.Builder()
            .url(backend.baseUrl + "api/v1/auth/login")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        val tokens = client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "login failed: ${response.code}" }
            val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            moshi.adapter<Map<String, Any?>>(type).fromJson(response.body!!.string())!!
        }
        accessToken = tokens["accessToken"] as String
        return tokens["refreshToken"] as String
    }

    override fun close() = backend.close()

    override fun after() = close()

    companion object {
        /** The app's Moshi, as ServiceProvider id 6 builds it (same adapters, same order). */
        fun appMoshi(): Moshi = Moshi.Builder()
            .add(StandardAdapterFactory(1))
            .add(ApiEnumAdapterFactory(1))
            .add(BigDecimal::class.java, ScalarAdapter(0))
            .add(UUID::class.java, ScalarAdapter(1))
            .add(WeekdayAdapter())
            .add(StandardAdapterFactory(2))
            .add(StandardAdapterFactory(0))
            .add(ApiEnumAdapterFactory.serializeNullFactory)
            .build()
    }
}

/**
 * Runs the main looper until [done] holds: answers of the stand-in arrive on OkHttp threads and
 * reach view-model coroutines only while the main looper runs.
 */
fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** What WorkManager hands a worker for one run: [input] and the number of earlier runs. */
fun workerParameters(input: Data, runAttemptCount: Int = 0): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
        executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, params: WorkerParameters) = null
        },
        { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
    )
}

/**
 * Starts Firebase with Crashlytics, which the workers report their failures to. Robolectric does not
 * merge the libraries' manifests, so their component registrars are declared here.
 */
fun initFirebase() {
    val context = ApplicationProvider.getApplicationContext<Application>()
    if (FirebaseApp.getApps(context).isNotEmpty()) return
    val registrars = Bundle()
    listOf(
        "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.FirebaseCommonKtxRegistrar",
    ).forEach { registrars.putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
    shadowOf(context.packageManager).addOrUpdateService(
        ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = context.packageName
            metaData = registrars
        },
    )
    FirebaseApp.initializeApp(
        context,
        FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build(),
    )
}
