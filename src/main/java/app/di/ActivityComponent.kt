/*
 * Serves as the view-model-scoped Hilt component: Hilt's view-model factory reads
 * getHiltViewModelMap and the key set from viewModelKeys, and both come from the one
 * viewModelIndices table, so a class can be built here exactly when it has an index there. Each
 * index is passed to ComponentProvider together with the app-level AppComponent3 and this
 * component, and that provider's get() supplies the instance. The provider fields and the named
 * aliases cover the same index space, including the indices that are bindings rather than view
 * models. Per-user objects are not held here: getSettingsStore and createSessionManager fetch the
 * user's AppComponent from component.getAuthState() at call time, so they see whatever user
 * component it holds at that moment.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api3.InvoiceApi
import app.api3.TransactionApi
import app.billing.BillingRepository
import dagger.hilt.EntryPoints as EntryPointAccessor
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import account.delete.DeleteAccountViewModel
import addressform.unauth.InvoiceAddressListViewModel
import app.actions.ZallaRoViewModel
import app.activity.StartViewModel
import app.addcontract.AddContractViewModel
import app.address.AddressEditViewModel
import app.address.AddressViewModel
import addressform.unauth.InvoiceAddressViewModel as UnauthInvoiceAddressViewModel
import app.billingui.BillingViewModel
import app.branding.BrandingViewModel
import app.callbacks.InvoiceAddressViewModel
import app.cards.ui.CardDetailViewModel
import app.charging.ChargingCardViewModel
import app.charging.nav.StationDetailViewModel
import app.charging5.PollingViewModel
import app.checkout.CustomerFormViewModel as CheckoutFormViewModel
import app.compose.CompanyProfileViewModel
import app.connection.SyncUseCase
import app.contract.ui.PelraDorDetailsViewModel
import app.contractdetails.ContractDetailsViewModel
import app.contracts.ContractsViewModel
import createcontract.addcontract.nav.AddContractViewModel as AddContractNavViewModel
import app.createcontract.registration.RegistrationViewModel
import app.creditcard.CreditCardCheckViewModel
import app.customerform.CustomerFormViewModel
import app.payment.screen.PaymentViewModel as ContractPaymentViewModel
import app.dispatch2.StationMapViewModel
import app.favorites.ui.StationsViewModel
import app.filter.FilterViewModel as FilterSettingsViewModel
import app.filter4.ContractViewModel
import app.filter4.FilterViewModel
import app.filter4.ScreenViewModel
import app.forceupdate.ui.UpdateViewModel
import app.home.HomeViewModel
import app.invoice.compose.PelraDorViewModel
import app.list.ui.UserViewModel
import app.login.LoginViewModel
import app.map3.MapViewModel
import app.navigation.BrandingViewModel as ThemeViewModel
import app.navigation.routes.ChargeCardViewModel
import app.onboarding.IntroViewModel
import app.onboarding.screens.ContractCreationViewModel
import app.operator.OperatorViewModel
import app.data.PaymentViewModel
import app.phone.PhoneViewModel
import app.pricing.PricingDetailsViewModel
import app.profile.ProfileViewModel
import scanner.ScannerViewModel
import app.screen.SessionViewModel
import stations.viewmodel.StationViewModel
import app.screens.UserProfileViewModel
import app.syletec.preview.CheckoutViewModel
import app.transactions.unauth.TransactionsViewModel as TransactionListViewModel
import app.transactions.unauth.TransactionDetailsViewModel
import app.transactions2.TransactionSearchViewModel
import app.transactions2.TransactionsViewModel
import app.ui4.UserProfile
import app.ui3.ContentViewModel
import app.ui3.BillingAddressViewModel
import legal.LegalUrls
import stationlookup.StationScannerViewModel
import app.screen2.StationViewModel as StationOverviewViewModel
import terms.TermsViewModel
import userlist.UserListViewModel

/**
 * component is the app-level component that every provider below is built against, and owner is
 * the SavedStateHandle this component was created with; both are stored unchanged in the fields
 * that follow.
 */
