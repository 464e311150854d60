package app.cards.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.charging4.ChargingCard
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
                // Each card a framed row of its group (ItemsListContent); a tap hands over the card's id.
                val groupCards = ArrayList(group.map { it.chargingCard })
                val content = ItemsListContent(groupCards, 16f, { onSelect((it as ChargingCard).id) }, provider, selectedCardId, description)
                items(groupCards.size, key = { groupCards[it].id }, itemContent = content as @Composable LazyItemScope.(Int) -> Unit)
            }
            is Loading -> ListLoadingState(this)
            is ErrorWithValue -> ErrorStateWithDefaults(this, cards.error, onRefresh)
            else -> Unit
        }
    }
}
