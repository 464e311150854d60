package app.cards.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import app.screen2.ListItemLambda
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.components.ComposeComponents.StyledText
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import app.ui3.toThrowable

/**
 * The cards to pick from (the content of [cardsScaffold]): [description] above them when there is
 * one, the cards under their provider's header, each card as a row marked when its id is
 * [selectedCardId], a tap handing the card's id to [onSelect]; a loading row while [cards] loads,
 * an error with [onRefresh] as retry.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardList(
    cards: ScreenState<List<ProviderChargeCard>>,
    onSelect: (String?) -> Unit,
    selectedCardId: String,
    description: String?,
    onRefresh: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {
    LazyColumn(
        Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
        contentPadding = contentPadding,
    ) {
        if (description != null) {
            item { StyledText(description, Modifier.padding(16.dp)) }
        }
        when (cards) {
            // As the first commit's list (ListScreenContent, else branch): the cards grouped by their
            // provider in first-seen order, each group under its provider's header.
            is Success -> cards.value.groupBy { it.provider?.id }.values.forEach { group ->
                val provider = group.first().provider
                stickyHeader(provider?.id?.value, "provider-header") { ListItemLambda(provider, 2)(this) }
                items(group.map { it.chargingCard }, key = { it.id }) { card ->
                    cardItem(provider, card, card.id == selectedCardId, false, Modifier.clickable { onSelect(card.id) })
                }
            }
            is Loading -> ListLoadingState(this)
            is ErrorWithValue -> ErrorStateWithDefaults(this, cards.error, onRefresh)
            else -> Unit
        }
    }
}
