/*
 * Acts as the application-wide dependency graph: each SupplierField is created once, when the
 * component is constructed, by handing the component itself and an integer to a StaticHelpers
 * factory (or, once, to ServiceProvider). The block of JvmField aliases then republishes those
 * same objects under the names that providers and factories read, so one object can sit behind
 * several names. Kotlin runs property initialisers in declaration order, so every alias must stay
 * below the supplier it copies; moved above it, the alias would hold null. The methods hand these
 * suppliers on to App, WorkManager, Hilt's retained and service builders, and the API and
 * repository consumers, reading only the Android context from dependencies directly.
 */
package app.di

import android.content.SharedPreferences
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import app.api.ApiServiceFactoryBase
import app.api3.AuthApi
import app.auth.InstallationIdStore
import app.auth.SessionManager
import app.auth.AccountRemovedReceiverInjector
import app.config.BackendUrls
import app.results.NavigatorRegistry
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions.checkNotNullFromProvides as requireNotNullValue
import de.syletec.ladeapp.application.App
import de.syletec.ladeapp.features.session.impl.SessionLogoutWorker
import de.syletec.ladeapp.features.user.impl.ProfileSyncWorker
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import de.syletec.ladeapp.features.zallaro.impl.unauth.StopZallaRoUnauthWorker
import injection.Supplier
import javax.inject.Provider
import modules.AppDependencies
import okhttp3.OkHttpClient
import tasks.TaskRepository
import user.Session

/**
 * Implements Hilt's entry-point interfaces so its component managers can ask this object for
 * activity-retained and service builders; dependencies is the only constructor input and supplies
 * the context used for the manifest key and the backend URLs.
 */