class ActivityComponent(
    component: AppComponent3,
    componentImpl: ComponentImpl,
    owner: SavedStateHandle,
) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    val component: AppComponent3 = component
    /**
     * A public val rather than only a constructor parameter, so any code holding this component
     * can reach the SavedStateHandle it was created with.
     */
    val owner: SavedStateHandle = owner
    /**
     * The third argument is the binding index, and every provider here passes 1 as the last
     * argument, while the providers in AppComponent pass 0. Field letters do not follow index
     * order: providerK is 1, providerJ is 2, providerM is 3 and providerL is 4. Find a binding by
     * its index, not by its field name.
     */
    val providerI: ComponentProvider = ComponentProvider(component, this, 0, 1)
    val providerJ: ComponentProvider = ComponentProvider(component, this, 2, 1)
    val providerK: ComponentProvider = ComponentProvider(component, this, 1, 1)
    val providerL: ComponentProvider = ComponentProvider(component, this, 4, 1)
    val providerM: ComponentProvider = ComponentProvider(component, this, 3, 1)
    val providerN: ComponentProvider = ComponentProvider(component, this, 5, 1)
    val providerO: ComponentProvider = ComponentProvider(component, this, 6, 1)
    val providerP: ComponentProvider = ComponentProvider(component, this, 7, 1)
    val providerQ: ComponentProvider = ComponentProvider(component, this, 8, 1)
    val providerR: ComponentProvider = ComponentProvider(component, this, 9, 1)
    val providerS: ComponentProvider = ComponentProvider(component, this, 10, 1)
    val providerT: ComponentProvider = ComponentProvider(component, this, 11, 1)
    val providerU: ComponentProvider = ComponentProvider(component, this, 12, 1)
    /**
     * providerV (14) is declared before providerW (13). The same swap occurs at J/K (2, 1), L/M
     * (4, 3), E2/F2 (23, 22), Y2/Z2 (43, 42) and H3/I3 (52, 51). In each pair the first field
     * holds a non-view-model index and the second holds a view model.
     */
    val providerV: ComponentProvider = ComponentProvider(component, this, 14, 1)
    val providerW: ComponentProvider = ComponentProvider(component, this, 13, 1)
    val providerX: ComponentProvider = ComponentProvider(component, this, 15, 1)
    val providerY: ComponentProvider = ComponentProvider(component, this, 16, 1)
    val providerZ: ComponentProvider = ComponentProvider(component, this, 17, 1)
    val providerA2: ComponentProvider = ComponentProvider(component, this, 18, 1)
    val providerB2: ComponentProvider = ComponentProvider(component, this, 19, 1)
    val providerC2: ComponentProvider = ComponentProvider(component, this, 20, 1)
    val providerD2: ComponentProvider = ComponentProvider(component, this, 21, 1)
    /**
     * Index 23 is a binding, not a view model, and it is reached through the chargePointProvider
     * alias below.
     */
    val providerE2: ComponentProvider = ComponentProvider(component, this, 23, 1)
    val providerF2: ComponentProvider = ComponentProvider(component, this, 22, 1)
    val providerG2: ComponentProvider = ComponentProvider(component, this, 24, 1)
    val providerH2: ComponentProvider = ComponentProvider(component, this, 25, 1)
    val providerI2: ComponentProvider = ComponentProvider(component, this, 26, 1)
    val providerJ2: ComponentProvider = ComponentProvider(component, this, 27, 1)
    val providerK2: ComponentProvider = ComponentProvider(component, this, 28, 1)
    val providerL2: ComponentProvider = ComponentProvider(component, this, 29, 1)
    val providerM2: ComponentProvider = ComponentProvider(component, this, 30, 1)
    val providerN2: ComponentProvider = ComponentProvider(component, this, 31, 1)
    val providerO2: ComponentProvider = ComponentProvider(component, this, 32, 1)
    val providerP2: ComponentProvider = ComponentProvider(component, this, 33, 1)
    val providerQ2: ComponentProvider = ComponentProvider(component, this, 34, 1)
    val providerR2: ComponentProvider = ComponentProvider(component, this, 35, 1)
    val providerS2: ComponentProvider = ComponentProvider(component, this, 36, 1)
    val providerT2: ComponentProvider = ComponentProvider(component, this, 37, 1)
    val providerU2: ComponentProvider = ComponentProvider(component, this, 38, 1)
    val providerV2: ComponentProvider = ComponentProvider(component, this, 39, 1)
    val providerW2: ComponentProvider = ComponentProvider(component, this, 40, 1)
    val providerX2: ComponentProvider = ComponentProvider(component, this, 41, 1)
    /**
     * Index 43 is a binding, not a view model, and it is reached through the mapStateProvider
     * alias below.
     */
    val providerY2: ComponentProvider = ComponentProvider(component, this, 43, 1)
    val providerZ2: ComponentProvider = ComponentProvider(component, this, 42, 1)
    val providerA3: ComponentProvider = ComponentProvider(component, this, 44, 1)
    val providerB3: ComponentProvider = ComponentProvider(component, this, 45, 1)
    val providerC3: ComponentProvider = ComponentProvider(component, this, 46, 1)
    val providerD3: ComponentProvider = ComponentProvider(component, this, 47, 1)
    val providerE3: ComponentProvider = ComponentProvider(component, this, 48, 1)
    val providerF3: ComponentProvider = ComponentProvider(component, this, 49, 1)
    val providerG3: ComponentProvider = ComponentProvider(component, this, 50, 1)
    val providerH3: ComponentProvider = ComponentProvider(component, this, 52, 1)
    val providerI3: ComponentProvider = ComponentProvider(component, this, 51, 1)
    val providerJ3: ComponentProvider = ComponentProvider(component, this, 53, 1)
    val providerK3: ComponentProvider = ComponentProvider(component, this, 54, 1)
    val providerL3: ComponentProvider = ComponentProvider(component, this, 55, 1)
    val providerM3: ComponentProvider = ComponentProvider(component, this, 56, 1)
    val providerN3: ComponentProvider = ComponentProvider(component, this, 57, 1)
    val providerO3: ComponentProvider = ComponentProvider(component, this, 58, 1)
    val providerP3: ComponentProvider = ComponentProvider(component, this, 59, 1)
    val providerQ3: ComponentProvider = ComponentProvider(component, this, 60, 1)
    val providerR3: ComponentProvider = ComponentProvider(component, this, 61, 1)
    val providerS3: ComponentProvider = ComponentProvider(component, this, 62, 1)
    val providerT3: ComponentProvider = ComponentProvider(component, this, 63, 1)
    val providerU3: ComponentProvider = ComponentProvider(component, this, 64, 1)
    val providerV3: ComponentProvider = ComponentProvider(component, this, 65, 1)
    val providerW3: ComponentProvider = ComponentProvider(component, this, 66, 1)
    val providerX3: ComponentProvider = ComponentProvider(component, this, 67, 1)
    val providerY3: ComponentProvider = ComponentProvider(component, this, 68, 1)
    /**
     * providerZ3 (69) is the highest index that has a field. The view-model table also lists 70
     * (BillingAddressViewModel), and getHiltViewModelMap still reaches it because it builds its
     * providers from that table, not from these fields.
     */
    val providerZ3: ComponentProvider = ComponentProvider(component, this, 69, 1)

    /**
     * Looks up the user component through Hilt's EntryPoints on whatever component.getAuthState()
     * returns. Nothing is cached here, so each call reflects the auth state at that moment.
     */
    fun getSettingsStore(): AppComponent {
        // Throws ClassCastException if the user scope of the session is not a user component.
        return EntryPointAccessor.get(component.getAuthState(), AppComponent::class.java)
    }

    /**
     * Builds a new BillingRepository on every call from the current user's AppComponent. It takes
     * a fresh child coroutine scope from createAppScope, plus the transaction and invoice APIs
     * from that component's providers at indices 25 and 24.
     */
    fun createSessionManager(): BillingRepository {
        // Each call does its own lookup, so two calls made across a change of user can read
        // different user components.
        val entry = EntryPointAccessor.get(component.getAuthState(), AppComponent::class.java)
        // The scope and the lazy providers exist only in the user component.
        val scopeComponent = entry as AppComponent
        // Both APIs come from SingleCheck providers of that user component, so after the first get
        // they are reused by later repositories of the same user, while the scope is new each
        // time. The casts throw ClassCastException if a provider yields another type.
        return BillingRepository(
            scopeComponent.createAppScope(),
            scopeComponent.lazyProviderB2.get() as TransactionApi,
            scopeComponent.lazyProviderY.get() as InvoiceApi,
        )
    }

    // Bindings that the view models take as providers or read through get().
    @JvmField val userRepository = providerJ
    /**
     * Each alias is the very provider object of its field and points at a non-view-model index:
     * userRepository 2, contractCreator 4, accountFactory 14, chargePointProvider 23,
     * mapStateProvider 43 and pairResolverProvider 52. Index 0 (providerI) has no alias.
     */
    @JvmField val contractCreator = providerL
    @JvmField val accountFactory = providerV
    @JvmField val chargePointProvider = providerE2
    @JvmField val mapStateProvider = providerY2
    /**
     * Index 52 is a binding and sits between the view models at 51 and 53.
     */
    @JvmField val pairResolverProvider = providerH3

    /**
     * The view models that hiltViewModel() and viewModels() build through this component, each
     * from the provider of its index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelIndices.mapValues { (_, index) ->
            ComponentProvider(component, this, index, 1) as Provider<ViewModel>
        }

    /**
     * No class is registered for the assisted path, so every view model this component serves is
     * built through getHiltViewModelMap by plain injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * viewModelIndices is the one table behind both getHiltViewModelMap and viewModelKeys. Because
     * both derive from it with mapValues, the key set and the provider map always hold the same
     * classes. getHiltViewModelMap builds a fresh map with a new ComponentProvider per class on
     * each call, using the same arguments as the matching field: HomeViewModel maps to 28, the
     * index of providerK2. Indices 1 to 70 skip only the binding slots, and mapOf keeps the last
     * value if a class were listed twice.
     */
    companion object {
        /**
         * The index each view model has in ComponentProvider; the other indices (0, 2, 4, 14, 23,
         * 43, 52) are bindings the view models depend on.
         */
        val viewModelIndices: Map<Class<*>, Int> = mapOf(
            AddContractNavViewModel::class.java to 1,
            AddContractViewModel::class.java to 3,
            AddressEditViewModel::class.java to 5,
            UnauthInvoiceAddressViewModel::class.java to 6,
            AddressViewModel::class.java to 7,
            InvoiceAddressListViewModel::class.java to 8,
            ScannerViewModel::class.java to 9,
            CustomerFormViewModel::class.java to 10,
            LegalUrls::class.java to 11,
            ThemeViewModel::class.java to 12,
            PollingViewModel::class.java to 13,
            CardDetailViewModel::class.java to 15,
            ChargingCardViewModel::class.java to 16,
            UserProfileViewModel::class.java to 17,
            ZallaRoViewModel::class.java to 18,
            SyncUseCase::class.java to 19,
            InvoiceAddressViewModel::class.java to 20,
            PaymentViewModel::class.java to 21,
            StationDetailViewModel::class.java to 22,
            PelraDorDetailsViewModel::class.java to 24,
            ContractDetailsViewModel::class.java to 25,
            ContentViewModel::class.java to 26,
            UserProfile::class.java to 27,
            HomeViewModel::class.java to 28,
            ContractsViewModel::class.java to 29,
            CreditCardCheckViewModel::class.java to 30,
            UserViewModel::class.java to 31,
            DeleteAccountViewModel::class.java to 32,
            CompanyProfileViewModel::class.java to 33,
            PhoneViewModel::class.java to 34,
            ProfileViewModel::class.java to 35,
            StationsViewModel::class.java to 36,
            FilterViewModel::class.java to 37,
            BillingViewModel::class.java to 38,
            StationMapViewModel::class.java to 39,
            LoginViewModel::class.java to 40,
            StartViewModel::class.java to 41,
            MapViewModel::class.java to 42,
            ContractCreationViewModel::class.java to 44,
            ScreenViewModel::class.java to 45,
            CheckoutViewModel::class.java to 46,
            PelraDorViewModel::class.java to 47,
            ContractPaymentViewModel::class.java to 48,
            CheckoutFormViewModel::class.java to 49,
            BrandingViewModel::class.java to 50,
            PricingDetailsViewModel::class.java to 51,
            UserListViewModel::class.java to 53,
            ChargeCardViewModel::class.java to 54,
            StationOverviewViewModel::class.java to 55,
            SessionViewModel::class.java to 56,
            FilterSettingsViewModel::class.java to 57,
            StationScannerViewModel::class.java to 58,
            StationViewModel::class.java to 59,
            RegistrationViewModel::class.java to 60,
            OperatorViewModel::class.java to 61,
            ContractViewModel::class.java to 62,
            TransactionsViewModel::class.java to 63,
            TransactionSearchViewModel::class.java to 64,
            TransactionDetailsViewModel::class.java to 65,
            TransactionListViewModel::class.java to 66,
            TermsViewModel::class.java to 67,
            UpdateViewModel::class.java to 68,
            IntroViewModel::class.java to 69,
            BillingAddressViewModel::class.java to 70,
        )

        /**
         * Hilt's view-model key set: the classes that [getHiltViewModelMap] can build.
         */
        @JvmStatic
        fun viewModelKeys(): Map<Class<*>, Boolean> = viewModelIndices.mapValues { true }
    }
}
