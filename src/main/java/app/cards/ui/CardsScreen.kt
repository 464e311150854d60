/*
 * Builds the Compose screen for choosing a charging card and the row used to draw one card.
 * cardsScreen reads the view model's screen state and selected id and hands them, with navigation
 * and refresh callbacks, to cardsScaffold. cardsScaffold places a CardList inside a
 * NestedScrollPane under a titled top bar. A chosen card id goes to a ResultNavigator. cardItem
 * draws one card as a provider icon, detail texts and an optional check mark, dimming every card
 * whose status is not ACTIVE.
 */
package app.cards.ui

import de.syletec.ladeapp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging4.ChargingCard as Card
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import app.ui2.PriceUtils
import androidx.compose.material3.Icon
import app.cards.ui.CardDetailViewModel as CardsViewModel
import app.charging4.CardStatus
import app.charging.provider.ProviderChargeCard
import app.charging4.Provider
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ComposeComponents.StyledText as Text
import app.ui.components.TopBarOptions
import app.ui.NestedScrollPane
import app.cards.ui.CardList
import work.result.ScreenState
import app.theme.ThemeUtils
import app.theme.main
import app.theme.isDark

@Composable
internal fun cardsScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: CardsViewModel = hiltViewModel(),
) {
    // The navigator is kept across recompositions and rebuilt only when a different NavController
    // is passed in.
    val resultNavigator = remember(navController) { ResultNavigator(navController) }
    // Collecting screenState as Compose state makes the screen recompose on each new value. A null
    // selection is dropped, so deliver only ever gets a non-null card id. This screen always
    // passes a null description.
    cardsScaffold(
        navigateUp = { navController.navigateUp() },
        cards = viewModel.screenState.collectAsState().value,
        description = null,
        onCardSelected = { if (it != null) resultNavigator.deliver(it) },
        onRefresh = viewModel::refresh,
        selectedCardId = viewModel.selectedCardId,
    )
}

@Composable
internal fun cardsScaffold(
    navigateUp: () -> Unit,
    cards: ScreenState<List<ProviderChargeCard>>,
    description: String?,
    onCardSelected: (String?) -> Unit,
    onRefresh: () -> Unit,
    selectedCardId: String,
    modifier: Modifier = Modifier,
) {
    // The same surface colour is used for the pane and its top bar, so both show one background.
    val tintColor = ThemeUtils.colors.surface
    NestedScrollPane(
        modifier = modifier,
        containerColor = tintColor,
        topBar = TopBarOptions(
            title = stringResource(R.string.cards),
            onNavigateUp = navigateUp,
            containerColor = tintColor,
        ),
    ) {
        // The padding the pane provides is passed on as the list's content padding, so the first
        // items are not hidden under the top bar.
        CardList(
            contentPadding = it,
            cards = cards,
            onSelect = onCardSelected,
            selectedCardId = selectedCardId,
            description = description,
            onRefresh = onRefresh,
        )
    }
}

@Composable
internal fun cardItem(
    provider: Provider?,
    card: Card,
    showLabel: Boolean,
    details: Boolean,
    modifier: Modifier = Modifier,
) {
    // Inactive cards are drawn dimmed
    val contentAlpha = if (card.status == CardStatus.ACTIVE) 1f else ThemeUtils.alpha.disabled
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this inner row all width the check icon leaves free. The alpha is
        // applied only here, so an inactive card's icon and texts are dimmed while the check mark
        // keeps full opacity.
        Row(
            modifier = Modifier
                .weight(1f)
                .alpha(contentAlpha),
        ) {
            cardIcon(provider = provider)
            cardDetails(card = card, details = details)
        }
        // The check mark is drawn only when showLabel is true; otherwise the inner row fills the
        // whole width.
        if (showLabel) {
            Icon(
                imageVector = PriceUtils.Check,
                contentDescription = stringResource(R.string.view_chosen_card),
                modifier = Modifier.size(32.dp),
                tint = ThemeUtils.colors.primary.main,
            )
        }
    }
}

@Composable
private fun cardIcon(provider: Provider?) {
    // The provider palette is chosen by the theme: dark palette in a dark theme, light otherwise.
    // Its primary value becomes the border colour. If the provider or that palette is null, the
    // theme's primary colour is used instead, so a null provider always gets a theme-coloured
    // border.
    val tintColor =
        when {
            ThemeUtils.colors.isDark -> provider?.colors?.dark
            else -> provider?.colors?.light
        }?.let { Color(it.primary) }
            ?: ThemeUtils.colors.primary.main
    // The box is a fixed 100dp wide, and IntrinsicSize.Min makes its height follow the smallest
    // height its content needs.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .background(ThemeUtils.colors.surfaceVariant, ThemeUtils.shapes.medium)
            .border(2.dp, tintColor, ThemeUtils.shapes.medium)
            .width(100.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.Center,
    ) {
        // Without a provider or logo the box stays empty but still shows its background and
        // border.
        provider?.logo?.let {
            RemoteImage(
                url = it.imageUri,
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

@Composable
private fun cardDetails(
    card: Card,
    details: Boolean,
) {
    Column {
        val status = card.status
        // A card without a description shows the generic charging-card string. With details set,
        // the text is passed as the argument of the R.string.something format string instead of
        // being shown as is.
        val sup = (card.description ?: stringResource(R.string.electric_charging_card)).let {
            if (details) {
                stringResource(R.string.something, it)
            } else {
                it
            }
        }
        StyledText(
            text = sup,
            textStyle = ThemeUtils.typography.title()
        )
        StyledText(
            text = card.pelraDorName,
            color = ThemeUtils.colors.onSurface,
            textStyle = ThemeUtils.typography.body(),
        )
        StyledText(
            text = card.id,
            color = ThemeUtils.colors.onSurface,
            textStyle = ThemeUtils.typography.body(),
        )
        // The status label appears only for cards that are not ACTIVE, the same cases that
        // cardItem dims, and it takes its text and style from the status itself.
        if (status != CardStatus.ACTIVE) {
            Text(
                text = stringResource(status.getLabelRes()),
                modifier = Modifier.padding(top = 2.dp),
                style = status.selectTextStyle(),
            )
        }
    }
}

/** Compiled entry of [cardItem] (ItemSelectionContent, app.dispatch.ComposableInvoker). */
internal fun cardItem(
    provider: Provider?, card: Card, showLabel: Boolean, details: Boolean, modifier: Modifier?,
    composer: Composer, changed: Int,
) = bridge(composer) { cardItem(provider, card, showLabel, details, modifier ?: Modifier) }
