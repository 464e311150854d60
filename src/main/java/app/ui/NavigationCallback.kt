/*
 * Wraps a no-argument action as a Function0 whose behaviour is chosen by the integer kind each
 * time invoke runs. The bound receiver is cast according to kind: most kinds treat it as a
 * NavigationController and navigate back, and the rest launch a view model's load job in its
 * viewModelScope. The other constructor arguments go unchanged to AdaptedFunctionReference, and
 * only kind and receiver affect invoke.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.contract.ContractLoadJob
import app.contract.ContractViewModel
import app.home.HomeLoadJob
import app.home.HomeViewModel
import app.invoices.InvoicesLoadJob
import app.invoices.InvoicesViewModel
import app.navigation.NavigationController
import app.payment.PaymentLoadJob
import app.payment.screen.PaymentViewModel
import app.pricing.PricingLoadJob
import app.pricing.PricingViewModel
import app.profile.ProfileLoadJob
import app.profile.ProfileViewModel
import app.stations.StationsLoadJob
import app.stations.StationsViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/**
 * Referenz auf eine Aktion ohne Argumente: entweder zurück navigieren
 * oder im ViewModel einen Ladevorgang starten, je nach [kind].
 */
class NavigationCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // These twenty-one kinds share one action, and the receiver must be a
            // NavigationController or the cast throws ClassCastException.
            0, 1, 3, 5, 9, 11, 12, 13, 14, 15, 16, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28 ->
                (receiver as NavigationController).navigateBack()
            2 -> {
                val viewModel = receiver as ProfileViewModel
                // A new load job is built on every invoke, so repeated calls start separate
                // coroutines, and these are cancelled with the view model's scope when it is
                // cleared.
                viewModel.viewModelScope.launch(block = ProfileLoadJob(viewModel, null))
            }
            4 -> {
                val viewModel = receiver as ContractViewModel
                viewModel.viewModelScope.launch(block = ContractLoadJob(viewModel, null))
            }
            6 -> {
                val viewModel = receiver as PaymentViewModel
                viewModel.viewModelScope.launch(block = PaymentLoadJob(viewModel, null))
            }
            7 -> {
                val viewModel = receiver as PricingViewModel
                viewModel.viewModelScope.launch(block = PricingLoadJob(viewModel, null))
            }
            // Kinds 8 and 20 both reload the home view model.
            8, 20 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.viewModelScope.launch(block = HomeLoadJob(viewModel, null))
            }
            17 -> {
                val viewModel = receiver as InvoicesViewModel
                viewModel.viewModelScope.launch(block = InvoicesLoadJob(viewModel, null))
            }
            else -> {
                // Kind 10 and any value not listed above, such as 29 or a negative number, end up
                // here.
                val viewModel = receiver as StationsViewModel
                viewModel.viewModelScope.launch(block = StationsLoadJob(viewModel, null))
            }
        }
    }
}
