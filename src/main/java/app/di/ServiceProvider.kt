/*
 * Builds the objects that the app's dependency graph hands out, picking one recipe by the numeric
 * id and variant given at construction. Each recipe gets its inputs from the provider fields and
 * methods of the held component, casts them, and passes them to a constructor. The network pieces
 * form a chain: a message-id reader and two interceptors make up the HTTP client, and the API
 * service factory takes the component's client provider, Moshi and reader to produce each REST
 * interface built here. Room databases and shared-preference files are opened by fixed file names
 * and passed to the repositories and settings objects built on them.
 */
package app.di

import activity.AppComponent
import de.syletec.ladeapp.networking.adapter.StandardAdapterFactory
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import app.api.ApiServiceHolder
import app.api3.ChargePointPricingApi
import app.api3.ZallaRoApi
import app.api3.ChargeStationApi
import app.api3.ContractApi
import app.api3.PelraDorApi
import app.api3.OperatorApi
import app.api3.ProviderApi
import app.api3.TransactionApi
import app.auth.AccountSession
import app.auth.AccountTokenFetcher
import app.auth.AuthInterceptor
import app.auth.InstallationIdStore
import app.auth.SessionManager
import app.auth.UserApi
import app.cards.ui.ResultNavigator
import app.fenrelio.EntryLookup
import app.elvano.AdhocChargeStarter
import app.elvano.ZallaRoListRepository
import app.elvano.ZallaRoPreferences
import app.chargestation.ChargeStationRepository
import app.contractapi.ContractRepository
import app.favorites.FavoritesRepository
import app.favorites.LastViewedRepository
import app.filter.repository.FilterRepositoryFactoryImpl
import app.forceupdate.ui.AppUpdater
import app.invoice2.InvoiceRepository
import app.json.ApiEnumAdapterFactory
import app.location.InitialMapPositionProvider
import app.location.IntroPreferencesSource
import app.location.LocationSource
import app.location.MapPositionPreferences
import app.location.UserPositionFlow
import app.operators.OperatorServices
import app.review.ReviewPromptPolicy
import app.review.ReviewStorage
import app.review.ReviewTrigger
import scanner.ScannerResultHandler
import app.theme.settings.ThemeSettings
import app.theme.settings.ThemeStateHolder
import app.transaction.TransactionRepositoryFactory
import androidx.room.Room
import app.config.BackendUrls
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions as NullChecks
import app.version.ForceUpdateChecker
import app.version.VersionService
import cache.HttpCacheFactory
import pricing.ChargePointRepoFactory
import pricing.StationRepositoryProvider
import pelrador.PelraDorRepositoryCache
import pelrador.ProviderRepositoryCache
import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase
import de.syletec.ladeapp.features.invoiceaddress.impl.database.InvoiceAddressDatabase
import de.syletec.ladeapp.features.payment.impl.database.PaymentInfoDatabase
import de.syletec.ladeapp.networking.adapter.WeekdayAdapter
import app.scanner.ScanResultHandler as DestinationNavigator
import filter.FilterSource
import app.filter.FilterDaoAdapter
import app.remoteconfig.RemoteFlagSource as FilterOption
import firebasetoken.FirebaseTokenService
import okhttp3.OkHttpClient.Builder
import injection.DoubleCheckProvider
import injection.Supplier
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.navigation.NavController
import app.api.ApiServiceFactoryBase
import app.network.mapping.MessageIdReader
import de.syletec.ladeapp.networking.adapter.ScalarAdapter
import stations.repository.StationRepository
import java.math.BigDecimal
import java.util.Objects
import java.util.UUID

/**
 * Creates the bindings of the app components by [id]. A [variant] of 0 serves the component
 * holding the navigation controller, any other value the singleton component.
 */
