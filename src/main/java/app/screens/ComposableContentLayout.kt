/*
 * Builds the body of a scaffold for one of three list screens and hands its rows to
 * LazyListColumn. Each secondary constructor fixes the kind and stores its arguments in shared
 * untyped fields. Content then casts those fields back by kind, so the argument order of each
 * constructor has to match the casts in its branch. Kinds 0 and 1 fill the screen with a list, and
 * kind 2 also draws a centred loading indicator while enabled is true.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.contractdetails.ListContentLambda as CardListContent
import androidx.paging.compose.LazyPagingItems
import app.charging.nav.PaymentMethodResult
import app.charging4.ChargingCard
import app.screens.CardChargesListContent
import payment.PaymentInfo
import app.currency.ComposeRequestState
import app.payment.screen.PaymentListContent
import app.ui.components.LoadingIndicator
import app.ui.ToggleState
import work.result.AnyScreenState

// Scaffold content for three screens; kind selects the layout
class ComposableContentLayout private constructor(
    val kind: Int,
    val modifierState: AnyScreenState,
    val onClick: () -> Unit,
    val item: Any?,
    val viewModel: Any?,
    val callback: Any?,
    val onDismiss: Function<*>,
    val enabled: Boolean,
    val filter: Any?,
    val onSelect: Function<*>,
) {
    /**
     * Kind 0. viewModel and callback are ToggleStates, filter is the paged transactions and item is the card.
     */
    constructor(
        viewModel: ToggleState,
        callback: ToggleState,
        modifierState: AnyScreenState,
        filter: LazyPagingItems<*>,
        item: ChargingCard?,
        onClick: () -> Unit,
        onDismiss: Function1<*, *>,
        onSelect: Function1<*, *>,
        enabled: Boolean,
    ) : this(0, modifierState, onClick, item, viewModel, callback, onDismiss, enabled, filter, onSelect)

    /**
     * Kind 2 screen: the three ToggleStates go to viewModel, callback and item, and the three
     * no-argument lambdas go to onDismiss, onSelect and filter, which Content passes on in that
     * order.
     */
    constructor(
        modifierState: AnyScreenState,
        onClick: () -> Unit,
        viewModel: ToggleState,
        callback: ToggleState,
        item: ToggleState,
        onDismiss: () -> Unit,
        onSelect: () -> Unit,
        filter: () -> Unit,
        enabled: Boolean,
    ) : this(2, modifierState, onClick, item, viewModel, callback, onDismiss, enabled, filter, onSelect)

    /**
     * Kind 1 screen: item holds the list's scroll state, viewModel the payment info, callback the
     * chosen payment method, and filter an optional request state that may be null.
     */
    constructor(
        item: LazyListState,
        modifierState: AnyScreenState,
        onClick: () -> Unit,
        viewModel: PaymentInfo,
        callback: PaymentMethodResult,
        enabled: Boolean,
        onSelect: () -> Unit,
        filter: ComposeRequestState?,
        onDismiss: Function1<*, *>,
    ) : this(1, modifierState, onClick, item, viewModel, callback, onDismiss, enabled, filter, onSelect)

    @Composable
    fun Content(contentPadding: PaddingValues) {
        // The primary constructor is private, so only the three secondary constructors can set
        // kind, and the else branch is reached only for kind 2.
        when (kind) {
            0 -> {
                // consumeWindowInsets marks the scaffold padding as already applied, so imePadding
                // adds only the part of the keyboard that goes past it: with 56dp of bottom
                // padding and a 300dp keyboard, the list gains 244dp.
                val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                // The keys are exactly the fields read inside the lambda, so the list content is
                // rebuilt only when one of them changes, not on every recomposition.
                val content = remember(modifierState, onClick, item, viewModel, callback, onDismiss, enabled, filter, onSelect) {
                    CardChargesListContent(
                        viewModel as ToggleState,
                        callback as ToggleState,
                        modifierState,
                        filter as LazyPagingItems<*>,
                        item as ChargingCard?,
                        onClick,
                        onDismiss as Function1<*, *>,
                        onSelect as Function1<*, *>,
                        enabled,
                    )
                }
                LazyListColumn(modifier = modifier, contentPadding = contentPadding, content = content)
            }
            1 -> {
                val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                // item is left out of the keys because the content never reads it; it goes to
                // LazyListColumn below as the list state.
                val content = remember(modifierState, onClick, viewModel, callback, enabled, onSelect, filter, onDismiss) {
                    PaymentListContent(
                        modifierState,
                        onClick,
                        viewModel as PaymentInfo,
                        callback as PaymentMethodResult,
                        enabled,
                        onSelect as Function0<*>,
                        filter as ComposeRequestState?,
                        onDismiss as Function1<*, *>,
                    )
                }
                LazyListColumn(modifier = modifier, state = item as LazyListState, contentPadding = contentPadding, content = content)
            }
            else -> {
                Box {
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // enabled is not a key here because it only decides whether the loading
                    // indicator is drawn, and that happens outside the remembered content.
                    val content = remember(modifierState, onClick, viewModel, callback, item, onDismiss, onSelect, filter) {
                        CardListContent(
                            modifierState,
                            onClick,
                            onDismiss as Function0<*>,
                            onSelect as Function0<*>,
                            filter as Function0<*>,
                            viewModel as ToggleState,
                            callback as ToggleState,
                            item as ToggleState,
                            0,
                        )
                    }
                    LazyListColumn(modifier = modifier, contentPadding = contentPadding, content = content)
                    if (enabled) {
                        // Drawn after the list inside the Box, so it sits on top of the list,
                        // centred in the Box.
                        LoadingIndicator(Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    }
}
