package app.account.ui

import androidx.lifecycle.viewModelScope
import app.filter2.ComposeDataHolder
import app.syletec.preview.CheckoutViewModel
import app.syletec.preview.OfferRefreshLambda
import app.ui.ToggleState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * A bound reference to one of the app's own no-argument actions, picked by [referenceId]: 1-3, 5,
 * 8, 9, 11, 12, 14, 16-18 open a dialog (set its [ToggleState]), 10 reloads the offers of the
 * checkout, every other id clears the invoice filter. These are the app's roles of the merged
 * FunctionReferenceDispatcher (same constructor); the rest of that class is library internals.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val referenceId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (referenceId) {
            1, 2, 3, 5, 8, 9, 11, 12, 14, 16, 17, 18 -> (receiver as ToggleState).setFlag(true)
            // The reload runs in the view model's scope and is cancelled with it.
            10 -> (receiver as CheckoutViewModel).let { it.viewModelScope.launch(block = OfferRefreshLambda(it)) }
            else -> {
                val filter = receiver as ComposeDataHolder
                filter.items.forEach { it.isSelected.value = false }
                // With every chip unselected both selections are empty.
                filter.selection.value = emptyList()
                filter.appliedSelection.value = emptyList()
            }
        }
        return Unit
    }
}
