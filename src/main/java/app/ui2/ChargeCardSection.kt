/*
 * Renders provider charge cards as bordered tiles showing the provider logo, with a badge on the
 * selected card, either as one centred tile or as a horizontal pager. renderChargeCards picks the
 * layout and reports the current card through onCardSelected. For a single card it reports once
 * per card id. In the pager it reports on the first page, on every page change, and after jumps
 * triggered by matching title against card ids. renderChargeCard draws each tile, reading colours,
 * shapes and typography from composition locals.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.charging.provider.ProviderChargeCard
import androidx.compose.ui.draw.clip as clipToShape
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.theme.main
import androidx.compose.foundation.border
import app.ui.components.MaterialComponentsKt.ImageIcon
import kotlinx.collections.immutable.ImmutableList
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.rememberUrlState as rememberImageState
import app.theme.isDark

/**
 * Tiles get no click handling when onClick is null, which both paths in renderChargeCards pass, so
 * selection here comes only from the pager or the single-card effect. The badge appears whenever
 * the card's chargingCard id equals selectedId, so cards sharing an id would all show it.
 */
@Composable
fun renderChargeCard(
    card: ProviderChargeCard,
    onClick: (() -> Unit)?,
    selectedId: String,
    modifier: Modifier,
) {
    val cardData = card.chargingCard
    val provider = card.provider
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val shape = LocalAppShapes.current.medium
        val colors = LocalAppColors.current
        // Dark themes use the provider's dark branding and light themes its light branding, each
        // by its primary colour. A missing provider falls back to the theme primary.
        val branding = if (colors.isDark) provider?.colors?.dark else provider?.colors?.light
        // The theme primary is also used when a provider exists but has no colours for the current
        // mode.
        val borderColor = branding?.let { Color(it.primary) } ?: colors.primary.main
        val background = colors.surfaceContainer

        // Order matters: background and border are drawn unclipped, and clipToShape then clips
        // everything after it, so the clickable ripple stays inside the rounded shape.
        var cardModifier = Modifier
            .background(background, shape)
            .border(2.dp, borderColor, shape)
            .clipToShape(shape)
        // Clickable is added only for a non-null handler, so a read-only card gets no ripple and
        // no click semantics.
        if (onClick != null) {
            cardModifier = cardModifier.clickable(onClick = onClick)
        }
        // IntrinsicSize.Min gives the box a definite height taken from its content, so the inner
        // fillMaxSize box has a bounded height to fill.
        Box(
            modifier = cardModifier
                .drawBehind {
                    drawOutline(shape.createOutline(size, layoutDirection, this), borderColor)
                }
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // orEmpty keeps the URL non-null when either the provider or its logo is missing.
                val logoUrl = provider?.logo?.imageUri.orEmpty()

                val imageState = rememberImageState(url = logoUrl)

                // The image is a fixed 120 dp square with 16 dp padding, leaving 88 dp for the
                // logo. The trailing lambda hands ChargeCardLogoFallback(card) to
                // AsyncImageContent as its fallback content.
                AsyncImageContent(
                    imageState,
                    Modifier.align(Alignment.Center)
                        .size(120.dp)
                        .padding(16.dp),
                ) {
                    ChargeCardLogoFallback(card)
                }

                // Badge shown on the currently selected card
                if (cardData.id == selectedId) {
                    // It is aligned TopEnd inside the same centred box, so the badge overlays the
                    // logo area instead of taking a row of its own.
                    Row(
                        modifier = Modifier.align(Alignment.TopEnd)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        StyledText(
                            stringResource(R.string.selected),
                            style = LocalAppTypography.current.label
                        )
                        // The icon has no content description, because the label beside it already
                        // carries the meaning.
                        ImageIcon(
                            checkIcon(),
                            null,
                            Modifier.padding(start = 4.dp).size(20.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The layout depends on list size: exactly one card gets a centred, width-capped tile, and any
 * other count goes to a pager. Both paths call onCardSelected with the card treated as current, so
 * callers learn the selection without any tap.
 */
@Composable
fun renderChargeCards(
    providerChargeCards: ImmutableList<ProviderChargeCard>,
    onCardSelected: (ProviderChargeCard) -> Unit,
    selectedId: String,
    title: String,
    modifier: Modifier,
) {
    if (providerChargeCards.size == 1) {
        val card = providerChargeCards[0]
        val providerId = card.chargingCard.id
        // The effect is keyed on the card id, so the callback fires once when the single card
        // appears. It fires again only if a card with a different id replaces it, not on every
        // recomposition.
        LaunchedEffect(providerId) {
            onCardSelected(card)
        }
        Box(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Width is capped at 300 dp and centred. On a 400 dp screen, 368 dp remains after 16
            // dp padding on each side, the tile takes 300 dp, and 34 dp is left on either side.
            renderChargeCard(
                card = card,
                onClick = null,
                selectedId = selectedId,
                modifier = Modifier.widthIn(max = 300.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center)
            )
        }
    } else {
        val pagerState = rememberPagerState { providerChargeCards.size }
        // The collector below lives as long as pagerState, so it reads the list through this
        // updated state. That way it indexes the latest list rather than the one captured when the
        // effect started.
        val currentCards = rememberUpdatedState(providerChargeCards)
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page at start and then on each change, so the first
            // card is reported immediately and every swipe reports the new one. A page equal to
            // the previous one is not emitted again.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onCardSelected(currentCards.value[page])
            }
        }
        // Runs whenever title changes. It finds the first card whose chargingCard id equals title
        // and jumps there without animation; with ids a, b, c and title b, it scrolls to page 1.
        // If nothing matches, the pager stays where it is. The jump changes currentPage, which in
        // turn reports that card through the collector above.
        LaunchedEffect(title) {
            val index = (0 until providerChargeCards.size).firstOrNull {
                providerChargeCards[it].chargingCard.id == title
            }
            if (index != null) {
                pagerState.scrollToPage(index)
            }
        }
        BoxWithConstraints(modifier = modifier) {
            HorizontalPager(state = pagerState) { page ->
                renderChargeCard(
                    card = providerChargeCards[page],
                    onClick = null,
                    selectedId = selectedId,
                    modifier = Modifier
                )
            }
        }
    }
}

// UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
fun isNotTrailingByte(b: Byte): Boolean = b > -65
