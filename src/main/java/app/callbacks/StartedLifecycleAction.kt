/*
 * Turns an integer kind into one NavController call, so a single class can back many click
 * handlers; the lifecycle check runs in every branch, the fallback included.
 */
package app.callbacks

import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.createcontract.registration.NavRoutePersonalData as FlagRoute
import app.createcontract.NavRouteAddContractGraph as SimpleRoute
import app.navigation.routes2.NavRouteRegistrationGraph as StartRoute
import createcontract.addcontract.nav.NavRouteAddContractConfirmation as TextRoute
import app.navigation.routes.f

/**
 * Navigation callback that only acts while [owner] is at least STARTED, so
 * clicks arriving during a screen transition are dropped. [kind] selects
 * which navigation action runs.
 */
class StartedLifecycleAction(
  private val owner: LifecycleOwner,
  private val target: NavController,
  private val kind: Int,
) : () -> Unit {
  /**
   * The lifecycle state is read at each call, not at construction; below STARTED the call returns
   * with no navigation, and nothing is queued for later.
   */
  override fun invoke() {
    // Kinds 0 and 2 run the same call, as do 1 and 3; 4 to 8, 10, 12 and any other kind, negatives
    // included, all run target.navigateUp().
    when (kind) {
      0 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        // The class reference, not an instance, is passed to f.
        target.f(StartRoute::class)
      }
      1 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        // FlagRoute always gets true here; kinds 1 and 3 both build a fresh route object on each
        // call.
        target.navigate(FlagRoute(true))
      }
      2 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.f(StartRoute::class)
      }
      3 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigate(FlagRoute(true))
      }
      4 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      5 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      6 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      7 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      8 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      9 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigate(TextRoute("null"))
      }
      10 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      11 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        // SimpleRoute is used as the route value itself, with no arguments.
        target.navigate(SimpleRoute)
      }
      12 -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
      else -> if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        target.navigateUp()
      }
    }
  }
}
