package app.navigation.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import app.charging4.ChargingCard
import app.charging4.PlugType
import app.fenrelio.CardInfo
import app.filter4.SelectableAdhocPaymentMethod
import app.filter4.adhocPaymentMethodsSection
import app.ui.SelectionGroup
import app.ui.SelectionItemState
import app.ui.SelectionMode
import app.ui.components.ComposeComponents2
import app.ui.components.MaterialComponentsKt
import app.theme.ThemeUtils
import app.theme.main
import app.ui2.ChargeCardSection
import app.ui2.PlugIcons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui.components.groupShape

// Pieces of the charge card list and its filters (CardListContent.kt).

/** A hint text in the info box of the card list. */
@Composable
fun CardListInfoMessage(msg: String, modifier: Modifier = Modifier) {
    MaterialComponentsKt.InfoMessage(message = msg, modifier = modifier)
}

/** This text as a section label in upper case, indented by [horizontalPadding] on both sides. */
@Composable
fun String.CardListLabel(horizontalPadding: Dp) {
    ComposeComponents2.UpperCaseLabel(this, Modifier.padding(horizontal = horizontalPadding))
}

/**
 * One charging card in a grouped list: its description (or the tariff name) and its contract id;
 * [isFirst] and [isLast] round the group's outer corners. A click runs [onCardCheck].
 */
@Composable
fun ChargeCardPaymentRow(
    isFirst: Boolean,
    isLast: Boolean,
    card: ChargingCard,
    onCardCheck: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = groupShape(isFirst, isLast)
    Surface(
        modifier = modifier.fillMaxWidth().padding(top = if (isFirst) 8.dp else 1.dp),
        shape = shape,
        color = ThemeUtils.colorLocal.current.surfaceContainerLow,
    ) {
        Column(Modifier.clickable(onClick = onCardCheck).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(card.description?.takeIf { it.isNotBlank() } ?: card.pelraDorName)
            Text(card.contractId.toString(), style = ThemeUtils.typographyLocal.current.getSmallStyle())
        }
    }
}

/** Receives the card whose details the user opens from the card pager. */
fun interface ChargeCardActionCallback {
    fun setShowDetails(card: ProviderChargeCard)
}

/** One page of the card pager: the card; a click opens its details. [errorMsg] shows under it when set. */
@Composable
fun ProviderChargeCardPage(
    card: ProviderChargeCard,
    errorMsg: String,
    onShowDetails: (ProviderChargeCard) -> Unit,
    modifier: Modifier,
) {
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ChargeCardSection.renderChargeCard(card, { onShowDetails(card) }, "", Modifier.fillMaxWidth())
        if (errorMsg.isNotBlank()) {
            Text(errorMsg, color = ThemeUtils.colorLocal.current.error.main)
        }
    }
}

/**
 * The plug types as a selection grid of [columns] columns; a tap reports the plug type of the
 * tapped item.
 */
@Composable
fun PlugTypeSelectionGroup(
    items: ImmutableList<SelectionItemState>,
    onSelected: (PlugType) -> Unit,
    modifier: Modifier,
    columns: Int,
    selectionMode: SelectionMode,
    content: @Composable (SelectionItemState) -> Unit,
) {
    SelectionGroup(items, { onSelected(it.id as PlugType) }, modifier, columns, selectionMode, content)
}

/** A plug type item of the selection grid: its icon and name, marked when selected. */
val plugTypeItemContent: @Composable (SelectionItemState) -> Unit = { item ->
    val plugType = item.id as PlugType
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(PlugIcons.icon(plugType), null)
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(PlugIcons.labelRes(plugType)),
            color = if (item.isSelected) ThemeUtils.colorLocal.current.primary.main else androidx.compose.ui.graphics.Color.Unspecified,
        )
    }
}

/** The ad-hoc payment types as check rows; a tap reports the payment type that was toggled. */
@Composable
fun paymentTypesSection(
    items: ImmutableList<SelectionItemState>,
    modifier: Modifier,
    onToggle: (CardInfo) -> Unit,
) {
    val methods = items.map { SelectableAdhocPaymentMethod(it.id as CardInfo, it.isSelected) }.toImmutableList()
    adhocPaymentMethodsSection(methods, { changed ->
        changed.firstOrNull { method -> methods.none { it == method } }?.let { onToggle(it.paymentMethod) }
    }, modifier)
}
