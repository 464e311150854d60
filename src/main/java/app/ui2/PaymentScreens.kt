/*
 * Builds the composable pieces of a charge-point payment screen: a status-dependent card around
 * the charge-point details, consent checkboxes for terms and an optional pre-payment, and small
 * label-over-value summaries of price, duration, energy, payment method and charge type. The
 * summaries read typography, colors and formatters from composition locals. Those taking a
 * nullable amount, time span or pair show one shared fallback string resource when it is null.
 * PriceSummary, PaymentMethodSummary and PairSummary show one fixed string for a CardPaymentMethod
 * instead of a currency amount. The last function resolves a Navigator class's name from its
 * @Navigator.Name annotation and caches it in navigatorNames.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import app.charging2.ChargePoint
import app.charging4.CardChargeType
import app.charging4.ChargePointStatus
import app.charging4.ChargeStatus
import app.charging4.LegalDocuments
import app.charging4.Pricing
import app.charging4.TimeSpan
import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.ui2.ChipItems
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.ui2.AppButton
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui2.ChargePointDetailsContent
import app.ui.components.CheckboxState
import app.ui2.ConsentCheckbox
import app.ui2.ConsentCheckboxText
import app.ui2.SurfaceCard as InfoCard
import app.ui2.StatusCard
import app.ui.components.MaterialComponentsKt.SwitchRow
import app.ui2.ItemChips
import app.ui2.TermsText
import app.format.kilowattFormatter
import app.theme.critical
import app.theme.main
import app.theme.success
import app.theme.secondaryText

@Composable
fun ShowDetailsButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Wraps AppButton with a fixed string resource as its label and ActionButtonIcon in its icon
    // slot, and leaves click handling and layout to the caller.
    AppButton(
        stringResource(2131951906),
        onClick,
        modifier,
        icon = { ActionButtonIcon() },
    )
}

@Composable
fun ToggleActionRow(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // Passes enabled straight through to SwitchRow and adds only the fixed label resource.
    SwitchRow(stringResource(2131951907), modifier, onClick, enabled)
}

@Composable
fun StatusContent(
    status: ChargePointStatus,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Only AVAILABLE gets a StatusCard. Every other status falls into the InfoCard branch, which
    // uses the theme surface color and passes false as its second argument.
    when (status) {
        ChargePointStatus.AVAILABLE -> StatusCard(modifier, content = content)
        else -> InfoCard(
            modifier,
            false,
            backgroundColor = LocalAppColors.current.surface,
            content = content,
        )
    }
}

@Composable
fun ChargePointDetails(
    status: ChargePointStatus,
    chargePoint: ChargePoint,
    pricing: Pricing,
    title: String,
    onPricingDetailsClicked: (ChargePoint) -> Unit,
    onChargePointSelected: (ChargePoint) -> Unit,
    modifier: Modifier,
) {
    // The card style follows status, and the same status is also handed to
    // ChargePointDetailsContent. Its arguments are positional and in a different order from this
    // function's parameters, so keep them aligned with ChargePointDetailsContent when editing.
    StatusContent(status, modifier) {
        ChargePointDetailsContent(
            chargePoint,
            onPricingDetailsClicked,
            title,
            pricing,
            onChargePointSelected,
            status,
        )
    }
}

@Composable
fun TermsAndConditionsSection(
    legalDocuments: LegalDocuments,
    prePaymentAmount: ComposeRequestState?,
    termsAndConditionsState: CheckboxState,
    prePaymentState: CheckboxState,
    modifier: Modifier,
) {
    Column(modifier) {
        // Whether there is a pre-payment depends only on prePaymentAmount being non-null. When it
        // is null, prePaymentState is not used and no second checkbox is shown.
        val hasPrePayment = prePaymentAmount != null
        val fullWidth = Modifier.fillMaxWidth()
        // Terms can only be toggled on their own when no pre-payment has to be confirmed
        ConsentCheckbox(termsAndConditionsState, fullWidth, true, !hasPrePayment) {
            TermsText(legalDocuments)
        }
        // Tests the parameter itself rather than hasPrePayment, so Kotlin smart-casts
        // prePaymentAmount to non-null inside the block.
        if (prePaymentAmount != null) {
            val currencyFormatter = LocalFormatters.current.currencyFormatter
            // The formatted text is remembered with the formatter and the amount as its keys.
            val formattedAmount = remember(currencyFormatter, prePaymentAmount) {
                currencyFormatter.format(prePaymentAmount)
            }
            // The formatted amount fills the placeholder of the string resource, and enabled is
            // passed as true regardless of the terms state.
            ConsentCheckboxText(
                stringResource(2131951771, formattedAmount),
                prePaymentState,
                fullWidth,
                enabled = true,
            )
        }
    }
}

@Composable
fun PriceSummary(
    chargeStatus: ChargeStatus?,
    price: ComposeRequestState?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
) {
    Column(modifier, horizontalAlignment = horizontalAlignment) {
        // With a status, its label from chargeStatusLabelRes is resolved first and inserted into
        // the title format string. A null chargeStatus uses a separate plain title resource
        // instead.
        val title = chargeStatus?.let {
            stringResource(2131951913, stringResource(chargeStatusLabelRes(it)))
        } ?: stringResource(2131951912)
        AppText(title, style = LocalAppTypography.current.body)
        // There are three outcomes. A null price gives the shared fallback string, and a
        // CardPaymentMethod gives a fixed string. Any other state is currency-formatted and
        // inserted into a format string.
        val priceText = price?.let {
            if (it is CardPaymentMethod) {
                stringResource(2131951909)
            } else {
                stringResource(2131951921, LocalFormatters.current.currencyFormatter.format(it))
            }
        } ?: stringResource(2131952239)
        AppText(
            priceText,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun StatusTitle(
    timeSpan: TimeSpan?,
) {
    Column {
        val durationFormatter = LocalFormatters.current.durationFormatter
        AppText(stringResource(2131951910), style = LocalAppTypography.current.body)
        // A null timeSpan shows the shared fallback string instead of a formatted duration.
        val durationText = timeSpan?.let { durationFormatter.format(it) }
            ?: stringResource(2131952239)
        AppText(
            durationText,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun FormattedAmount(
    amount: Double,
    modifier: Modifier,
) {
    // The kilowatt formatter's output fills a format string resource. The amount is formatted
    // exactly as given, with no range handling here.
    AppText(
        stringResource(2131951918, LocalFormatters.current.kilowattFormatter.format(amount)),
        modifier,
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.body,
    )
}

@Composable
fun PaymentMethodLabel(
    composeRequestState: ComposeRequestState?,
) {
    Column(horizontalAlignment = Alignment.End) {
        val currencyFormatter = LocalFormatters.current.currencyFormatter
        AppText(stringResource(2131951911), style = LocalAppTypography.current.body)
        // Unlike PaymentMethodSummary, a CardPaymentMethod is not special-cased here and goes
        // straight to the currency formatter.
        val amountText = composeRequestState?.let { currencyFormatter.format(it) }
            ?: stringResource(2131952239)
        AppText(
            amountText,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentBox(
    items: ChipItems,
    modifier: Modifier,
) {
    // Chips wrap onto new lines when a line is full, with 8 dp between chips horizontally. No
    // vertical spacing is set.
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ItemChips(items)
    }
}

@Composable
fun PaymentMethodSummary(
    composeRequestState: ComposeRequestState?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
) {
    Column(modifier, horizontalAlignment = horizontalAlignment) {
        AppText(stringResource(2131951915), style = LocalAppTypography.current.body)
        val amountText = composeRequestState?.let {
            if (it is CardPaymentMethod) {
                stringResource(2131951909)
            } else {
                LocalFormatters.current.currencyFormatter.format(it)
            }
        } ?: stringResource(2131952239)
        AppText(
            amountText,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun ChargeTypeLabel(
    chargeType: CardChargeType,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        AppText(stringResource(2131951916), style = LocalAppTypography.current.body)
        // The mapping is by enum ordinal, so it depends on the declaration order of
        // CardChargeType: ordinal 0 gets the success color, 1 warning and 2 critical, each with
        // its own label resource. Any further ordinal throws NoWhenBranchMatchedException during
        // composition, and reordering the constants changes which label and color are shown.
        val labelRes = when (chargeType.ordinal) {
            0 -> 2131951870
            1 -> 2131951865
            2 -> 2131951868
            else -> throw NoWhenBranchMatchedException()
        }
        val label = stringResource(labelRes)
        val style = LocalAppTypography.current.body
        // Must stay in step with the label mapping above, since both branch on the same ordinal.
        val colorRole = when (chargeType.ordinal) {
            0 -> LocalAppColors.current.success
            1 -> LocalAppColors.current.warning
            2 -> LocalAppColors.current.critical
            else -> throw NoWhenBranchMatchedException()
        }
        // main picks a single color out of the chosen role for the label text.
        AppText(label, color = colorRole.main, style = style)
    }
}

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Uses the title style, whereas every other text in this file uses the body style.
    AppText(text, modifier, style = LocalAppTypography.current.title)
}

@Composable
fun PairSummary(
    pair: Pair<ComposeRequestState, TimeSpan?>?,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        AppText(stringResource(2131951914), style = LocalAppTypography.current.body)
        // A non-card amount with a time span gives the formatted amount and duration inserted into
        // one format string. With a null time span, only the formatted amount is shown. A
        // CardPaymentMethod shows the fixed string and ignores the time span, and a null pair
        // shows the shared fallback.
        val summaryText = pair?.let {
            val amount = it.first
            val timeSpan = it.second
            if (amount is CardPaymentMethod) {
                stringResource(2131951909)
            } else {
                var amountText = LocalFormatters.current.currencyFormatter.format(amount)
                if (timeSpan != null) {
                    // formatDuration receives the span's duration and unit separately, with false
                    // as its third argument.
                    amountText = stringResource(
                        2131951922,
                        amountText,
                        LocalFormatters.current.durationFormatter.formatDuration(timeSpan.duration, timeSpan.unit, false),
                    )
                }
                amountText
            }
        } ?: stringResource(2131952239)
        AppText(
            summaryText,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body,
        )
    }
}

fun getNavigatorName(navigatorClass: Class<*>): String {
    val annotationNames = navigatorNames
    var name = annotationNames[navigatorClass]
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        name = annotation?.value
        require(name != null && name.length > 0) {
            "No @Navigator.Name annotation found for " + navigatorClass.simpleName
        }
        // The name is stored only after require passes, so a class that fails is never cached and
        // throws again on every call.
        annotationNames[navigatorClass] = name
    }
    return name
}
