/*
 * Draws a provider charging card's content and two centered label variants from one
 * ProviderChargeCard. The card row holds a fixed 100dp bordered logo box, a weighted text column
 * and a trailing chevron. The border color comes from the provider's theme-matching colors, or
 * else from the app theme.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import androidx.compose.material.icons.Icons.Filled
import androidx.compose.material.icons.filled.ChevronRight
import app.theme.AppTheme
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.ui.components.MaterialComponentsKt.ImageIcon
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui.components.ComposeComponents.StyledText
import app.theme.main
import app.theme.isDark
import app.theme.content
import app.theme.border

/**
 * Provider card body: the provider logo in a bordered box, the charging
 * card's title and two detail lines, and a trailing chevron icon.
 */
@Composable
fun ColumnScope.CardContentComposable(providerCard: ProviderChargeCard) {
  // provider is nullable; a null provider gives the theme border and an empty logo box rather than
  // failing.
  val provider = providerCard.provider
  Row(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The provider may bring its own border color for light and dark theme.
    val providerColors = if (AppTheme.colors.isDark) {
        provider?.colors?.dark
    } else {
        provider?.colors?.light
    }
    // Null when the provider, its colors or the set for the current theme is missing, for example
    // a dark theme with only light colors set.
    val providerBorder = providerColors?.let { Color(it.argb) }
    val borderColor = providerBorder ?: AppTheme.colors.border.main
    // Padding comes first so the 12dp end gap sits outside the background and border; both use the
    // same small shape so the outline follows the fill.
    Box(
      modifier = Modifier
        .padding(end = 12.dp)
        .background(AppTheme.colors.surface, LocalAppShapes.current.small)
        .border(2.dp, borderColor, LocalAppShapes.current.small)
        .fillMaxHeight()
        .align(Alignment.CenterVertically)
        .width(100.dp),
    ) {
      // Without a logo the box is still drawn, so the text column keeps the same left offset.
      val logo = provider?.logo
      if (logo != null) {
        RemoteImage(logo.url, Modifier.align(Alignment.Center).padding(8.dp))
      }
    }
    val chargingCard = providerCard.chargingCard
    // weight(1f) gives the column all width left after the 100dp box and the chevron, which keeps
    // the chevron at the row's end.
    Column(modifier = Modifier.weight(1f)) {
      StyledText(
        chargingCard.title ?: stringResource(2131952004),
        style = AppTheme.typography.title,
      )
      StyledText(
        chargingCard.number,
        color = AppTheme.colors.content.main,
        style = AppTheme.typography.body,
      )
      // orEmpty turns a null description into an empty string so StyledText always receives text.
      StyledText(
        chargingCard.description.orEmpty(),
        color = AppTheme.colors.content.main,
        style = AppTheme.typography.body,
      )
    }
    // A null content description marks the chevron as decorative for accessibility.
    ImageIcon(Filled.ChevronRight, contentDescription = null, tint = AppTheme.colors.content.main)
  }
}

/**
 * Provider label centered over an image, with wide padding.
 */
@Composable
fun BoxScope.ProviderLabel(providerCard: ProviderChargeCard) {
  StyledText(
    providerCard.provider?.label ?: "",
    Modifier.align(Alignment.Center).padding(8.dp),
    style = LocalAppTypography.current.labelMedium,
    textAlign = TextAlign.Center,
  )
}

/**
 * Smaller variant of [ProviderLabel].
 */
@Composable
fun BoxScope.SmallProviderLabel(providerCard: ProviderChargeCard) {
  StyledText(
    providerCard.provider?.label ?: "",
    Modifier.align(Alignment.Center).padding(4.dp),
    style = LocalAppTypography.current.labelSmall,
    textAlign = TextAlign.Center,
  )
}
