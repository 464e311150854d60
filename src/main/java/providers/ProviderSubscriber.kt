/*
 * Receives a selection and passes a block to ParcelWriter.runWhenStarted with the stored
 * NavBackStackEntry. The block builds a RegistrationPickActions and invokes it. Kind 0 takes a
 * PelraDorPreview and uses constant 24, and every other kind takes a Provider and uses 27. Every
 * action gets the RegistrationViewModel and NavController given at construction.
 */
package providers

import app.charging4.PelraDorPreview
import app.charging4.Provider
import app.createcontract.registration.RegistrationViewModel
import app.dispatch.RegistrationPickActions
import app.ui3.ParcelWriter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ProviderSubscriber(
    val lifecycleOwner: NavBackStackEntry,
    val stateProvider: RegistrationViewModel,
    val viewModel: NavController,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 0 expects a PelraDorPreview and any other kind expects a Provider, so a mismatched
     * obj throws ClassCastException before anything is dispatched.
     */
    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                val pelraDorPreview = obj as PelraDorPreview
                ParcelWriter.runWhenStarted(this.lifecycleOwner) { RegistrationPickActions(this.stateProvider, pelraDorPreview, this.viewModel, 24)() }
            }
            else -> {
                val provider = obj as Provider
                ParcelWriter.runWhenStarted(this.lifecycleOwner) { RegistrationPickActions(this.stateProvider, provider, this.viewModel, 27)() }
            }
        }
    }
}
