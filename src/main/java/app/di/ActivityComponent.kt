package app.di

import androidx.lifecycle.W_2
import androidx.lifecycle.Y_2
import app.api3.InvoiceApi
import app.api3.TransactionApi
import billing.BillingEntryPoint
import app.billing.BillingRepository
import app.billing.InvoiceUiUtils
import app.billing.ModuleInstallHelper
import charging.PriorityLevel
import entrypoint.EntryPointAccessor
import executor.DirectExecutor
import factory.FactoriesEntryPoint
import generated.ComponentMarker
import settings.SettingsStore
import support.ConfigRepository
import app.support.SettingsParser

/**
 * Activity-level bindings. The 70 providers below are plain ComponentProviders with no caching
 * wrapper, so each get() goes straight to ComponentProvider. Only some constructor arguments are
 * kept as properties.
 */
class ActivityComponent(
    component: RootComponent,
    componentImpl: RetainedComponent,
    serviceRegistry: PriorityLevel,
    sessionStore: InvoiceUiUtils,
    networkConfig: SettingsParser,
    themeStore: InvoiceUiUtils,
    viewModelStore: W_2,
    localeProvider: DirectExecutor,
    moduleInstallHelper: ModuleInstallHelper,
    configRepository: ConfigRepository,
    owner: Y_2,
) : FactoriesEntryPoint, ComponentMarker {
    val component: RootComponent = component
    val serviceRegistry: PriorityLevel = serviceRegistry
    /**
     * sessionStore and themeStore share the type InvoiceUiUtils, so swapping the two constructor
     * arguments still compiles and only shows up at runtime.
     */
    val sessionStore: InvoiceUiUtils = sessionStore
    val themeStore: InvoiceUiUtils = themeStore
    val localeProvider: DirectExecutor = localeProvider
    val networkConfig: SettingsParser = networkConfig
    val configRepository: ConfigRepository = configRepository
    val owner: Y_2 = owner
    /**
     * Ids run 0 to 69, each used once. The trailing 1 is this component's tag, against 0 in
     * AppComponent. `this` is passed before later properties are set, so a provider must not read
     * them while it is being built.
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
    val providerV: ComponentProvider = ComponentProvider(component, this, 14, 1)
    val providerW: ComponentProvider = ComponentProvider(component, this, 13, 1)
    val providerX: ComponentProvider = ComponentProvider(component, this, 15, 1)
    val providerY: ComponentProvider = ComponentProvider(component, this, 16, 1)
    val providerZ: ComponentProvider = ComponentProvider(component, this, 17, 1)
    val providerA2: ComponentProvider = ComponentProvider(component, this, 18, 1)
    val providerB2: ComponentProvider = ComponentProvider(component, this, 19, 1)
    val providerC2: ComponentProvider = ComponentProvider(component, this, 20, 1)
    val providerD2: ComponentProvider = ComponentProvider(component, this, 21, 1)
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
    val providerZ3: ComponentProvider = ComponentProvider(component, this, 69, 1)

    /**
     * Looks the store up on every call, going through the object returned by getAuthState().
     */
    fun getSettingsStore(): SettingsStore {
        // Throws ClassCastException if the entry point resolved for SettingsStore is of another
        // type.
        return EntryPointAccessor.get(component.getAuthState(), SettingsStore::class.java) as SettingsStore
    }

    /**
     * Every call returns a new repository with its own child scope from createAppScope().
     * Cancelling one repository's scope leaves the others running, and all of them end with the
     * app scope.
     */
    fun createSessionManager(): BillingRepository {
        val entry = EntryPointAccessor.get(component.getAuthState(), BillingEntryPoint::class.java)
        // The object found for BillingEntryPoint must actually be an AppComponent. The cast fails
        // with ClassCastException otherwise, because the scope and the lazy providers exist only
        // there.
        val scopeComponent = entry as AppComponent
        // Argument order is scope, TransactionApi (AppComponent id 25), then InvoiceApi (id 24).
        // Both APIs come from SingleCheckProvider wrappers.
        return BillingRepository(
            scopeComponent.createAppScope(),
            scopeComponent.lazyProviderB2.get() as TransactionApi,
            scopeComponent.lazyProviderY.get() as InvoiceApi,
        )
    }
}