class ServiceProvider(
    @JvmField val id: Int,
    @JvmField val variant: Int,
    @JvmField val component: Any,
) : Supplier {
    /**
     * The branches return unrelated types behind Any, and every dependency comes out of a provider
     * as an untyped value that must be cast. get() keeps no cache of its own, so each call runs
     * the chosen recipe again and builds a new object for every constructor-based id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any =
        when (variant) {
            // The controller is read and cast before the id is examined. So even an unknown id
            // first needs an AppComponent holding a NavController, and a wrong component fails
            // with ClassCastException before the AssertionError can be thrown.
            0 -> {
                val navController = (component as AppComponent).navController as NavController
                // All three navigators built here receive the same controller instance read above.
                when (id) {
                    0 -> ScannerResultHandler(navController)
                    1 -> ResultNavigator(navController)
                    2 -> DestinationNavigator(navController)
                    else -> throw AssertionError(id)
                }
            }
            else ->
                when (id) {
                    // The second argument sets the four ProviderBackedFactory ids apart: it is 0
                    // here and 1, 2 and 3 for ids 15, 16 and 17. Each of them also gets this
                    // supplier, together with its component.
                    0 -> ProviderBackedFactory(this, 0)
                    1 -> {
                        val appComponent = component as AppComponent3
                        // The context from the component's dependencies is unwrapped to its
                        // Application.
                        val application = Contexts.getApplication(appComponent.dependencies.context)
                        // Fails with NullPointerException here if no Application was found, before
                        // any other dependency is requested.
                        NullChecks.checkNotNull(application)
                        // These get() calls build or fetch the token fetcher, user API, account
                        // session and scope right away, in this order, while the SessionManager is
                        // being constructed.
                        val accountTokenFetcher = appComponent.accountTokenFetcherProvider.get() as AccountTokenFetcher
                        // The auth API comes from a method on the component, not from one of its
                        // provider fields.
                        val authApi = appComponent.authApi()
                        val userApi = appComponent.userApiProvider.get() as UserApi
                        val accountSession = appComponent.accountSessionProvider.get() as AccountSession
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val lazyDependencyProvider = appComponent.lazyDependencyProvider
                        // Objects.requireNonNull fails at once if the component has no such
                        // provider. The provider is wrapped rather than called, so nothing is
                        // requested from it at this point.
                        val lazyDependency = DoubleCheckProvider(Objects.requireNonNull(lazyDependencyProvider))
                        SessionManager(
                            application,
                            accountTokenFetcher,
                            authApi,
                            userApi,
                            accountSession,
                            coroutineScope,
                            lazyDependency,
                        )
                    }
                    2 -> {
                        // This recipe needs the real Application context, because it reads the
                        // installed package's own manifest.
                        val context: Context = Contexts.getApplication((component as AppComponent3).dependencies.context)
                        NullChecks.checkNotNull(context)
                        val packageManager = context.packageManager
                        val packageName = context.packageName
                        try {
                            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled.
                            // The account type is read from the manifest entry named
                            // oauth-account.type.
                            val accountType = packageManager
                                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                                .metaData
                                .getString("oauth-account.type")
                            // Without this check a missing entry would surface only later, inside
                            // the account manager calls. Here it fails as soon as the fetcher is
                            // built.
                            if (accountType == null) {
                                // %1$s is used twice, so the key name appears both at the start of
                                // the message and inside the sample meta-data tag, and only one
                                // format argument is needed.
                                val message = String.format(
                                    "`%1\$s` is not set in your manifest. Please add <meta-data android:name=\"%1\$s\" android:value=\"your.account.type\" /> to your manifest or use the constructor.",
                                    "oauth-account.type",
                                )
                                // This exception is not a NameNotFoundException, so the catch
                                // below lets it through and it reaches the caller of get()
                                // unchanged.
                                throw IllegalArgumentException(message)
                            }
                            // The fetcher is bound to the system AccountManager for this context
                            // and to the single account type read above.
                            val accountManager = AccountManager.get(context)
                            AccountTokenFetcher(accountType, accountManager)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // Looking up the app's own package name should always resolve. The
                            // checked exception is rethrown as an unchecked one, with the original
                            // kept as its cause.
                            throw IllegalStateException("application doesn't exist?!", e)
                        }
                    }
                    3 -> {
                        val appComponent = component as AppComponent3
                        // Only the client provider is passed and its get() is not called here, so
                        // the HTTP client is not built by this recipe. Moshi and the reader are
                        // resolved right away.
                        val okHttpClientProvider = appComponent.okHttpClientProvider
                        val moshi = appComponent.moshiProvider.get() as Moshi
                        val messageIdReader = appComponent.msgIdReaderProvider.get() as MessageIdReader
                        ApiServiceFactoryBase(okHttpClientProvider, moshi, messageIdReader)
                    }
                    4 -> {
                        val appComponent = component as AppComponent3
                        val application = Contexts.getApplication(appComponent.dependencies.context)
                        NullChecks.checkNotNull(application)
                        // Only the OS parts vary. For example, release "14" with SDK 34 gives the
                        // middle part "(Android; 14; 34)" between the fixed app token and the
                        // fixed version suffix.
                        val userAgent = "org.example.chargeapp/202504663 (Android; " + Build.VERSION.RELEASE + "; " +
                            Build.VERSION.SDK_INT + ") Version/3.2.4"
                        // Despite its type name, this instance is built with the user-agent string
                        // and is kept apart from the one-argument instance below.
                        val userAgentInterceptor = AuthInterceptor(application, userAgent)
                        // The Application is looked up a second time for the second interceptor.
                        // The null check that follows applies the same rule as the first lookup.
                        val secondApplication = Contexts.getApplication(appComponent.dependencies.context)
                        NullChecks.checkNotNull(secondApplication)
                        val authInterceptor = AuthInterceptor(secondApplication)
                        val messageIdReader = appComponent.msgIdReaderProvider.get() as MessageIdReader
                        val builder = Builder()
                        // OkHttp runs application interceptors in the order they are added. The
                        // user-agent instance therefore sees each request before the auth instance
                        // does, and sees each response after it.
                        builder.addInterceptor(userAgentInterceptor)
                        builder.addInterceptor(authInterceptor)
                        // The reader is not an interceptor. It is registered as the event
                        // listener, so it is told about the call's lifecycle events instead of
                        // changing requests.
                        builder.eventListener(messageIdReader)
                        // Returns an OkHttpClient with its own connection pool and dispatcher for
                        // each call of this recipe.
                        builder.build()
                    }
                    // Has no dependencies. The client recipe and the API service factory recipe
                    // both take it through the component's msgIdReaderProvider.
                    5 -> MessageIdReader()
                    6 -> {
                        val primaryFactory = StandardAdapterFactory(1)
                        // Two ScalarAdapter instances are built from the same class with different
                        // arguments. The one made with 0 is registered for BigDecimal and the one
                        // made with 1 for UUID below.
                        val bigDecimalAdapter = ScalarAdapter(0)
                        val weekdayAdapter = WeekdayAdapter()
                        val uuidAdapter = ScalarAdapter(1)
                        val secondaryFactory = StandardAdapterFactory(2)
                        val builder = Moshi.Builder()
                        // Moshi asks the registered factories in the order they were added and
                        // uses the first one that returns an adapter. This factory therefore takes
                        // precedence over every later entry for the types it handles.
                        builder.add(primaryFactory)
                        builder.add(ApiEnumAdapterFactory(1))
                        // add(Type, JsonAdapter) matches only exactly BigDecimal. It is reached
                        // only if the two factories before it return no adapter for that type.
                        builder.add(BigDecimal::class.java, bigDecimalAdapter)
                        builder.add(UUID::class.java, uuidAdapter)
                        // The weekday adapter's @ToJson and @FromJson methods are added after the first
                        // factory, the enum factory and the BigDecimal and UUID adapters, and before the
                        // remaining factories. The null-serializing enum factory is added last. Each entry
                        // is added behind the ones before it, so keep this order when inserting new entries.
                        builder.add(weekdayAdapter)
                        // Factories added after the weekday adapter are asked only for types that
                        // no earlier entry claimed.
                        builder.add(secondaryFactory)
                        builder.add(StandardAdapterFactory(0))
                        builder.add(ApiEnumAdapterFactory.serializeNullFactory)
                        // Moshi's built-in adapters for primitives, strings and collections come
                        // after all of the entries added above.
                        builder.build()
                    }
                    7 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Each API interface is resolved the same way, from the component, the
                        // service factory, the literal name "apiServiceFactory" and the interface
                        // class. The result is cast to the requested interface.
                        val userApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            UserApi::class.java,
                        ) as UserApi
                        // The cast above already rejects null, so this check repeats that
                        // guarantee for the returned UserApi.
                        NullChecks.checkNotNull(userApi)
                        userApi
                    }
                    8 -> {
                        val appComponent = component as AppComponent3
                        // The number 7 given to the handle is the id under which this switch
                        // builds the UserApi.
                        val handle = ComponentHandle(appComponent, 7)
                        AccountSession(handle)
                    }
                    9 -> {
                        val appComponent = component as AppComponent3
                        val dispatcher = appComponent.mainDispatcherProvider.get() as CoroutineDispatcher
                        // With SupervisorJob, one failing child coroutine does not cancel the
                        // scope or its siblings. Each call of this recipe creates a new job, so
                        // scopes from separate calls do not cancel each other.
                        CoroutineScope(SupervisorJob() + dispatcher)
                    }
                    10 -> {
                        // Main.immediate runs work straight away when the caller is already on the
                        // main thread, instead of posting it to the message queue.
                        val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
                        NullChecks.checkNotNull(dispatcher)
                        dispatcher
                    }
                    11 -> {
                        val appComponent = component as AppComponent3
                        val context = appComponent.dependencies.context
                        // The context-based source is built from the raw dependency context, not
                        // the unwrapped Application.
                        val filterOption = FilterOption(12)
                        val contextSource = FilterSource(context, filterOption)
                        val entryLookup = appComponent.entryLookupProvider.get() as EntryLookup
                        // setOf keeps insertion order when iterating, so the context-based source
                        // comes first. If the two sources were equal, the set would hold only one
                        // of them.
                        setOf(contextSource, FilterSource(entryLookup))
                    }
                    12 -> {
                        // The repository factory receives its entry factory through the component
                        // provider. Id 13 is where this switch builds a FilterEntryFactory.
                        val filterEntryFactory = (component as AppComponent3).filterEntryFactoryProvider.get() as FilterEntryFactory
                        FilterRepositoryFactoryImpl(filterEntryFactory)
                    }
                    13 -> FilterEntryFactory(this)
                    14 -> {
                        val appComponent = component as AppComponent3
                        val context = appComponent.dependencies.context
                        val moshi = appComponent.moshiProvider.get() as Moshi
                        val filterDaoAdapter = FilterDaoAdapter(moshi)
                        // Opens the Room database stored in the file database_filter.
                        val roomBuilder = Room.databaseBuilder(context, FilterDatabase::class.java, "database_filter")
                        // The converter is a pre-built instance that carries the shared Moshi, so
                        // Room uses this object instead of creating its own converter.
                        roomBuilder.addTypeConverter(filterDaoAdapter)
                        // Each call opens a new RoomDatabase object on the same file. Whether a
                        // single instance is shared therefore depends on how this id's provider is
                        // wrapped.
                        roomBuilder.build() as FilterDatabase
                    }
                    15 -> ProviderBackedFactory(this, 1)
                    16 -> ProviderBackedFactory(this, 2)
                    17 -> ProviderBackedFactory(this, 3)
                    // Like the other factories that take this supplier, it is handed this provider
                    // object together with its id, variant and component.
                    18 -> ApplicationScopedFactory(this)
                    19 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves the ZallaRoApi interface. The AdhocChargeStarter and
                        // ZallaRoListRepository recipes later take it through zallaRoApiProvider.
                        val zallaRoApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            ZallaRoApi::class.java,
                        ) as ZallaRoApi
                        NullChecks.checkNotNull(zallaRoApi)
                        zallaRoApi
                    }
                    // MODE_PRIVATE restricts the file to this app. Android returns the same
                    // SharedPreferences object for a given name within the process, whichever
                    // recipe opens it.
                    20 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("migration", Context.MODE_PRIVATE)
                    21 -> {
                        val sessionFactory = (component as AppComponent3).sessionFactoryProvider.get() as SessionFactory
                        // The repository cache is given a SessionFactory. Id 22 is the recipe in
                        // this switch that builds a SessionFactory.
                        PelraDorRepositoryCache(sessionFactory)
                    }
                    22 -> SessionFactory(this)
                    23 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves PelraDorApi in the same way as the other API interfaces.
                        val pelraDorApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            PelraDorApi::class.java,
                        ) as PelraDorApi
                        NullChecks.checkNotNull(pelraDorApi)
                        pelraDorApi
                    }
                    24 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val database = appComponent.invoiceAddressDatabaseProvider.get() as InvoiceAddressDatabase
                        // The DAO is taken from the database object and checked before the
                        // repository receives it.
                        val invoiceAddressDao = database.invoiceAddressDao()
                        NullChecks.checkNotNull(invoiceAddressDao)
                        // The repository works in the shared application coroutine scope, not in a
                        // scope of its own.
                        InvoiceRepository(coroutineScope, invoiceAddressDao)
                    }
                    // A plain Room database with no added type converters, stored in the file
                    // database_invoice_address.
                    25 ->
                        Room
                            .databaseBuilder(
                                (component as AppComponent3).dependencies.context,
                                InvoiceAddressDatabase::class.java,
                                "database_invoice_address",
                            ).build() as InvoiceAddressDatabase
                    26 -> {
                        val themeSettings = (component as AppComponent3).themeSettingsProvider.get() as ThemeSettings
                        // Ids 26 to 28 build a state holder, the settings it reads and a
                        // preferences file named theme. The links between them are made through
                        // component providers.
                        ThemeStateHolder(themeSettings)
                    }
                    27 -> {
                        val preferences = (component as AppComponent3).themeSharedPreferencesProvider.get() as SharedPreferences
                        ThemeSettings(preferences)
                    }
                    28 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("theme", Context.MODE_PRIVATE)
                    29 -> {
                        val appComponent = component as AppComponent3
                        val reviewStorage = appComponent.reviewStorageProvider.get() as ReviewStorage
                        val reviewTrigger = appComponent.reviewTriggerProvider.get() as ReviewTrigger
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        // The policy combines the stored review state, the trigger and the shared
                        // coroutine scope. Those three are built under ids 30, 32 and 9.
                        ReviewPromptPolicy(reviewStorage, reviewTrigger, coroutineScope)
                    }
                    30 -> {
                        val preferences = (component as AppComponent3).reviewPreferencesProvider.get() as SharedPreferences
                        // Review state is kept in the preferences file app_review, which id 31
                        // opens.
                        ReviewStorage(preferences)
                    }
                    31 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("app_review", Context.MODE_PRIVATE)
                    32 -> {
                        val application = Contexts.getApplication((component as AppComponent3).dependencies.context)
                        NullChecks.checkNotNull(application)
                        // The trigger needs the Application itself, which is checked for null
                        // first.
                        ReviewTrigger(application)
                    }
                    33 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val zallaRoApi = appComponent.zallaRoApiProvider.get() as ZallaRoApi
                        // The task repository comes from a method on the component rather than a
                        // provider field, so whether it is shared depends on that method.
                        val taskRepository = appComponent.createTaskRepository()
                        val zallaRoPreferences =
                            appComponent.zallaRoPreferencesProvider.get() as ZallaRoPreferences
                        // The starter's state lives in the preferences opened under
                        // pref_adhoc_charge_process_id, through ZallaRoPreferences.
                        AdhocChargeStarter(coroutineScope, zallaRoApi, taskRepository, zallaRoPreferences)
                    }
                    34 -> {
                        val appComponent = component as AppComponent3
                        val application = Contexts.getApplication(appComponent.dependencies.context)
                        NullChecks.checkNotNull(application)
                        val preferences = appComponent.installationPreferencesProvider.get() as SharedPreferences
                        // The installation id store gets both the Application and the
                        // pref_installation_id preferences that id 35 opens.
                        InstallationIdStore(application, preferences)
                    }
                    35 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE)
                    36 -> {
                        val preferences = (component as AppComponent3).adhocPreferencesProvider.get() as SharedPreferences
                        ZallaRoPreferences(preferences)
                    }
                    37 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("pref_adhoc_charge_process_id", Context.MODE_PRIVATE)
                    38 -> {
                        val workerFactory = (component as AppComponent3).workerFactoryProvider.get() as WorkerFactory
                        // The repository provider receives a WorkerFactory. Id 39 is where this
                        // switch builds a WorkerFactory.
                        StationRepositoryProvider(workerFactory)
                    }
                    39 -> WorkerFactory(this)
                    40 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves ChargeStationApi. Both station repositories built later take it
                        // through chargeStationApiProvider.
                        val chargeStationApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            ChargeStationApi::class.java,
                        ) as ChargeStationApi
                        NullChecks.checkNotNull(chargeStationApi)
                        chargeStationApi
                    }
                    41 -> {
                        val database = (component as AppComponent3).paymentInfoDatabaseProvider.get() as PaymentInfoDatabase
                        val paymentInfoDao = database.paymentInfoDao()
                        NullChecks.checkNotNull(paymentInfoDao)
                        // The contract repository sees only the payment-info DAO, not the database
                        // object.
                        ContractRepository(paymentInfoDao)
                    }
                    // Payment info is stored in the file database_recurring_payments, which does
                    // not match the database class name.
                    42 ->
                        Room
                            .databaseBuilder(
                                (component as AppComponent3).dependencies.context,
                                PaymentInfoDatabase::class.java,
                                "database_recurring_payments",
                            ).build() as PaymentInfoDatabase
                    43 -> {
                        val configFactory = (component as AppComponent3).configFactoryProvider.get() as ConfigFactory
                        // The provider repository cache receives a ConfigFactory. Id 44 is where
                        // this switch builds a ConfigFactory.
                        ProviderRepositoryCache(configFactory)
                    }
                    44 -> ConfigFactory(this)
                    45 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        // The favourites and last-viewed repositories both read from
                        // favoritesDatabaseProvider, so their DAOs belong to one database type.
                        val database = appComponent.favoritesDatabaseProvider.get() as FavoritesDatabase
                        val favoriteDao = database.favoriteDao()
                        NullChecks.checkNotNull(favoriteDao)
                        FavoritesRepository(coroutineScope, favoriteDao)
                    }
                    // Opened in the file database_favorites with no added type converters.
                    46 ->
                        Room
                            .databaseBuilder(
                                (component as AppComponent3).dependencies.context,
                                FavoritesDatabase::class.java,
                                "database_favorites",
                            ).build() as FavoritesDatabase
                    47 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val chargeStationApi = appComponent.chargeStationApiProvider.get() as ChargeStationApi
                        // Takes the same kind of inputs as ChargeStationRepository further down:
                        // the shared scope and the ChargeStationApi.
                        StationRepository(coroutineScope, chargeStationApi)
                    }
                    48 -> {
                        val appComponent = component as AppComponent3
                        val versionService = appComponent.versionServiceProvider.get() as VersionService
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        // The checker gets the version service built under id 49 and runs in the
                        // shared scope.
                        ForceUpdateChecker(versionService, coroutineScope)
                    }
                    49 -> {
                        val apiServiceFactory =
                            (component as AppComponent3).apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Built through the factory with a fixed base address of its own, not
                        // through StaticHelpers.resolveService like the other APIs.
                        val versionService = apiServiceFactory.create(
                            VersionService::class.java,
                            BackendUrls.versionUrl((component as AppComponent3).dependencies.context),
                        ) as VersionService
                        // Rejects a null service before it is returned.
                        NullChecks.checkNotNull(versionService)
                        versionService
                    }
                    // Opens the preferences file intro. The IntroPreferencesSource recipe builds
                    // its source from the context alone and does not read this object.
                    50 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("intro", Context.MODE_PRIVATE)
                    51 -> {
                        val appComponent = component as AppComponent3
                        val introPreferencesSource = appComponent.introPreferencesSourceProvider.get() as IntroPreferencesSource
                        val mapPositionPreferences = appComponent.mapPositionPreferencesProvider.get() as MapPositionPreferences
                        // The initial map position is worked out from two inputs: the intro state
                        // and the stored map position.
                        InitialMapPositionProvider(introPreferencesSource, mapPositionPreferences)
                    }
                    52 -> {
                        val context = (component as AppComponent3).dependencies.context
                        IntroPreferencesSource(context)
                    }
                    53 -> {
                        val preferences = (component as AppComponent3).locationPreferencesProvider.get() as SharedPreferences
                        // The map position is kept in the pref_location preferences that id 54
                        // opens.
                        MapPositionPreferences(preferences)
                    }
                    54 ->
                        (component as AppComponent3).dependencies.context
                            .getSharedPreferences("pref_location", Context.MODE_PRIVATE)
                    55 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val locationSource = appComponent.locationSourceProvider.get() as LocationSource
                        // The position flow runs in the shared application scope and reads from
                        // the LocationSource that id 56 builds from the context.
                        UserPositionFlow(coroutineScope, locationSource)
                    }
                    56 -> {
                        val context = (component as AppComponent3).dependencies.context
                        LocationSource(context)
                    }
                    57 -> {
                        val appComponent = component as AppComponent3
                        val zallaRoApi = appComponent.zallaRoApiProvider.get() as ZallaRoApi
                        val taskRepository = appComponent.createTaskRepository()
                        // Unlike AdhocChargeStarter, the list repository takes only the API and a
                        // task repository, with no scope or preferences.
                        ZallaRoListRepository(zallaRoApi, taskRepository)
                    }
                    58 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val database = appComponent.favoritesDatabaseProvider.get() as FavoritesDatabase
                        val lastViewedDao = database.lastViewedDao()
                        NullChecks.checkNotNull(lastViewedDao)
                        // The last-viewed repository uses the shared scope, just like the
                        // favourites repository built on the same database type.
                        LastViewedRepository(coroutineScope, lastViewedDao)
                    }
                    59 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves ContractApi through the same helper as the other interfaces.
                        val contractApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            ContractApi::class.java,
                        ) as ContractApi
                        NullChecks.checkNotNull(contractApi)
                        contractApi
                    }
                    60 -> {
                        val appComponent = component as AppComponent3
                        val operatorApi = appComponent.operatorApiProvider.get() as OperatorApi
                        val moduleHolder = appComponent.moduleHolderProvider.get() as ModuleHolder
                        // The operator services combine the OperatorApi from id 61 with a
                        // ModuleHolder. Id 62 is where this switch builds a ModuleHolder.
                        OperatorServices(operatorApi, moduleHolder)
                    }
                    61 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        val operatorApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            OperatorApi::class.java,
                        ) as OperatorApi
                        NullChecks.checkNotNull(operatorApi)
                        operatorApi
                    }
                    62 -> ModuleHolder(this)
                    63 -> {
                        val detailFactory = (component as AppComponent3).detailFactoryProvider.get() as DetailFactory
                        // The pricing repository factory receives a DetailFactory. Id 64 is where
                        // this switch builds a DetailFactory.
                        ChargePointRepoFactory(detailFactory)
                    }
                    64 -> DetailFactory(this)
                    65 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves ChargePointPricingApi in the same way.
                        val chargePointPricingApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            ChargePointPricingApi::class.java,
                        ) as ChargePointPricingApi
                        NullChecks.checkNotNull(chargePointPricingApi)
                        chargePointPricingApi
                    }
                    66 -> {
                        val providerApi = (component as AppComponent3).providerApiProvider.get() as ProviderApi
                        // The holder wraps the ProviderApi, which id 67 resolves.
                        ApiServiceHolder(providerApi)
                    }
                    67 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        val providerApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            ProviderApi::class.java,
                        ) as ProviderApi
                        NullChecks.checkNotNull(providerApi)
                        providerApi
                    }
                    68 -> {
                        val appComponent = component as AppComponent3
                        val coroutineScope = appComponent.coroutineScopeProvider.get() as CoroutineScope
                        val chargeStationApi = appComponent.chargeStationApiProvider.get() as ChargeStationApi
                        // Has the same inputs as StationRepository, the shared scope and the
                        // ChargeStationApi, but belongs to a different repository type.
                        ChargeStationRepository(coroutineScope, chargeStationApi)
                    }
                    69 -> {
                        val pairFactory = (component as AppComponent3).pairFactoryProvider.get() as PairFactory
                        // The transaction repository factory receives a PairFactory. Id 70 is
                        // where this switch builds a PairFactory.
                        TransactionRepositoryFactory(pairFactory)
                    }
                    70 -> PairFactory(this)
                    71 -> {
                        val appComponent = component as AppComponent3
                        val apiServiceFactory = appComponent.apiServiceFactoryProvider.get() as ApiServiceFactoryBase
                        // Resolves TransactionApi in the same way.
                        val transactionApi = StaticHelpers.resolveService(
                            appComponent,
                            apiServiceFactory,
                            "apiServiceFactory",
                            TransactionApi::class.java,
                        ) as TransactionApi
                        NullChecks.checkNotNull(transactionApi)
                        transactionApi
                    }
                    72 -> {
                        val appComponent = component as AppComponent3
                        val context = appComponent.dependencies.context
                        val ioDispatcher = appComponent.ioDispatcherProvider.get() as CoroutineDispatcher
                        // The updater runs its work on the dispatcher that ioDispatcherProvider
                        // supplies. Id 73 returns Dispatchers.IO.
                        AppUpdater(context, ioDispatcher)
                    }
                    73 -> {
                        // Dispatchers.IO is a process-wide shared dispatcher, so every call
                        // returns the same object.
                        val dispatcher: CoroutineDispatcher = Dispatchers.IO
                        NullChecks.checkNotNull(dispatcher)
                        dispatcher
                    }
                    74 -> {
                        // Requires an Application to be reachable from the component's context
                        // before the cache factory is built.
                        NullChecks.checkNotNull(
                            Contexts.getApplication((component as AppComponent3).dependencies.context),
                        )
                        HttpCacheFactory(10)
                    }
                    // Built with no constructor arguments and with no input from the component.
                    76 -> FirebaseTokenService()
                    else -> throw AssertionError(id)
                }
        }
}
