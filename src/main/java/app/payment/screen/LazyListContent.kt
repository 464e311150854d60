/*
 * Builds the rows of a lazy list in one of two layouts, picked by kind. Kind 0 follows a screen
 * state: a loading row, an error row with retry, or on success one item that renders payment
 * settings through PaymentOptionItem. Kind 1 takes a loaded list and shows either an empty-state
 * row or a spacer plus one row per entry, and it always ends with a footer. Each constructor fixes
 * kind and stores its arguments in shared untyped fields, which invoke casts back to the types
 * that kind was built with.
 */
package app.payment.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import addressform.unauth.InvoiceAddressItemsContent
import app.addressform.unauth.ListEmptyStateLambda
import app.browser.SnackbarHostState
import app.charging.nav.PaymentMethodResult
import app.currency.ComposeRequestState
import app.country.ListIndexAction
import app.favorites.ui.FavoriteActionHandler
import payment.PaymentInfo
import app.lists.ListRoot
import app.ui.components.ComposeCallbackDispatcher
import app.ui.composables.ComposableSlotLambda
import app.ui.composables.addListSpacer
import app.ui.error.ErrorDisplay
import app.ui.ErrorState
import app.ui.error.ErrorType
import app.ui.ListLoadingState
import app.ui.footer.ComposableLambdaFooter
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyListContent : Function1<LazyListScope, Unit> {
    // kind 0: payment settings for the loaded resource; kind 1: option list.
    // payload and target hold the payment info and station for kind 0,
    // and the select and change callbacks for kind 1.
    val kind: Int
    val state: ScreenState
    val enabled: Boolean
    val onOptionChange: (Any?) -> Unit
    val payload: Any?
    val target: Any?
    val onRetry: () -> Unit
    /**
     * selectedOption holds the picked PaymentMethodResult for kind 0 and the SnackbarHostState for
     * kind 1, and onRetry holds the footer click handler for kind 1.
     */
    val selectedOption: Any?
    val onClick: () -> Unit

    constructor(
        state: ScreenState,
        onRetry: () -> Unit,
        paymentInfo: PaymentInfo?,
        composeRequestState: ComposeRequestState?,
        isSelectable: Boolean,
        onClick: () -> Unit,
        statusHolder: PaymentMethodResult?,
        onOptionChange: (Any?) -> Unit
    ) {
        // Kind 0 accepts any screen state, so invoke must handle loading, error and success.
        kind = 0
        this.state = state
        this.onRetry = onRetry
        payload = paymentInfo
        target = composeRequestState
        enabled = isSelectable
        this.onClick = onClick
        selectedOption = statusHolder
        this.onOptionChange = onOptionChange
    }

    constructor(
        state: Success,
        enabled: Boolean,
        onOptionChange: (Any?) -> Unit,
        onSelect: ((Any?) -> Unit)?,
        onChange: ((Any?) -> Unit)?,
        onFooterClick: () -> Unit,
        snackbar: SnackbarHostState?,
        onClick: () -> Unit
    ) {
        // Taking Success here is what lets invoke cast state without a check in kind 1.
        kind = 1
        this.state = state
        this.enabled = enabled
        this.onOptionChange = onOptionChange
        payload = onSelect
        target = onChange
        onRetry = onFooterClick
        selectedOption = snackbar
        this.onClick = onClick
    }

    override fun invoke(scope: LazyListScope) {
        if (kind == 0) {
            when (val screenState = state) {
                is ChargesFlowCollector -> ListLoadingState(scope)
                is ErrorWithValue -> {
                    // A failure shows a blocking load error whose retry action calls onRetry.
                    ErrorState(
                        scope, screenState.error.toUiText(), onRetry,
                        ErrorType.LOAD,
                        ErrorDisplay.BLOCK,
                        Modifier
                    )
                }
                is Success -> {
                    // These casts hold because only the kind-0 constructor stores these types, and
                    // the whole settings block is a single lazy item.
                    scope.item(
                        content = composableLambdaInstance(
                            -1807114912, true,
                            PaymentOptionItem(
                                screenState,
                                payload as PaymentInfo?,
                                target as ComposeRequestState?,
                                enabled, onClick,
                                selectedOption as PaymentMethodResult?,
                                onOptionChange
                            )
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
            }
        } else {
            // Throws ClassCastException if the loaded value is not a ListRoot.
            val items = (state as Success).value as ListRoot
            if (items.isEmpty()) {
                scope.item(content = ListEmptyStateLambda.content)
            } else {
                addListSpacer(
                    scope, 16.0f)
                val keySelector = ComposeCallbackDispatcher(28, 0)
                // The action handler is built only when both callbacks are present; if either one
                // is null, the rows get a null handler.
                val onSelect = payload as ((Any?) -> Unit)?
                val onChange = target as ((Any?) -> Unit)?
                val cascade = if (onSelect == null || onChange == null) null
                    else FavoriteActionHandler(onSelect, selectedOption as SnackbarHostState?, onChange, 1)
                val itemContent = ComposableSlotLambda(13, keySelector, items)
                val keyProvider = ListIndexAction(5, items)
                val itemBody = InvoiceAddressItemsContent(cascade, items, 16.0f, onOptionChange, enabled)
                // There is one row per entry, so three entries give indices 0 to 2, each keyed
                // through keyProvider.
                scope.items(
                    items.size, itemContent, keyProvider,
                    composableLambdaInstance(-589096418, true, itemBody) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // The footer follows both the empty state and the filled list, and its click runs
            // onFooterClick, which is stored in onRetry.
            val footer = ComposableLambdaFooter(8, onRetry)
            scope.item(content = composableLambdaInstance(-1393218304, true, footer) as @Composable LazyItemScope.() -> Unit)
        }
    }
}
