package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.UrlState
import coil3.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList

/*
 * Pieces of the charging card pager (ChargeCardSection.kt) and its facade for callers that name
 * the file's composables through ChargeCardSection.
 */

/**
 * The image at [state]'s address; [fallback] instead while there is no address or once loading
 * it failed (the state remembers the failure).
 */
@Composable
fun AsyncImageContent(state: UrlState, modifier: Modifier, fallback: @Composable () -> Unit) {
    if (state.url.isNullOrEmpty() || state.failed) {
        fallback()
        return
    }
    AsyncImage(
        model = state.url,
        contentDescription = null,
        modifier = modifier,
        onError = { state.failed = true },
    )
}

/** What a charging card shows without its provider's logo: the provider's name, or the tariff's. */
@Composable
fun ChargeCardLogoFallback(card: ProviderChargeCard) {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        StyledText(
            card.provider?.name ?: card.chargingCard.pelraDorName,
            style = LocalAppTypography.current.title,
            textAlign = TextAlign.Center,
        )
    }
}

/** The check mark beside "selected" on the chosen card. */
fun checkIcon(): ImageVector = Icons.Filled.CheckCircle

/** The charging card composables under the name their callers use. */
object ChargeCardSection {

    @Composable
    fun renderChargeCard(card: ProviderChargeCard, onClick: (() -> Unit)?, selectedId: String, modifier: Modifier) {
        app.ui2.renderChargeCard(card, onClick, selectedId, modifier)
    }

    /** Java callers reach this with the composer and changed flags the compiler adds. */
    @Composable
    @JvmStatic
    fun renderChargeCards(
        providerChargeCards: ImmutableList<ProviderChargeCard>,
        onCardSelected: (ProviderChargeCard) -> Unit,
        selectedId: String,
        title: String,
        modifier: Modifier,
    ) {
        app.ui2.renderChargeCards(providerChargeCards, onCardSelected, selectedId, title, modifier)
    }
}
