/*
 * Builds the objects of a dependency graph on demand, with each ComponentProvider fixed by its
 * kind and index to one binding whose value get() constructs or fetches. Kind 0 draws on an
 * AppComponent for per-user services: API interfaces, the authenticated HTTP client, profile
 * storage and several factories. Other kinds draw on an ActivityComponent to build view models and
 * their helpers. Shared application-wide objects such as the session, repositories, preferences
 * and Moshi come from the AppComponent3 container in both branches. Dependencies are pulled
 * through other providers' get() calls, so one request can fan out into further providers, and
 * some cases reach the user component through Hilt entry points.
 */
package app.di

import accountdata.ChargeCardPreferences
import accountdata.ProfileRepository
import accountdata.UserAddressPreferences
import android.accounts.Account
import android.content.SharedPreferences
import app.api.ApiServiceFactoryBase
import app.network.mapping.MessageIdReader
import okhttp3.OkHttpClient
import app.actions.ZallaRoViewModel
import app.activity.StartViewModel
import app.address.AddressEditViewModel
import app.address.AddressViewModel
import app.addcontract.AddContractViewModel
import addressform.unauth.InvoiceAddressListViewModel
import addressform.unauth.InvoiceAddressViewModel as UnauthInvoiceAddressViewModel
import app.api.ApiServiceHolder
import app.api2.ApiServiceHolder as ProviderServiceHolder
import app.api3.ChargePointPricingApi
import app.api3.ZallaRoApi
import app.api3.ChargeStationApi
import app.api3.ContractApi
import app.api3.InvoiceApi
import app.api3.ProviderApi
import app.api3.TransactionApi
import app.auth.AccountSession
import app.auth.AccountTokenFetcher
import app.auth.AuthInterceptor
import app.billingui.BillingViewModel
import app.branding.BrandingViewModel
import app.callbacks.InvoiceAddressViewModel
import app.cards.ui.CardDetailViewModel
import app.fenrelio.EntryLookup
import app.zallaro.ZallaRoRepository
import app.profile2.UserContext as ZallaRoUserContext
import app.elvano.AdhocChargeStarter
import app.chargestation.ChargeStationSource
import app.charging.ChargingCardViewModel
import app.charging.nav.StationDetailViewModel
import app.charging.process.ZallaRoListSource as ZallaRoFeed
import app.charging.process.ZallaRoListSource
import app.charging.process.ZallaRoRepoFactory as ZallaRoStore
import app.charging.provider.UserRepository
import app.charging2.KeyFinder
import app.charging2.NameResolver
import app.charging2.PairResolver
import app.charging5.PollingViewModel
import app.checkout.CustomerFormViewModel as CheckoutFormViewModel
import app.compose.CompanyProfileViewModel
import app.connection.SyncUseCase
import app.contract.ui.PelraDorDetailsViewModel
import app.contractapi.ContractRepository
import app.contractdetails.ContractDetailsViewModel
import app.contracts.ContractsViewModel
import app.contracts2.ContractCreator
import app.contracts2.RepoProvider
import createcontract.addcontract.nav.AddContractViewModel as AddContractNavViewModel
import app.createcontract.registration.RegistrationViewModel
import app.customerform.CustomerFormViewModel
import app.payment.screen.PaymentViewModel as ContractPaymentViewModel
import app.deeplink.DeepLinkSchemeRewriter
import account.delete.DeleteAccountViewModel
import app.dispatch2.StationMapViewModel
import app.favorites.FavoritesRepository
import app.favorites.LastViewedRepository
import app.favorites.ui.StationsViewModel
import app.filter.FilterViewModel as FilterSettingsViewModel
import app.filter4.ContractViewModel
import app.filter4.FilterViewModel
import app.filter4.ScreenViewModel
import app.forceupdate.ui.AppUpdater
import app.forceupdate.ui.UpdateViewModel
import app.holder2.ContextPreferences
import app.holder2.NewUserContractCreator
import app.invoice.compose.PelraDorViewModel
import app.invoice2.InvoiceRepository
import app.list.ui.UserViewModel
import app.location.InitialMapPositionProvider
import app.location.UserPositionFlow
import app.login.LoginViewModel
import app.map3.MapViewModel
import app.navigation.BrandingViewModel as ThemeViewModel
import app.navigation.routes.ChargeCardViewModel
import app.onboarding.IntroPreferences
import app.onboarding.IntroViewModel
import app.onboarding.screens.ContractCreationViewModel
import app.operator.OperatorViewModel
import app.data.PaymentViewModel
import app.phone.PhoneViewModel
import app.syletec.preview.CheckoutViewModel
import app.pricing.PricingDetailsViewModel
import app.profile.ProfileViewModel
import app.profile2.UserContext
import app.remoteconfig.RemoteFlagSource
import app.request.RequestFactory
import app.request.RequestLookup
import app.request.ResourceLookup
import app.review.ReviewPromptPolicy
import scanner.ScannerViewModel
import app.screen.SessionViewModel
import stations.viewmodel.StationViewModel
import app.screens.UserProfileViewModel
import app.theme.settings.ThemeStateHolder
import app.transactions.unauth.TransactionDetailsViewModel
import app.transactions.unauth.TransactionsViewModel as TransactionListViewModel
import app.transactions2.TransactionSearchViewModel
import app.transactions2.TransactionsViewModel
import app.auth.TokenRefreshAuthenticator
import app.ui.map.SyncState
import app.ui4.UserProfile
import app.version.ForceUpdateChecker
import app.transaction.TransactionPageSource as LruCache2
import app.ui3.ContentViewModel
import app.ui3.BillingAddressViewModel
import app.contracts2.RepoProvider as ContractRepoFactory
import dagger.hilt.internal.GeneratedComponent
import app.creditcard.CreditCardCheckViewModel
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase
import functions.IndexedFunction
import app.home.HomeViewModel
import injection.Supplier
import javax.inject.Provider
import legal.LegalUrls
import pelrador.PelraDorRepositoryCache
import pelrador.ProviderRepositoryCache
import app.operators.OperatorServices
import pricing.PricingRepoFactory
import stationlookup.StationScannerViewModel
import stations.repository.StationRepository
import app.screen2.StationViewModel as StationOverviewViewModel
import terms.TermsViewModel
import user.Session
import api.user.UserPatchApi
import app.auth.SessionManager
import androidx.work.WorkManager
import userlist.UserListViewModel
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import androidx.room.Room
import dagger.hilt.EntryPoints
import com.squareup.moshi.Moshi