class AppComponent3(
    val dependencies: AppDependencies,
) : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    NavigatorRegistry,
    AccountRemovedReceiverInjector,
    GeneratedComponent {

    /**
     * Passed to every helper call so each supplier holds a reference back to this component; while
     * the constructor runs, any field declared further down still reads as null.
     */
    val self = this

    /**
     * The integer given to each helper matches the digits in the field name, but declaration order
     * does not follow the numbers (service5 comes before service4), so reorder these lines only
     * with the alias block below in mind.
     */
    val service2: Supplier = StaticHelpers.createObservable(self, 2)

    val service5: Supplier = StaticHelpers.createObservable(self, 5)

    val service4: Supplier = StaticHelpers.createObservable(self, 4)

    val service6: Supplier = StaticHelpers.createObservable(self, 6)

    val service3: Supplier = StaticHelpers.createCachedFlow(self, 3)

    val service7: Supplier = StaticHelpers.createCachedFlow(self, 7)

    val service8: Supplier = StaticHelpers.createObservable(self, 8)

    val service10: Supplier = StaticHelpers.createCachedFlow(self, 10)

    val service9: Supplier = StaticHelpers.createObservable(self, 9)

    val service14: Supplier = StaticHelpers.createObservable(self, 14)

    val service13: Supplier = StaticHelpers.createCachedFlow(self, 13)

    val service12: Supplier = StaticHelpers.createObservable(self, 12)

    /**
     * The only binding built by a constructor rather than a StaticHelpers call; it takes two
     * integers and the component, and it is published below as lazyDependencyProvider.
     */
    val serviceProvider: ServiceProvider = ServiceProvider(11, 1, self)

    val service1: Supplier = StaticHelpers.createObservable(self, 1)

    val service0: Supplier = StaticHelpers.createCachedFlow(self, 0)

    val service15: Supplier = StaticHelpers.createCachedFlow(self, 15)

    val service16: Supplier = StaticHelpers.createCachedFlow(self, 16)

    val service19: Supplier = StaticHelpers.createCachedFlow(self, 19)

    val service18: Supplier = StaticHelpers.createCachedFlow(self, 18)

    val service17: Supplier = StaticHelpers.createCachedFlow(self, 17)

    val service20: Supplier = StaticHelpers.createCachedFlow(self, 20)

    val service23: Supplier = StaticHelpers.createCachedFlow(self, 23)

    val service22: Supplier = StaticHelpers.createCachedFlow(self, 22)

    val service21: Supplier = StaticHelpers.createObservable(self, 21)

    val service25: Supplier = StaticHelpers.createObservable(self, 25)

    val service24: Supplier = StaticHelpers.createObservable(self, 24)

    val service28: Supplier = StaticHelpers.createCachedFlow(self, 28)

    val service27: Supplier = StaticHelpers.createCachedFlow(self, 27)

    val service26: Supplier = StaticHelpers.createObservable(self, 26)

    val service31: Supplier = StaticHelpers.createCachedFlow(self, 31)

    val service30: Supplier = StaticHelpers.createObservable(self, 30)

    val service32: Supplier = StaticHelpers.createObservable(self, 32)

    val service29: Supplier = StaticHelpers.createObservable(self, 29)

    val service35: Supplier = StaticHelpers.createCachedFlow(self, 35)

    val service34: Supplier = StaticHelpers.createCachedFlow(self, 34)

    val service37: Supplier = StaticHelpers.createCachedFlow(self, 37)

    val service36: Supplier = StaticHelpers.createCachedFlow(self, 36)

    val service33: Supplier = StaticHelpers.createObservable(self, 33)

    val service40: Supplier = StaticHelpers.createCachedFlow(self, 40)

    val service39: Supplier = StaticHelpers.createCachedFlow(self, 39)

    val service38: Supplier = StaticHelpers.createObservable(self, 38)

    val service42: Supplier = StaticHelpers.createObservable(self, 42)

    val service41: Supplier = StaticHelpers.createObservable(self, 41)

    val service44: Supplier = StaticHelpers.createCachedFlow(self, 44)

    val service43: Supplier = StaticHelpers.createObservable(self, 43)

    val service46: Supplier = StaticHelpers.createObservable(self, 46)

    val service45: Supplier = StaticHelpers.createObservable(self, 45)

    val service47: Supplier = StaticHelpers.createObservable(self, 47)

    val service49: Supplier = StaticHelpers.createCachedFlow(self, 49)

    val service48: Supplier = StaticHelpers.createObservable(self, 48)

    val service50: Supplier = StaticHelpers.createCachedFlow(self, 50)

    val service52: Supplier = StaticHelpers.createCachedFlow(self, 52)

    val service54: Supplier = StaticHelpers.createCachedFlow(self, 54)

    val service53: Supplier = StaticHelpers.createCachedFlow(self, 53)

    val service51: Supplier = StaticHelpers.createObservable(self, 51)

    val service56: Supplier = StaticHelpers.createCachedFlow(self, 56)

    val service55: Supplier = StaticHelpers.createObservable(self, 55)

    val service57: Supplier = StaticHelpers.createObservable(self, 57)

    val service58: Supplier = StaticHelpers.createObservable(self, 58)

    val service59: Supplier = StaticHelpers.createCachedFlow(self, 59)

    val service61: Supplier = StaticHelpers.createCachedFlow(self, 61)

    val service62: Supplier = StaticHelpers.createCachedFlow(self, 62)

    val service60: Supplier = StaticHelpers.createObservable(self, 60)

    val service65: Supplier = StaticHelpers.createCachedFlow(self, 65)

    val service64: Supplier = StaticHelpers.createCachedFlow(self, 64)

    val service63: Supplier = StaticHelpers.createObservable(self, 63)

    val service67: Supplier = StaticHelpers.createCachedFlow(self, 67)

    val service66: Supplier = StaticHelpers.createObservable(self, 66)

    val service68: Supplier = StaticHelpers.createObservable(self, 68)

    val service71: Supplier = StaticHelpers.createCachedFlow(self, 71)

    val service70: Supplier = StaticHelpers.createCachedFlow(self, 70)

    val service69: Supplier = StaticHelpers.createObservable(self, 69)

    val service73: Supplier = StaticHelpers.createCachedFlow(self, 73)

    val service72: Supplier = StaticHelpers.createObservable(self, 72)

    val service76: Supplier = StaticHelpers.createObservable(self, 76)

    // The bindings under the names the providers and factories read them by.
    @JvmField val session = service1
    /**
     * The as-cast checks only that the supplier is a Provider; the SessionManager type argument is
     * not checked, so a wrong element type only surfaces as a ClassCastException where the value
     * from get() is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val sessionManagerProvider = service1 as Provider<SessionManager>
    /**
     * Both accountTokenFetcher names refer to the same object, as do the other pairs and groups
     * below; state held by one name is visible through all of them.
     */
    @JvmField val accountTokenFetcher = service2
    @JvmField val accountTokenFetcherProvider = service2
    @JvmField val apiServiceFactoryProvider = service3
    @Suppress("UNCHECKED_CAST")
    @JvmField val okHttpClientProvider = service4 as Provider<OkHttpClient>
    @JvmField val httpClient = service4
    @JvmField val msgIdReaderProvider = service5
    @JvmField val messageIdReader = service5
    @JvmField val moshiProvider = service6
    @JvmField val moshi = service6
    @JvmField val userApiProvider = service7
    @JvmField val accountSessionProvider = service8
    /**
     * Five names share service9, so code reading coroutineScope, scope or either provider name
     * gets the same supplier and so the same scope object.
     */
    @JvmField val coroutineScopeProvider = service9
    @JvmField val appCoroutineScopeProvider = service9
    @JvmField val coroutineScope = service9
    @JvmField val scope = service9
    @JvmField val scopeProvider = service9
    @JvmField val mainDispatcherProvider = service10
    @JvmField val lazyDependencyProvider = serviceProvider
    @JvmField val entryLookupProvider = service12
    @JvmField val entryLookup = service12
    @JvmField val filterEntryFactoryProvider = service13
    @JvmField val filterDatabaseProvider = service14
    @JvmField val zallaRoStore = service18
    @JvmField val zallaRoApiProvider = service19
    @JvmField val zallaRoApi = service19
    @Suppress("UNCHECKED_CAST")
    @JvmField val sharedPreferencesProvider = service20 as Provider<SharedPreferences>
    @JvmField val offerRepositoryProvider = service21
    @JvmField val sessionFactoryProvider = service22
    @JvmField val pelraDorApi = service23
    @JvmField val invoiceRepository = service24
    @JvmField val invoiceAddressDatabaseProvider = service25
    @JvmField val themeStateHolder = service26
    @JvmField val themeSettingsProvider = service27
    @JvmField val themeSharedPreferencesProvider = service28
    @JvmField val reviewPromptPolicy = service29
    @JvmField val reviewStorageProvider = service30
    @JvmField val reviewPreferencesProvider = service31
    @JvmField val reviewTriggerProvider = service32
    @JvmField val adhocChargeStarter = service33
    @JvmField val installationPreferencesProvider = service35
    @JvmField val zallaRoPreferencesProvider = service36
    @JvmField val adhocPreferencesProvider = service37
    @JvmField val nameResolver = service38
    @JvmField val workerFactoryProvider = service39
    @JvmField val chargeStationApiProvider = service40
    @JvmField val chargeStationApi = service40
    @JvmField val contractRepository = service41
    @JvmField val paymentInfoDatabaseProvider = service42
    @JvmField val providerRepositoryProvider = service43
    @JvmField val configFactoryProvider = service44
    @JvmField val favoritesRepository = service45
    @JvmField val favoritesDatabaseProvider = service46
    @JvmField val stationRepository = service47
    @JvmField val forceUpdateChecker = service48
    @JvmField val versionServiceProvider = service49
    @JvmField val preferences = service50
    @JvmField val initialPositionProvider = service51
    @JvmField val introPreferencesSourceProvider = service52
    @JvmField val mapPositionPreferencesProvider = service53
    @JvmField val locationPreferencesProvider = service54
    @JvmField val userPositionFlow = service55
    @JvmField val locationSourceProvider = service56
    @JvmField val zallaRoListSource = service57
    @JvmField val lastViewedRepository = service58
    @JvmField val contractApi = service59
    @JvmField val operatorServices = service60
    @JvmField val operatorApiProvider = service61
    @JvmField val moduleHolderProvider = service62
    @JvmField val keyFinder = service63
    @JvmField val detailFactoryProvider = service64
    @JvmField val chargePointPricingApi = service65
    @JvmField val apiServiceHolder = service66
    @JvmField val providerApiProvider = service67
    @JvmField val chargeStationSource = service68
    @JvmField val requestFactory = service69
    @JvmField val pairFactoryProvider = service70
    @JvmField val transactionApi = service71
    @JvmField val appUpdater = service72
    @JvmField val ioDispatcherProvider = service73
    @JvmField val firebaseTokenServiceProvider = service76

    /**
     * Hilt's App_GeneratedInjector: fills the fields App reads in onCreate.
     */
    fun injectApp(app: App) {
        // Wraps the worker-name map from workerFactories into the worker factory that App keeps in
        // workerRegistry.
        app.workerRegistry = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories())
        // App receives the Provider, not a client, so the OkHttpClient is only obtained when App
        // calls get() on it.
        app.okHttpClient = okHttpClientProvider
        // Resolved eagerly at injection time; mapsKey queries the package manager on every call,
        // so this value is a snapshot taken when App is injected.
        app.mapsKey = mapsKey()
    }

    /**
     * The assisted factories of the app's workers, keyed by worker class name; WorkManager creates
     * workers through the HiltWorkerFactory built from this map.
     */
    @Suppress("UNCHECKED_CAST")
    fun workerFactories(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> = mapOf(
        SessionLogoutWorker::class.java.name to service0,
        ProfileSyncWorker::class.java.name to service15,
        StopZallaRoAuthWorker::class.java.name to service16,
        StopZallaRoUnauthWorker::class.java.name to service17,
    ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>

    /**
     * The Maps key of the manifest, which Places is initialised with; empty when it is not set.
     */
    fun mapsKey(): String {
        // The only input taken from dependencies here; the package name read from it selects this
        // app's own manifest entry.
        val context = dependencies.context
        // GET_META_DATA is needed because without that flag the returned ApplicationInfo.metaData
        // is null and the key could never be found.
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData
        // The safe call covers a manifest with no meta-data at all; getString also yields null
        // when the entry is missing or not a string, and orEmpty turns both cases into "".
        return metaData?.getString("com.google.android.geo.API_KEY").orEmpty()
    }

    /**
     * Base address of the payment pages (the credit-card check), on the backend host.
     */
    fun paymentApiUrl(): String = BackendUrls.backendUrl(dependencies.context) + "ladeapp-api"

    /**
     * Creates a new builder on each call and gives it this component, so retained components built
     * from it draw on the same suppliers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    /**
     * As with the retained builder, a fresh builder per call that shares this component's
     * bindings.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilderImpl(this)

    // Builds the API from the factory registered under "apiServiceFactory".
    fun authApi(): AuthApi {
        // The supplier behind service3 must yield an ApiServiceFactoryBase, or this cast throws
        // ClassCastException; the resolved service is then cast to AuthApi the same way.
        val resolve = StaticHelpers.resolveService(
            self,
            service3.get() as ApiServiceFactoryBase, 
            "apiServiceFactory",
            AuthApi::class.java
        ) as AuthApi
        requireNotNullValue(resolve)
        return resolve
    }

    /** What the account authenticator fetches tokens with (ValueHolder kind 26). */
    fun authenticatorDependency(): AuthApi = authApi()

    /**
     * Builds a new TaskRepository on every call, but each one gets whatever store service34
     * supplies.
     */
    fun createTaskRepository(): TaskRepository {
        // The cast requires service34 to yield an InstallationIdStore; a different type throws
        // ClassCastException here and not at construction.
        return TaskRepository(service34.get() as InstallationIdStore)
    }

    fun getBaseUrl(): String {
        // Plain string concatenation: for a backend URL B the result is B followed by client-api/,
        // so B must end in a path separator for the segment to come out right. Unlike
        // paymentApiUrl, this result ends in a slash.
        val resolve = BackendUrls.backendUrl(dependencies.context) + "client-api/"
        requireNotNullValue(resolve)
        return resolve
    }

    /**
     * Reads the user scope through the session binding, so the returned graph reflects whatever
     * state the session manager holds at the moment of the call.
     */
    fun getAuthState(): AppComponent {
        // The same object that sessionManagerProvider exposes, fetched here through the raw
        // service1 supplier.
        val session = service1.get() as Session
        // Two casts are chained: the supplied value must be both a Session and a SessionManager,
        // otherwise a ClassCastException is thrown before getUserScope runs.
        return (session as SessionManager).getUserScope()
    }
}
