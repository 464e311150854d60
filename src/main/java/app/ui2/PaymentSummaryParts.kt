package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.charging2.ChargePoint
import app.charging4.ChargePointStatus
import app.charging4.ChargeStatus
import app.charging4.LegalDocuments
import app.charging4.Pricing
import app.charging4.TimeSpan
import app.format.DurationFormatter
import app.format.DurationFormatter.Companion.formatTimeSpan
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.main
import app.theme.secondaryText
import app.theme.success
import app.ui.components.CheckboxState
import app.ui.components.ComposeComponents.StyledText
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList

/*
 * Pieces of the charge point and payment summaries (PaymentScreens.kt).
 */

/** An outlined button with [text] and a leading [icon]. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: @Composable () -> Unit = {}) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        icon()
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}

/** The icon of a button that opens more. */
@Composable
fun ActionButtonIcon() {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(18.dp))
}

/** A card in the success colours, for an available charge point. */
@Composable
fun StatusCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val roles = LocalAppColors.current.success
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = roles.colorContainer, contentColor = roles.onColorContainer),
    ) {
        content()
    }
}

/** A card on [backgroundColor]; [elevated] gives it a shadow. */
@Composable
fun SurfaceCard(modifier: Modifier, elevated: Boolean, backgroundColor: Color, content: @Composable () -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = if (elevated) 2.dp else 0.dp),
    ) {
        content()
    }
}

/** The label of a charge point's live status. */
fun chargePointStatusLabelRes(status: ChargePointStatus): Int = when (status) {
    ChargePointStatus.AVAILABLE -> R.string.charge_point_status_available
    ChargePointStatus.NOT_AVAILABLE -> R.string.charge_point_status_not_available
    ChargePointStatus.UNKNOWN -> R.string.charge_point_status_unknown
}

/** The label of whether (and how) charging is possible at a charge point. */
fun chargeStatusLabelRes(status: ChargeStatus): Int = when (status) {
    ChargeStatus.POSSIBLE -> R.string.charge_status_possible
    ChargeStatus.VIEW_PRICES -> R.string.charge_status_view_prices
    ChargeStatus.NOT_POSSIBLE -> R.string.charge_status_not_possible
}

/**
 * A charge point in a card: [title] (its parking spot), the EVSE id and plug types, the live
 * [status] and, unless all its prices are free, a button to its pricing details. A tap on the card
 * selects the charge point.
 */
@Composable
fun ChargePointDetailsContent(
    chargePoint: ChargePoint,
    onPricingDetailsClicked: (ChargePoint) -> Unit,
    title: String,
    pricing: Pricing,
    onChargePointSelected: (ChargePoint) -> Unit,
    status: ChargePointStatus,
) {
    val typography = LocalAppTypography.current
    Column(
        Modifier.fillMaxWidth().clickable { onChargePointSelected(chargePoint) }.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (title.isNotBlank()) {
            StyledText(title, style = typography.subtitle)
        }
        val plugs = chargePoint.plugTypes.map { stringResource(PlugIcons.labelRes(it)) }
        StyledText(
            (listOf(chargePoint.evseId.value) + plugs).joinToString(" · "),
            color = LocalAppColors.current.secondaryText,
            style = typography.body,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            StyledText(stringResource(chargePointStatusLabelRes(status)), Modifier.weight(1f), style = typography.body)
            if (!pricing.complete) {
                TextButton(onClick = { onPricingDetailsClicked(chargePoint) }) {
                    Text(stringResource(R.string.show_details))
                }
            }
        }
    }
}

/**
 * A consent checkbox before [content]; the row toggles [state] when [toggleable] and [enabled].
 */
@Composable
fun ConsentCheckbox(
    state: CheckboxState,
    modifier: Modifier,
    enabled: Boolean,
    toggleable: Boolean,
    content: @Composable () -> Unit,
) {
    val checked = state.checked()
    val canToggle = enabled && toggleable
    Row(
        modifier.toggleable(checked, enabled = canToggle, role = Role.Checkbox, onValueChange = state.onCheckedChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, null, enabled = canToggle)
        Spacer(Modifier.width(12.dp))
        content()
    }
}

/** A consent checkbox with the text [text]. */
@Composable
fun ConsentCheckboxText(text: String, state: CheckboxState, modifier: Modifier, enabled: Boolean) {
    ConsentCheckbox(state, modifier, enabled, true) {
        StyledText(text, style = LocalAppTypography.current.body)
    }
}

/** "I accept the terms and have read the privacy policy", both linked to the provider's documents. */
@Composable
fun TermsText(legalDocuments: LegalDocuments) {
    val terms = stringResource(R.string.legal_terms_and_conditions)
    val privacy = stringResource(R.string.legal_privacy_policy)
    val template = stringResource(R.string.terms_accept_text, "\u0000", "\u0001")
    val text = buildAnnotatedString {
        val termsAt = template.indexOf('\u0000')
        val privacyAt = template.indexOf('\u0001')
        val parts = listOf(termsAt to (terms to legalDocuments.termsOfService), privacyAt to (privacy to legalDocuments.dataProtection))
            .sortedBy { it.first }
        var from = 0
        for ((at, link) in parts) {
            if (at < 0) continue
            append(template.substring(from, at))
            withLink(LinkAnnotation.Url(link.second)) { append(link.first) }
            from = at + 1
        }
        append(template.substring(from))
    }
    Text(text, style = LocalAppTypography.current.body)
}

/** The items of a chip row. */
typealias ChipItems = ImmutableList<*>

/** One chip per item, showing the item's text. */
@Composable
fun ItemChips(items: ChipItems) {
    items.forEach { item ->
        AssistChip(onClick = {}, label = { Text(item.toString()) }, enabled = false)
    }
}

/** A time span such as "15 minutes". */
fun DurationFormatter.format(timeSpan: TimeSpan): String = formatTimeSpan(timeSpan)

/** Navigator names by class, as read from their @Navigator.Name annotations. */
internal val navigatorNames = HashMap<Class<*>, String?>()
