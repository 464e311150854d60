package app.actions

import androidx.navigation.NavController
import app.navigation.routes2.NavRouteRegistrationGraph

/**
 * Leaves the contract-creation (registration) flow: pops its whole graph off the back stack, back
 * to the screen that started it. The payment screen's "cancel contract" dialog confirms with it.
 * Id 27 of the merged navigation-lambda class it was taken out of; the constructor keeps it.
 */
class LeaveRegistrationFlow(val navController: NavController, val id: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(NavRouteRegistrationGraph::class, inclusive = true)
    }
}
