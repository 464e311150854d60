package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.charging4.ChargingCard
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.transactions.Header
import app.transactions.Item
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.ToggleState
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ComposeComponents2
import app.ui.transactionButtons
import app.ui2.showCardControls
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/** A lazy column of [content] (the scaffold content of the list screens). */
@Composable
fun LazyListColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier, state, contentPadding, content = content)
}

/**
 * The head of the card charges list: the card, then the first commit's card controls (its status
 * message, a link to its details and the lock action; [isLoading] shows a running lock action).
 */
@Composable
fun ChargingCardHeader(
    card: ChargingCard,
    onDetails: (Any?) -> Unit,
    onLock: (ChargingCard) -> Unit,
    onUnlock: (ChargingCard) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            StyledText(card.description ?: card.pelraDorName, style = LocalAppTypography.current.titleStyle)
            StyledText(card.id, color = LocalAppColors.current.onSurfaceVariant)
        }
        // The card item of the first commit's list (StationDetailLambda mode 2); its details link
        // hands the card's id (ValueForwardAction mode 0).
        showCardControls(onLock, onUnlock, onDetails, card, isLoading, card.expiredCardUrl, Modifier.padding(horizontal = 16.dp), currentComposer, 0)
    }
}

/**
 * The list of the card charges screen (ComposableContentLayout kind 0): the state of the user's
 * cards (loading, error with [onRetry]), then the selected [card] and its charge processes with a
 * date label at each new month. Lock and unlock open their confirmation dialogs ([lockDialog],
 * [unlockDialog]); a tap on a transaction goes to [onTransactionClick], the card's details to
 * [onCardDetails]. [isLoading] marks a running lock action.
 */
class CardChargesListContent(
    private val lockDialog: ToggleState,
    private val unlockDialog: ToggleState,
    private val cards: ScreenState<*>,
    private val transactions: LazyPagingItems<*>,
    private val card: ChargingCard?,
    private val onRetry: () -> Unit,
    onCardDetails: Function1<*, *>,
    onTransactionClick: Function1<*, *>,
    private val isLoading: Boolean,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val onCardDetails = onCardDetails as (Any?) -> Unit

    @Suppress("UNCHECKED_CAST")
    private val onTransactionClick = onTransactionClick as (Any?) -> Unit

    override fun invoke(scope: LazyListScope) {
        when (cards) {
            is Loading -> ListLoadingState(scope)
            is ErrorWithValue -> ErrorStateWithDefaults(scope, cards.error, onRetry)
            is Success -> {
                val selected = card
                if (selected != null) {
                    scope.item(key = "card") {
                        ChargingCardHeader(
                            selected,
                            onDetails = onCardDetails,
                            onLock = ToggleEnabledAction(lockDialog, 0),
                            onUnlock = ToggleEnabledAction(unlockDialog, 1),
                            isLoading = isLoading,
                        )
                    }
                }
                // A row opens its transaction by id.
                scope.transactionRows(transactions) { onTransactionClick((it as Item).transaction.id) }
            }
        }
    }
}

/**
 * The rows of a paged transaction list: a date label per [Header], a card per [Item] (a tap hands
 * the row to [onClick]) and a spacer for a row not loaded yet.
 */
fun LazyListScope.transactionRows(transactions: LazyPagingItems<*>, onClick: (Any?) -> Unit) {
    items(transactions.itemCount) { index ->
        when (val row = transactions[index]) {
            is Item -> {
                // Rows between two labels are drawn as one card: first and last round its ends.
                val first = index == 0 || transactions.peek(index - 1) !is Item
                val last = index == transactions.itemCount - 1 || transactions.peek(index + 1) !is Item
                transactionButtons(first, last, { onClick(row) }, row, Modifier.padding(horizontal = 16.dp))
            }
            is Header -> ComposeComponents2.DateLabel(row.date, null, currentComposer, 0)
            else -> Spacer(Modifier.height(6.dp))
        }
    }
}
