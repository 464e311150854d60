/*
 * A LazyListScope builder that adds items according to the screen state. ErrorWithValue gets an
 * error item with the back callback, ChargesFlowCollector gets a loading item, and Success gets a
 * single form item. Any other state adds no item. The form data and callbacks are only carried
 * through to ContractFormItem.
 */
package app.onboarding.screens

import app.charging4.LegalDocuments
import app.ui.components.asComposableOf
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list content: an error item, a loading item or the contract form item.
class ContractListContent(
    private val state: ScreenState<*>,
    private val onBack: () -> Unit,
    private val contract: PersonalData,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onRetry: () -> Unit,
    private val actions: PaymentData,
    private val onContinue: () -> Unit,
    private val pageIndex: Int,
    private val summary: BillingAddressInfo,
    private val onEdit: () -> Unit,
    private val previousContract: ShippingAddressInfo,
    private val onAcceptTerms: () -> Unit,
    private val onCancel: () -> Unit,
    private val settings: TermsStateHolder,
    private val title: String,
    private val customer: LegalDocuments,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (val currentState = state) {
            is ErrorWithValue -> ListStateItems.errorItem(
                scope, currentState.error, onBack, null, null, 124
            )

            is ChargesFlowCollector -> ListStateItems.loadingItem(scope)

            is Success<*> -> {
                // The whole state is passed, not its data. ContractFormItem casts it back to
                // Success and its data to PelraDor.
                val formItem = ContractFormItem(
                    currentState, contract, isLoading, isEnabled, onRetry, actions, onContinue, pageIndex,
                    summary, onEdit, previousContract, onAcceptTerms, onCancel, settings, title, customer
                )
                // composableLambdaInstance wraps the form item with a fixed key and tracking on.
                // The result is then cast to the lazy item content type and added as exactly one
                // item.
                scope.item(content = composableLambdaInstance(877131373, true, formItem).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            }
        }
    }
}
