package app.payment.screen

import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.components.asComposableOf
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.charging.nav.PaymentMethodResult
import app.currency.ComposeRequestState
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import payment.PaymentInfo
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * The list of the payment method screen (kind 0 of LazyListContent, whose other kind is another
 * screen's list): loading, the error with a retry, or one item with the payment settings of the
 * loaded payment methods.
 */
class PaymentListContent(
    private val state: ScreenState<*>,
    private val onRetry: () -> Unit,
    private val paymentInfo: PaymentInfo?,
    private val amount: ComposeRequestState?,
    private val isSelectable: Boolean,
    private val onClick: Function0<*>,
    private val selected: PaymentMethodResult?,
    private val onOptionChange: Function1<*, *>,
) : (LazyListScope) -> Unit {

    /** The same list with the selected method before the amount, as the screen's scaffold passes them. */
    constructor(
        state: ScreenState<*>,
        onRetry: () -> Unit,
        paymentInfo: PaymentInfo?,
        selected: PaymentMethodResult?,
        isSelectable: Boolean,
        onClick: Function0<*>,
        amount: ComposeRequestState?,
        onOptionChange: Function1<*, *>,
    ) : this(state, onRetry, paymentInfo, amount, isSelectable, onClick, selected, onOptionChange)

    override fun invoke(scope: LazyListScope) {
        when (state) {
            is Loading -> ListLoadingState(scope)
            is ErrorWithValue -> ErrorStateWithDefaults(scope, state.error, onRetry)
            is Success -> scope.item(
                content = composableLambdaInstance(
                    -1807114912, true,
                    @Suppress("UNCHECKED_CAST")
                    PaymentOptionItem(state, paymentInfo, amount, isSelectable, { onClick() }, selected, onOptionChange as (Any?) -> Unit),
                ).asComposableOf<@Composable LazyItemScope.() -> Unit>(),
            )
        }
    }
}
