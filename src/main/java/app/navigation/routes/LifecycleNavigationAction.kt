/*
 * Defines runWhenStarted, a lifecycle guard, and LifecycleNavigationAction, a () -> Unit callback
 * whose integer kind picks one destination on each call. Forward navigation is wrapped in
 * runWhenStarted, which reads the owner's lifecycle at call time and drops the call unless the
 * owner is STARTED or RESUMED. Navigating up goes instead to LifecycleActions.perform with a bound
 * navigateUp reference. LifecycleValueAction in the same package is the value-taking counterpart.
 */
package app.navigation.routes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.transactions2.TransactionsAuthRoute as NavRouteChargingHistory
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.NavRoutePersonalData
import profile.NavRouteProfileGraph as NavRouteDashboard
import app.transactions.InvoiceDetailsRoute
import app.lifecycle.LifecycleActions
import app.navigation.routes2.NavRouteRegistrationGraph
import app.navigation.routes2.NavRouteSerializers
import app.navsupport.NavRouteSupportGraph
import app.profile.presentation.NavGraphPresentation as NavRouteSettings
import de.syletec.ladeapp.model.AddressType
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

// Runs the block only while the owner is at least in the STARTED state.
internal inline fun LifecycleOwner.runWhenStarted(block: () -> Unit) {
    // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED, so the
    // block runs in STARTED and RESUMED; a call that arrives in CREATED, e.g. while another screen
    // covers the owner, is dropped, not queued.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        block()
    }
}

// Navigation callback; [kind] selects the destination.
class LifecycleNavigationAction(
    private val owner: LifecycleOwner,
    private val navigator: NavController,
    private val kind: Int,
) : () -> Unit {
    /**
     * Each call re-reads kind and the owner's current state, so one instance can fire many times;
     * kinds 0, 12, 13, 17, 20, 22, 23 and 24, and any value outside 0 to 28, navigate up.
     */
    override fun invoke() {
        when (kind) {
            0 -> LifecycleActions.perform(owner, navigator::navigateUp)
            1 -> owner.runWhenStarted { navigator.navigate(NavRouteDashboard) }
            // Passes null as the argument; LifecycleValueAction kind 0 opens the same route with a
            // String id.
            2 -> owner.runWhenStarted { navigator.navigate(NavRouteChargingCards(null)) }
            3 -> owner.runWhenStarted { navigator.navigate(NavRouteEditProfileRoute.INSTANCE) }
            // NavRouteChargingHistory is the import alias of TransactionsAuthRoute.
            4 -> owner.runWhenStarted { navigator.navigate(NavRouteChargingHistory.INSTANCE) }
            5 -> owner.runWhenStarted { navigator.navigate(NavGraphContractsRoute.INSTANCE) }
            6 -> owner.runWhenStarted { navigator.navigate(InvoiceDetailsRoute) }
            7 -> owner.runWhenStarted { navigator.navigate(NavRouteSettings) }
            8 -> owner.runWhenStarted { navigator.f(NavRouteSerializers::class) }
            // Kinds 9 and 26, 10 and 27, and 11 and 28 reach the same destinations with the same
            // arguments.
            9 -> owner.runWhenStarted { navigator.navigate(NavRouteEditAddress(AddressType.BILLING)) }
            10 -> owner.runWhenStarted { navigator.navigate(NavRouteEditAddress(AddressType.SHIPPING)) }
            11 -> owner.runWhenStarted { navigator.navigate(NavRoutePersonalData(true)) }
            12 -> LifecycleActions.perform(owner, navigator::navigateUp)
            13 -> LifecycleActions.perform(owner, navigator::navigateUp)
            14 -> owner.runWhenStarted { navigator.navigate(NavRouteEditProfileNameRoute.INSTANCE) }
            15 -> owner.runWhenStarted { navigator.navigate(NavRouteEditSalutationRoute.INSTANCE) }
            16 -> owner.runWhenStarted { navigator.navigate(NavRouteDeleteAccountRoute.INSTANCE) }
            17 -> LifecycleActions.perform(owner, navigator::navigateUp)
            18 -> owner.runWhenStarted { navigator.f(NavRouteSerializers::class) }
            19 -> owner.runWhenStarted { navigator.f(NavRouteRegistrationGraph::class) }
            20 -> LifecycleActions.perform(owner, navigator::navigateUp)
            21 -> owner.runWhenStarted { navigator.f(NavRouteRegistrationGraph::class) }
            22 -> LifecycleActions.perform(owner, navigator::navigateUp)
            23 -> LifecycleActions.perform(owner, navigator::navigateUp)
            24 -> LifecycleActions.perform(owner, navigator::navigateUp)
            25 -> owner.runWhenStarted { navigator.navigate(NavRouteSupportGraph()) }
            26 -> owner.runWhenStarted { navigator.navigate(NavRouteEditAddress(AddressType.BILLING)) }
            27 -> owner.runWhenStarted { navigator.navigate(NavRouteEditAddress(AddressType.SHIPPING)) }
            28 -> owner.runWhenStarted { navigator.navigate(NavRoutePersonalData(true)) }
            else -> LifecycleActions.perform(owner, navigator::navigateUp)
        }
    }
}
