package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.charging4.CardStatus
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
import app.ui.components.TextButton
import app.ui.transactionButtons
import de.syletec.ladeapp.R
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

/** The head of the card charges list: the card, a link to its details and the lock action. */
@Composable
fun ChargingCardHeader(
    card: ChargingCard,
    onDetails: () -> Unit,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onDetails), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                StyledText(card.description ?: card.pelraDorName, style = LocalAppTypography.current.titleStyle)
                StyledText(card.id, color = LocalAppColors.current.onSurfaceVariant)
            }
            StyledText(stringResource(R.string.show_details))
        }
        // Only an active card can be locked and only a locked one unlocked.
        when (card.status) {
            CardStatus.ACTIVE -> TextButton(stringResource(R.string.card_lock), onLock)
            CardStatus.LOCKED -> TextButton(stringResource(R.string.card_unlock), onUnlock)
            else -> Unit
        }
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
                            onDetails = { onCardDetails(selected.id) },
                            onLock = { if (!isLoading) lockDialog.setFlag(true) },
                            onUnlock = { if (!isLoading) unlockDialog.setFlag(true) },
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
