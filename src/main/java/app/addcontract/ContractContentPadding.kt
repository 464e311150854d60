/*
 * Renders the body of the add-contract screen inside a column helper and picks the content from
 * the screen state. An error state shows an error view with the back action, a loading state shows
 * a list placeholder, and a success state shows one padded item with the payment details. All
 * inputs are captured at construction, and the instance is invoked as a composable with the
 * scaffold's padding values. Callbacks pass through unchanged to the payment details composable,
 * several of them under different parameter names.
 */
package app.addcontract

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.createcontract.registration.PaymentData
import app.onboarding.screens.TermsStateHolder
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.checkout.CheckoutScreens
import app.checkout.showPaymentDetails
import app.ui3.toThrowable as toUiMessage
import app.ui3.ColumnHelper
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding

class ContractContentPadding(
    private val listState: LazyListState,
    private val state: ScreenState<AddContractSummaryUI>?,
    private val onBack: () -> Unit,
    private val summary: PaymentData,
    private val onSubmit: () -> Unit,
    private val headerHeight: Int,
    private val onRetry: () -> Unit,
    private val onAddAddress: () -> Unit,
    private val onSelect: () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val icon: TermsStateHolder,
    private val tag: String,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold insets are consumed before the IME padding is applied, so the keyboard
        // inset only adds whatever the scaffold padding doesn't already cover.
        val modifier = Modifier.fillMaxSize().consumeWindowInsets(paddingValues).imePadding()

        ColumnHelper(modifier, listState, paddingValues) {
            when (state) {
                is ErrorWithValue -> {
                    ErrorStateWithDefaults(
                        state.error.toUiMessage(),
                        onBack,
                    )
                }
                is ChargesFlowCollector -> ListLoadingState()

                is Success -> {
                    item {
                        Column(modifier = Modifier.padding(16.dp)) {
                            // onAddAddress is bound to onError and onSelect to onReject, while
                            // icon becomes contractCreationStep and tag becomes action. Keep this
                            // mapping in mind when changing either signature.
                            CheckoutScreens.showPaymentDetails(
                                summary = summary,
                                onSubmit = onSubmit,
                                headerHeight = headerHeight,
                                onRetry = onRetry,
                                onError = onAddAddress,
                                onReject = onSelect,
                                title = title,
                                subtitle = subtitle,
                                state = state.value,
                                contractCreationStep = icon,
                                action = tag,
                            )
                        }
                    }
                }
                // A null state renders nothing, as happens with the view model's initial flow
                // value before the first summary arrives.
                null -> Unit
            }
        }
    }
}