/**
 * container supplies application-wide bindings, and module is the component that the index table
 * reads from, so its type must match kind. get() keeps no cache of its own. Each call either
 * builds a fresh object or returns whatever the delegated provider hands back.
 */
class ComponentProvider(
    val container: AppComponent3,
    val module: GeneratedComponent,
    val index: Int,
    val kind: Int
) : Supplier {

    // kind 0 serves the user component's bindings, any other kind the view model component's
    override fun get(): Any? {
        if (kind == 0) {
            // If module is not an AppComponent this cast throws ClassCastException, so instances
            // with kind 0 must be created with a user component.
            val user = module as AppComponent
            val root = container
            // Valid indices in this table are 0 to 27; any other index throws an AssertionError
            // carrying the index.
            when (index) {
                // Hands this provider itself to ApiHolder. Cases 5, 14, 18, 20, 23 and 27 wrap
                // this provider the same way in other holder and factory types.
                0 -> return ApiHolder(this)
                // Resolves ZallaRoApi through StaticHelpers.resolveService from four inputs: the
                // root container, the factory from the apiServiceFactory binding, that binding's
                // name and the interface class. Cases 16, 19, 21, 24 and 25 repeat this shape with
                // other interfaces. A null result makes checkNotNullFromProvides throw instead of
                // returning null.
                1 -> return (StaticHelpers.resolveService(
                    root,
                    user.apiServiceFactory.get() as ApiServiceFactoryBase,
                    "apiServiceFactory",
                    ZallaRoApi::class.java
                ) as ZallaRoApi).also { Preconditions.checkNotNullFromProvides(it) }
                // Only moshi and messageIdReader are resolved with get(). user.httpClient is
                // handed over as the field itself, without a get() call.
                2 -> return ApiServiceFactoryBase(
                    user.httpClient,
                    root.moshi.get() as Moshi,
                    root.messageIdReader.get() as MessageIdReader
                )
                // Derives the authenticated client from the shared root client by adding two
                // interceptors and setting an authenticator. Every request made with the result
                // passes through both interceptors.
                3 -> {
                    val client = root.httpClient.get() as OkHttpClient
                    // first and second read the same user.component property. The token fetcher is
                    // obtained twice through separate get() calls, once for the interceptor and
                    // once for the authenticator.
                    val first = user.component
                    val second = user.component
                    val tokenFetcher = first.accountTokenFetcher.get() as AccountTokenFetcher
                    val account = user.account.get() as Account
                    // AuthInterceptor is built here from a token fetcher and an account, and again
                    // below from a session and a coroutine scope. The client therefore carries two
                    // differently configured instances.
                    val accountInterceptor = AuthInterceptor(tokenFetcher, account)
                    val authenticatorTokenFetcher = second.accountTokenFetcher.get() as AccountTokenFetcher
                    val authenticatorAccount = user.account.get() as Account
                    // OkHttp calls an Authenticator when a response is a 401 challenge. It retries
                    // with the request the authenticator returns, or gives up when it returns
                    // null.
                    val authenticator = TokenRefreshAuthenticator(authenticatorTokenFetcher, authenticatorAccount)
                    val session = second.session.get() as Session
                    val scope = second.coroutineScope.get() as CoroutineScope
                    val sessionInterceptor = AuthInterceptor(session, scope)

                    // copies the shared client's configuration into a new builder
                    val builder = client.newBuilder()
                    // OkHttp runs application interceptors in the order they were added, so the
                    // account-based interceptor sees each request before the session-based one.
                    // Swapping these two lines changes which one runs first.
                    builder.addInterceptor(accountInterceptor)
                    builder.addInterceptor(sessionInterceptor)
                    // Replaces the authenticator copied from the shared client.
                    builder.authenticator(authenticator)
                    // build() yields a new client and leaves the root client untouched. Only
                    // consumers of this binding get the added interceptors and the authenticator.
                    return builder.build()
                }
                4 -> {
                    val session = root.session.get() as Session
                    // This case throws in two ways: ClassCastException when the session binding is
                    // not a SessionManager, and NullPointerException from !! when currentAccount
                    // is null.
                    return (session as SessionManager).currentAccount!!
                }
                5 -> return AccountFactory(this)
                6 -> {
                    // Hilt's Contexts.getApplication unwraps the context to its Application. The
                    // not-null check fails fast before WorkManager.getInstance receives it.
                    val application = Contexts.getApplication(root.dependencies.context)
                    Preconditions.checkNotNullFromProvides(application)
                    val workProcessor = WorkManager.getInstance(application)

                    // ZallaRoUserContext is an import alias for app.profile2.UserContext, the same
                    // type that case 12 builds from the same three arguments. Each call returns a
                    // new instance.
                    return ZallaRoUserContext(
                        workProcessor,
                        RemoteFlagSource(12),
                        user.userId
                    )
                }
                // Both constructor arguments are read from user-component bindings rather than
                // from root.
                7 -> return ZallaRoRepository(
                    user.zallaRoApi.get() as ZallaRoApi,
                    user.userRepository.get() as UserRepository
                )
                // Gathers every argument before calling the constructor. A null UserPatchApi or
                // DAO throws first, so no partly built ProfileRepository is ever returned.
                8 -> {
                    val scope = user.createAppScope()
                    val component = user.component
                    // Unlike the other API cases, this service is resolved against user.component
                    // rather than the root container.
                    val api = StaticHelpers.resolveService(
                        component,
                        user.apiServiceFactory.get() as ApiServiceFactoryBase,
                        "apiServiceFactory",
                        UserPatchApi::class.java
                    ) as UserPatchApi
                    Preconditions.checkNotNullFromProvides(api)
                    val chargeCardPrefs = user.chargeCardPreferences.get() as ChargeCardPreferences
                    val addressPrefs = user.userAddressPreferences.get() as UserAddressPreferences
                    val context = component.dependencies.context
                    val userId = user.userId
                    // The database name carries the user id, so user id 42 gives
                    // "user_database_42" and each user's profile data lands in its own database.
                    // databaseBuilder(...).build() creates a new RoomDatabase object every time
                    // this case runs.
                    val customerDao = (Room.databaseBuilder(
                        context,
                        ProfileDatabase::class.java,
                        "user_database_" + userId
                    ).build() as ProfileDatabase).profileDao()
                    Preconditions.checkNotNullFromProvides(customerDao)
                    // Reads the same userId property used for the database name, so the repository
                    // and its DAO refer to the same user.
                    val profileUserId = user.userId
                    val userContextProvider = user.userContextProvider
                    return ProfileRepository(
                        scope,
                        api,
                        chargeCardPrefs,
                        addressPrefs,
                        customerDao,
                        profileUserId,
                        userContextProvider
                    )
                }
                9 -> {
                    // Cases 9 and 11 give their wrappers the same user.preferences binding.
                    return ChargeCardPreferences(
                        user.preferences.get() as SharedPreferences
                    )
                }
                10 -> {
                    // Opens the named preferences file from the root application context. Android
                    // returns one shared SharedPreferences instance per name within a process, so
                    // repeated calls see the same state.
                    return root.dependencies.context.getSharedPreferences("pref_charging_card", 0)
                }
                11 -> {
                    return UserAddressPreferences(
                        user.preferences.get() as SharedPreferences
                    )
                }
                12 -> {
                    val application = Contexts.getApplication(root.dependencies.context)
                    Preconditions.checkNotNullFromProvides(application)
                    val workProcessor = WorkManager.getInstance(application)

                    // Builds the same type from the same arguments as case 6.
                    return UserContext(
                        workProcessor,
                        RemoteFlagSource(12),
                        user.userId
                    )
                }
                // Cases 13/14, 17/18, 22/23 and 26/27 pair a wrapper with a factory type. The
                // wrapper takes that factory from a user binding, and the neighbouring index
                // creates the same factory type around this provider. RepoProvider is also
                // imported as ContractRepoFactory, the type that view-model cases 25 and 28 fetch.
                13 -> return RepoProvider(
                    user.remoteFactory.get() as RemoteFactory
                )
                14 -> return RemoteFactory(this)
                // ProviderServiceHolder is the import alias of app.api2.ApiServiceHolder. It is
                // distinct from the app.api.ApiServiceHolder that view-model case 55 reads from
                // root.
                15 -> return ProviderServiceHolder(
                    user.providerApi.get() as ProviderApi
                )
                16 -> return (StaticHelpers.resolveService(
                    root,
                    user.apiServiceFactory.get() as ApiServiceFactoryBase,
                    "apiServiceFactory",
                    ProviderApi::class.java
                ) as ProviderApi).also { Preconditions.checkNotNullFromProvides(it) }

                // PricingRepoFactory receives the FeatureFactory from the featureFactory binding.
                17 -> return PricingRepoFactory(
                    user.featureFactory.get() as FeatureFactory
                )
                18 -> return FeatureFactory(this)
                19 -> {
                    return (StaticHelpers.resolveService(
                        root,
                        user.apiServiceFactory.get() as ApiServiceFactoryBase,
                        "apiServiceFactory",
                        ChargePointPricingApi::class.java
                    ) as ChargePointPricingApi).also { Preconditions.checkNotNullFromProvides(it) }
                }
                // View-model case 23 fetches ComponentHolder from the user component it finds
                // through an entry point.
                20 -> return ComponentHolder(this)
                21 -> return (StaticHelpers.resolveService(
                    root,
                    user.apiServiceFactory.get() as ApiServiceFactoryBase,
                    "apiServiceFactory",
                    ChargeStationApi::class.java
                ) as ChargeStationApi).also { Preconditions.checkNotNullFromProvides(it) }
                // InvoiceRepositoryProvider receives the ProfileFactory from the profileFactory
                // binding.
                22 -> return InvoiceRepositoryProvider(
                    user.profileFactory.get() as ProfileFactory
                )
                23 -> return ProfileFactory(this)
                24 -> return (StaticHelpers.resolveService(
                    root,
                    user.apiServiceFactory.get() as ApiServiceFactoryBase,
                    "apiServiceFactory",
                    InvoiceApi::class.java
                ) as InvoiceApi).also { Preconditions.checkNotNullFromProvides(it) }

                // The view-model branch reads a TransactionApi from root instead, in case 66.
                25 -> return (StaticHelpers.resolveService(
                    root,
                    user.apiServiceFactory.get() as ApiServiceFactoryBase,
                    "apiServiceFactory",
                    TransactionApi::class.java
                ) as TransactionApi).also { Preconditions.checkNotNullFromProvides(it) }

                26 -> {
                    // The last wrapper/factory pair, fed by the jobFactory binding.
                    return InvoiceRepositoryFactory(
                        user.jobFactory.get() as JobFactory
                    )
                }
                27 -> return JobFactory(this)
                else -> throw AssertionError(index)
            }
        } else {
            // Valid indices are 0 to 70 here. Any other index throws an AssertionError carrying
            // the index. Most cases read owner and repositories from the activity-level component,
            // and shared singletons such as session from root.
            val viewModels = module as ActivityComponent
            // The ActivityComponent cast above throws ClassCastException when kind is non-zero but
            // module is not an activity component.
            val root = container
            when (index) {
                // owner is passed as the property holds it, with no get() call.
                0 -> return OwnerWrapper(
                    viewModels.owner
                )
                1 -> {
                    val repository = viewModels.userRepository.get() as UserRepository
                    val session = root.session.get() as Session
                    // AddContractNavViewModel is the alias of
                    // createcontract.addcontract.nav.AddContractViewModel, a different type from
                    // case 3's. Cases 32 and 35 take the same session, repository, owner order.
                    return AddContractNavViewModel(
                        session,
                        repository,
                        viewModels.owner
                    )
                }
                2 -> {
                    // Hilt's EntryPoints.get returns the AppComponent view of the object from
                    // getAuthState(). The cast then lets this case read user-level bindings. Cases
                    // 4, 23, 25, 28, 38, 52, 64 and 67 reach the user component the same way,
                    // while cases 14, 18 and 43 cast getSettingsStore() instead.
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    // Returns the repository from the user component's binding, not from
                    // viewModels.userRepository, and null-checks it.
                    return ((entryPoint as AppComponent)
                        .userRepository.get() as UserRepository).also { Preconditions.checkNotNullFromProvides(it) }
                }
                3 -> {
                    val owner = viewModels.owner
                    val offers = root.offerRepositoryProvider.get() as PelraDorRepositoryCache
                    val creator = viewModels.contractCreator.get() as ContractCreator
                    val repository = viewModels.userRepository.get() as UserRepository
                    // The rewriter is seeded with a string resource read from the activity
                    // component's context. Cases 21 and 44 use the same resource id.
                    return AddContractViewModel(
                        owner,
                        offers,
                        creator,
                        repository,
                        DeepLinkSchemeRewriter(
                            viewModels.component.dependencies.context.getString(2131952099)
                        )
                    )
                }
                4 -> {
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    val userComponent = entryPoint as AppComponent
                    // ContractApi is resolved per call against userComponent.component, whereas
                    // case 44 takes a ContractApi straight from root.
                    val scope = userComponent.createAppScope()
                    val factory = userComponent.apiServiceFactory.get() as ApiServiceFactoryBase
                    val api = StaticHelpers.resolveService(
                        userComponent.component,
                        factory,
                        "apiServiceFactory",
                        ContractApi::class.java
                    ) as ContractApi
                    Preconditions.checkNotNullFromProvides(api)
                    val repository = userComponent.userRepository.get() as UserRepository
                    return ContractCreator(scope, api, repository)
                }
                5 -> {
                    return AddressEditViewModel(
                        viewModels.userRepository.get() as UserRepository,

                        viewModels.owner
                    )
                }
                6 -> {
                    // Uses the unauth InvoiceAddressViewModel alias. Case 20 builds
                    // app.callbacks.InvoiceAddressViewModel from the same two arguments.
                    return UnauthInvoiceAddressViewModel(
                        viewModels.owner,
                        root.invoiceRepository.get() as InvoiceRepository
                    )
                }
                7 -> return AddressViewModel(
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner,
                )
                8 -> return InvoiceAddressListViewModel(
                    viewModels.owner,
                    root.invoiceRepository.get() as InvoiceRepository
                )
                9 -> return ScannerViewModel(
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner,
                )
                10 -> {
                    // Only the owner is needed. Case 49's CheckoutFormViewModel alias is a
                    // different CustomerFormViewModel type.
                    return CustomerFormViewModel(
                        viewModels.owner,
                    )
                }
                11 -> {
                    return LegalUrls()
                }
                // ThemeViewModel aliases app.navigation.BrandingViewModel. Case 50 builds
                // app.branding.BrandingViewModel instead.
                12 -> return ThemeViewModel(
                    root.themeStateHolder.get() as ThemeStateHolder
                )
                // accountFactory is passed as a Provider without get(), so the view model decides
                // when an AccountFactory is obtained. Case 18 resolves one at construction.
                13 -> return PollingViewModel(
                    viewModels.owner,
                    viewModels.accountFactory as Provider<AccountFactory>,
                    root.zallaRoStore.get() as ZallaRoStore,
                    root.session.get() as Session
                )
                14 -> {
                    // getSettingsStore() must be an AppComponent or the cast throws. A null
                    // AccountFactory fails the not-null check.
                    return ((viewModels.getSettingsStore() as AppComponent)
                        .accountFactory.get() as AccountFactory).also { Preconditions.checkNotNullFromProvides(it) }
                }
                15 -> return CardDetailViewModel(
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner,
                )
                16 -> return ChargingCardViewModel(
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner,
                )
                // createSessionManager() is called once per view model built, so cases 17, 39 and
                // 63 each receive the result of their own call.
                17 -> return UserProfileViewModel(
                    viewModels.owner,
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.createSessionManager()
                )
                18 -> {
                    // The ApiHolder comes from the settings-store component and is null-checked.
                    // ZallaRoViewModel then receives it together with an AccountFactory resolved
                    // immediately.
                    val apiHolder = (viewModels.getSettingsStore() as AppComponent)
                        .apiHolder.get() as ApiHolder
                    Preconditions.checkNotNullFromProvides(apiHolder)
                    return ZallaRoViewModel(
                        viewModels.owner,
                        apiHolder,
                        viewModels.accountFactory.get() as AccountFactory,
                        root.reviewPromptPolicy.get() as ReviewPromptPolicy
                    )
                }
                19 -> return SyncUseCase(
                    viewModels.owner,
                    root.zallaRoStore.get() as ZallaRoStore,
                    root.reviewPromptPolicy.get() as ReviewPromptPolicy
                )
                20 -> return InvoiceAddressViewModel(
                    viewModels.owner,
                    root.invoiceRepository.get() as InvoiceRepository
                )
                21 -> {
                    val owner = viewModels.owner
                    val invoiceRepository = root.invoiceRepository.get() as InvoiceRepository
                    val chargeStarter = root.adhocChargeStarter.get() as AdhocChargeStarter
                    val nameResolver = root.nameResolver.get() as NameResolver
                    val rewriter = DeepLinkSchemeRewriter(
                        viewModels.component.dependencies.context.getString(2131952099)
                    )
                    // This is app.data.PaymentViewModel, not the ContractPaymentViewModel alias of
                    // case 48. Its rewriter reads the same string resource as cases 3 and 44.
                    return PaymentViewModel(
                        owner,
                        invoiceRepository,
                        chargeStarter,
                        nameResolver,
                        rewriter,
                        root.contractRepository.get() as ContractRepository,
                        root.zallaRoStore.get() as ZallaRoStore
                    )
                }
                // The name resolver and session are resolved now, while chargePointProvider and
                // userRepository are passed unresolved. The cast to SessionManager throws if the
                // session binding is another Session type.
                22 -> return StationDetailViewModel(
                    viewModels.owner,
                    root.nameResolver.get() as NameResolver,
                    viewModels.chargePointProvider,
                    root.session.get() as SessionManager,
                    viewModels.userRepository
                )
                23 -> {
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    return ((entryPoint as AppComponent)
                        .componentHolder.get() as ComponentHolder).also { Preconditions.checkNotNullFromProvides(it) }
                }
                24 -> return PelraDorDetailsViewModel(
                    viewModels.owner,
                    root.offerRepositoryProvider.get() as PelraDorRepositoryCache
                )
                25 -> {
                    val owner = viewModels.owner
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    // contractRepoFactory yields the RepoProvider alias, and case 28 builds
                    // HomeViewModel with the same two steps.
                    val repoFactory = (entryPoint as AppComponent)
                        .contractRepoFactory.get() as ContractRepoFactory
                    Preconditions.checkNotNullFromProvides(repoFactory)
                    return ContractDetailsViewModel(owner, repoFactory)
                }
                26 -> return ContentViewModel(
                    viewModels.owner,
                    root.offerRepositoryProvider.get() as PelraDorRepositoryCache
                )
                // providerRepositoryProvider supplies a ProviderRepositoryCache. That is a
                // different cache from the PelraDorRepositoryCache used in cases 3, 24, 26, 46 and
                // 47.
                27 -> return UserProfile(
                    viewModels.owner,
                    root.providerRepositoryProvider.get() as ProviderRepositoryCache,
                    viewModels.userRepository
                )
                28 -> {
                    val owner = viewModels.owner
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    val repoFactory = (entryPoint as AppComponent)
                        .contractRepoFactory.get() as ContractRepoFactory
                    Preconditions.checkNotNullFromProvides(repoFactory)
                    return HomeViewModel(owner, repoFactory)
                }
                29 -> return ContractsViewModel(
                    viewModels.owner,
                    viewModels.contractCreator.get() as ContractCreator,

                    viewModels.userRepository.get() as UserRepository
                )
                // paymentApiUrl() is called on root each time this view model is built.
                30 -> return CreditCardCheckViewModel(
                    viewModels.owner,
                    root.paymentApiUrl()
                )
                31 -> return UserViewModel(
                    viewModels.userRepository.get() as UserRepository
                )
                32 -> {
                    val repository = viewModels.userRepository.get() as UserRepository
                    val session = root.session.get() as Session
                    return DeleteAccountViewModel(
                        session,
                        repository,
                        viewModels.owner,
                    )
                }
                33 -> {
                    return CompanyProfileViewModel(
                        viewModels.userRepository.get() as UserRepository,
                        viewModels.owner,
                    )
                }
                34 -> {
                    return PhoneViewModel(
                        viewModels.userRepository.get() as UserRepository,
                        viewModels.owner,
                    )
                }
                35 -> {
                    val repository = viewModels.userRepository.get() as UserRepository
                    val session = root.session.get() as Session
                    return ProfileViewModel(
                        session,
                        repository,
                        viewModels.owner,
                    )
                }
                36 -> return StationsViewModel(
                    viewModels.owner,
                    root.favoritesRepository.get() as FavoritesRepository,
                    root.stationRepository.get() as StationRepository
                )
                // This is app.filter4's FilterViewModel, with userRepository passed as a provider.
                // Case 57's FilterSettingsViewModel alias is app.filter's.
                37 -> return FilterViewModel(
                    root.entryLookup.get() as EntryLookup,
                    viewModels.userRepository,
                    root.session.get() as Session
                )
                // BillingViewModel needs a ResourceLookup from the user component and a SyncState
                // filled in field by field. The session here comes from the activity component's
                // component.session rather than root.session.
                38 -> {
                    val component = viewModels.component
                    val entryPoint = EntryPoints.get(
                        component.getAuthState(),
                        AppComponent::class.java
                    )
                    val resourceLookup = (entryPoint as AppComponent)
                        .resourceLookup.get() as ResourceLookup
                    Preconditions.checkNotNullFromProvides(resourceLookup)
                    val owner = viewModels.owner
                    val context = component.dependencies.context
                    val session = component.session.get() as Session
                    // All four properties are set before the state is handed over, so
                    // BillingViewModel never sees it half filled.
                    val state = SyncState()
                    state.development = context
                    state.logger = session
                    // Kotlin's lazy computes its value only on first access and, in the default
                    // mode, synchronizes that first computation.
                    state.window = lazy(IndexedFunction(13))
                    state.maxFrameSkip = ContextPreferences(context)
                    return BillingViewModel(resourceLookup, owner, state)
                }
                39 -> return StationMapViewModel(
                    viewModels.createSessionManager(),
                    viewModels.userRepository.get() as UserRepository
                )
                40 -> {
                    return LoginViewModel(
                        viewModels.owner,
                        root.session.get() as Session,
                        viewModels.userRepository
                    )
                }
                41 -> {
                    val themeStateHolder = root.themeStateHolder.get() as ThemeStateHolder
                    val forceUpdateChecker = root.forceUpdateChecker.get() as ForceUpdateChecker
                    val session = root.session.get() as Session
                    val repository = viewModels.userRepository
                    // IntroPreferences is created fresh around root preferences here, and again in
                    // case 69.
                    val introPreferences = IntroPreferences(
                        root.preferences.get() as SharedPreferences
                    )
                    val reviewPromptPolicy = root.reviewPromptPolicy.get() as ReviewPromptPolicy
                    return StartViewModel(
                        themeStateHolder,
                        forceUpdateChecker,
                        session,
                        repository,
                        introPreferences,
                        reviewPromptPolicy,
                        root.dependencies.context
                    )
                }
                // Mixes resolved instances with providers passed unresolved: mapStateProvider,
                // chargePointProvider and userRepository are handed over as they are.
                42 -> return MapViewModel(
                    root.initialPositionProvider.get() as InitialMapPositionProvider,
                    root.userPositionFlow.get() as UserPositionFlow,
                    root.stationRepository.get() as StationRepository,
                    root.favoritesRepository.get() as FavoritesRepository,
                    viewModels.mapStateProvider,
                    root.zallaRoListSource.get() as ZallaRoListSource,
                    root.entryLookup.get() as EntryLookup,
                    root.nameResolver.get() as NameResolver,
                    viewModels.chargePointProvider,
                    root.lastViewedRepository.get() as LastViewedRepository,
                    root.session.get() as Session,
                    viewModels.owner,
                    root.dependencies.context,
                    viewModels.userRepository,
                    root.reviewPromptPolicy.get() as ReviewPromptPolicy
                )
                43 -> {
                    // ZallaRoFeed aliases ZallaRoListSource. This case takes it from the
                    // settings-store component, whereas case 42 reads one from root.
                    return ((viewModels.getSettingsStore() as AppComponent)
                        .zallaRoFeed.get() as ZallaRoFeed).also { Preconditions.checkNotNullFromProvides(it) }
                }
                44 -> {
                    val owner = viewModels.owner
                    val offers = root.offerRepositoryProvider.get() as PelraDorRepositoryCache
                    // Wraps root's ContractApi in NewUserContractCreator.
                    val taggedApi = NewUserContractCreator(
                        root.contractApi.get() as ContractApi
                    )
                    // Generic types are erased, so this cast checks only that the object is a
                    // Provider. An element of the wrong type would surface only where the
                    // provider's result is used.
                    @Suppress("UNCHECKED_CAST") val creator = viewModels.contractCreator as Provider<ContractCreator>
                    return ContractCreationViewModel(
                        owner,
                        offers,
                        taggedApi,
                        creator,
                        DeepLinkSchemeRewriter(
                            viewModels.component.dependencies.context.getString(2131952099)
                        )
                    )
                }
                45 -> return ScreenViewModel(
                    root.session.get() as Session,
                    root.entryLookup.get() as EntryLookup,
                    root.operatorServices.get() as OperatorServices
                )
                46 -> {
                    return CheckoutViewModel(
                        viewModels.owner,
                        root.offerRepositoryProvider.get() as PelraDorRepositoryCache,
                        viewModels.userRepository
                    )
                }
                47 -> {
                    return PelraDorViewModel(
                        viewModels.owner,
                        root.offerRepositoryProvider.get() as PelraDorRepositoryCache
                    )
                }
                48 -> return ContractPaymentViewModel(
                    viewModels.owner,
                    root.contractRepository.get() as ContractRepository,
                    root.nameResolver.get() as NameResolver,
                )
                49 -> {
                    // CheckoutFormViewModel is the alias of app.checkout.CustomerFormViewModel.
                    // The repository is passed as a provider.
                    return CheckoutFormViewModel(
                        viewModels.owner,
                        root.session.get() as Session,
                        viewModels.userRepository as Provider<UserRepository>,
                    )
                }
                50 -> return BrandingViewModel(
                    viewModels.owner,
                    root.themeStateHolder.get() as ThemeStateHolder,
                    root.session.get() as Session,
                    viewModels.userRepository,
                )
                // pairResolverProvider is passed unresolved. Case 52 exposes the user component's
                // PairResolver directly.
                51 -> return PricingDetailsViewModel(
                    viewModels.owner,
                    root.keyFinder.get() as KeyFinder,
                    viewModels.pairResolverProvider,
                    root.session.get() as Session
                )
                52 -> {
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    return ((entryPoint as AppComponent)
                        .pairResolver.get() as PairResolver).also { Preconditions.checkNotNullFromProvides(it) }
                }
                53 -> return UserListViewModel(
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner
                )
                54 -> return ChargeCardViewModel(
                    root.session.get() as Session,
                    viewModels.userRepository
                )
                // StationOverviewViewModel aliases app.screen2.StationViewModel, separate from
                // case 59's stations.viewmodel.StationViewModel.
                55 -> return StationOverviewViewModel(
                    root.apiServiceHolder.get() as ApiServiceHolder,
                    viewModels.userRepository
                )
                56 -> return SessionViewModel(
                    root.session.get() as Session,
                    viewModels.userRepository.get() as UserRepository,
                    viewModels.owner,
                )
                // Needs only the entry lookup and session, unlike the app.filter4 FilterViewModel
                // of case 37.
                57 -> return FilterSettingsViewModel(
                    root.entryLookup.get() as EntryLookup,
                    root.session.get() as Session
                )
                58 -> return StationScannerViewModel(
                    root.chargeStationSource.get() as ChargeStationSource
                )
                59 -> return StationViewModel(
                    viewModels.owner,
                )
                60 -> return RegistrationViewModel(
                    viewModels.owner,
                )
                61 -> return OperatorViewModel(
                    root.session.get() as Session,
                    viewModels.userRepository,
                    root.operatorServices.get() as OperatorServices,
                    viewModels.owner
                )
                62 -> return ContractViewModel(
                    viewModels.owner,
                    root.entryLookup.get() as EntryLookup,

                    viewModels.userRepository.get() as UserRepository
                )
                63 -> return TransactionsViewModel(
                    viewModels.createSessionManager(),
                    viewModels.userRepository.get() as UserRepository,
                )
                64 -> {
                    val owner = viewModels.owner
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    val requestLookup = (entryPoint as AppComponent)
                        .requestLookup.get() as RequestLookup
                    Preconditions.checkNotNullFromProvides(requestLookup)
                    return TransactionSearchViewModel(
                        owner,
                        requestLookup,
                        viewModels.userRepository.get() as UserRepository,
                    )
                }
                // root.createTaskRepository() is called per construction, so cases 65 and 66 each
                // receive the result of their own call.
                65 -> return TransactionDetailsViewModel(
                    viewModels.owner,
                    root.requestFactory.get() as RequestFactory,
                    root.createTaskRepository()
                )
                66 -> {
                    val transactionApi = root.transactionApi.get() as TransactionApi
                    val taskRepository = root.createTaskRepository()
                    // LruCache2 is the import alias of app.transaction.TransactionPageSource,
                    // built here from the root TransactionApi and the task repository.
                    return TransactionListViewModel(
                        LruCache2(transactionApi, taskRepository)
                    )
                }
                67 -> {
                    val owner = viewModels.owner
                    val repository = viewModels.userRepository.get() as UserRepository
                    val entryPoint = EntryPoints.get(
                        viewModels.component.getAuthState(),
                        AppComponent::class.java
                    )
                    val serviceHolder = (entryPoint as AppComponent)
                        .providerServiceHolder.get() as ProviderServiceHolder
                    Preconditions.checkNotNullFromProvides(serviceHolder)
                    // The service holder is the ProviderServiceHolder alias taken from the user
                    // component and null-checked before use.
                    return TermsViewModel(owner, repository, serviceHolder)
                }
                68 -> return UpdateViewModel(
                    root.appUpdater.get() as AppUpdater
                )
                69 -> {
                    // Wraps the same root preferences binding that case 41's IntroPreferences
                    // uses.
                    return IntroViewModel(
                        IntroPreferences(
                            root.preferences.get() as SharedPreferences
                        )
                    )
                }
                // The final valid index of this table.
                70 -> return BillingAddressViewModel(
                    viewModels.owner,
                    viewModels.userRepository.get() as UserRepository,
                )
                else -> throw AssertionError(index)
            }
        }
    }
}
