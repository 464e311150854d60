/*
 * Holds one user's bindings. Each field wraps a ComponentProvider index of the app-level
 * AppComponent3, mostly behind DoubleCheck or SingleCheck, so an instance is built once and then
 * reused for this user. The aliases below expose those same providers under the names other code
 * reads, and the entry-point overrides hand out the user repository, the ZallaRo API and a child
 * coroutine scope. ActivityComponent reaches an instance through Hilt's EntryPoints on the auth
 * state and pulls its scope and APIs from here.
 */
package app.di

import app.charging.provider.UserRepository
import de.syletec.ladeapp.features.user.impl.ProfileSyncEntryPoint
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import zallaro.ZallaRoAuthEntryPoint
import app.auth.UserScopeEntryPoint
import app.api3.ZallaRoApi

/**
 * tag is stored and later exposed as userId. component is the shared app component; it supplies
 * the app coroutine scope and is passed to every provider along with an index and 0.
 */
class AppComponent(
    component: AppComponent3,
    tag: String,
) : AppComponent2(), ProfileSyncEntryPoint, ZallaRoAuthEntryPoint, UserScopeEntryPoint {
    val component: AppComponent3 = component
    val tag: String = tag
    /**
     * DoubleCheck builds the instance under a lock, so every get returns the same object.
     * SingleCheck also caches, but under concurrent first calls it may build more than once.
     * providerH (6) and providerM (12) are not wrapped at all, so their behaviour on repeated get
     * rests on ComponentProvider alone.
     */
    val lazyProviderA2: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 4, 0))
    val lazyProviderD2: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 3, 0))
    val lazyProviderC2: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 2, 0))
    val lazyProviderF: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 1, 0))
    val lazyProviderG: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 0, 0))
    val providerH: ComponentProvider = ComponentProvider(component, this, 6, 0)
    val lazyProviderI: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 5, 0))
    val lazyProviderJ: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 10, 0))
    val lazyProviderK: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 9, 0))
    val lazyProviderL: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 11, 0))
    val providerM: ComponentProvider = ComponentProvider(component, this, 12, 0)
    val lazyProviderN: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 8, 0))
    val lazyProviderO: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 7, 0))
    val lazyProviderP: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 14, 0))
    val lazyProviderQ: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 13, 0))
    val lazyProviderR: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 16, 0))
    val lazyProviderS: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 15, 0))
    val lazyProviderT: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 19, 0))
    val lazyProviderU: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 18, 0))
    val lazyProviderV: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 17, 0))
    val lazyProviderW: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 21, 0))
    val lazyProviderX: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 20, 0))
    val lazyProviderY: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 24, 0))
    val lazyProviderZ: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 23, 0))
    val lazyProviderA: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 22, 0))
    val lazyProviderB2: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 25, 0))
    val lazyProviderC: Provider<*> = SingleCheck.provider(ComponentProvider(component, this, 27, 0))
    val lazyProviderD: Provider<*> = DoubleCheck.provider(ComponentProvider(component, this, 26, 0))

    /**
     * Returns a new scope on each call. That scope keeps the app scope's dispatcher and other
     * context elements but swaps in its own job. Cancelling the app scope cancels it, while a
     * failing child of it does not cancel the app scope or its siblings. If the app context holds
     * no Job, the lookup yields null and the SupervisorJob has no parent.
     */
    override fun createAppScope(): CoroutineScope {
        val appCoroutineScope = component.appCoroutineScopeProvider.get() as CoroutineScope
        // Child scope: a SupervisorJob parented to the app scope's job
        return appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext[Job])
    }

    // The bindings under the names the providers, factories and view models read them by; the
    // tag is the id of the user the component belongs to.
    @JvmField val userId = tag
    /**
     * Each alias is the same Provider object as its field and so shares that field's caching. For
     * example, userRepository is lazyProviderN, index 8, under DoubleCheck, and invoiceApi is
     * lazyProviderY, index 24, under SingleCheck.
     */
    @JvmField val apiHolder = lazyProviderG
    @JvmField val zallaRoApi = lazyProviderF
    @JvmField val apiServiceFactory = lazyProviderC2
    @JvmField val httpClient = lazyProviderD2
    @JvmField val account = lazyProviderA2
    @JvmField val accountFactory = lazyProviderI
    @JvmField val zallaRoConfig = providerH
    @JvmField val zallaRoFeed = lazyProviderO
    @JvmField val userRepository = lazyProviderN
    @JvmField val chargeCardPreferences = lazyProviderK
    @JvmField val preferences = lazyProviderJ
    @JvmField val userAddressPreferences = lazyProviderL
    @JvmField val userContextProvider = providerM
    @JvmField val contractRepoFactory = lazyProviderQ
    @JvmField val remoteFactory = lazyProviderP
    @JvmField val providerServiceHolder = lazyProviderS
    @JvmField val providerApi = lazyProviderR
    @JvmField val pairResolver = lazyProviderV
    @JvmField val featureFactory = lazyProviderU
    @JvmField val chargePointPricingApi = lazyProviderT
    @JvmField val componentHolder = lazyProviderX
    @JvmField val chargeStationApi = lazyProviderW
    @JvmField val resourceLookup = lazyProviderA
    @JvmField val profileFactory = lazyProviderZ
    @JvmField val invoiceApi = lazyProviderY
    @JvmField val transactionApi = lazyProviderB2
    @JvmField val requestLookup = lazyProviderD
    @JvmField val jobFactory = lazyProviderC

    /**
     * Reads through the DoubleCheck alias, so every caller of this entry point gets this user's
     * single repository. The cast throws if index 8 yields another type.
     */
    override fun userRepository(): UserRepository = userRepository.get() as UserRepository

    /**
     * zallaRoApi is the SingleCheck provider at index 1, so repeated calls normally return the
     * cached instance.
     */
    override fun zallaRoRepo(): ZallaRoApi = zallaRoApi.get() as ZallaRoApi
}
