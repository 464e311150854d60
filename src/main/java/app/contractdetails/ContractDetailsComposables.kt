package app.contractdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ContractDetails
import app.charging4.UserAddress
import app.currency.ComposeRequestState
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ComposeComponents.WeightedRowWithSlot
import app.ui.components.SectionTitle
import app.ui.components.asComposable
import app.ui.components.bridge
import work.result.ScreenState
import app.ui.components.isDefault
import de.syletec.ladeapp.R

/*
 * The sections of the contract details screen. Kotlin code calls the plain composables; the
 * compiled list items and lambdas of this package (ItemComposable, TitleItemComposable,
 * ToolbarContent, the *Content classes) call the entries named as they call them, with their
 * arguments, composer and changed flags; an entry runs the plain composable through bridge().
 */

/** A label at the start and its value at the end of one line. */
@Composable
fun DetailRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        StyledText(label, color = LocalAppColors.current.onSurfaceVariant)
        StyledText(value)
    }
}

/** The contract's status, when it started and, if it has one, when it ends. */
@Composable
fun ContractPeriodSection(details: ContractDetails, modifier: Modifier = Modifier) {
    val dateFormatter = LocalFormatters.current.dateFormatter
    // The dates of one contract don't change while the item is shown.
    val startDate = remember(details.startedDateTime) { dateFormatter.formatDate(details.startedDateTime) }
    val endDate = remember(details.endDateTime) { details.endDateTime?.let(dateFormatter::formatDate) }
    // The card with the contract's status (SettingsRowsContent 4) heads the section.
    val statusCard = remember(details) { SettingsRowsContent(details, 4).asComposable() }
    Column(modifier) {
        statusCard()
        DetailRow(stringResource(R.string.contract_start_date), startDate)
        if (endDate != null) {
            DetailRow(stringResource(R.string.contract_end_date), endDate)
        }
    }
}

/** How many charging cards are assigned to the contract and how many are ordered. */
@Composable
fun ContractCardsSection(details: ContractDetails, modifier: Modifier = Modifier) {
    Column(modifier) {
        DetailRow(stringResource(R.string.contract_assigned_cards), details.countOfAssignedCards.toString())
        // Cards still on their way are only mentioned while there are some.
        if (details.countOfOrderedCards > 0) {
            DetailRow(stringResource(R.string.contract_ordered_cards), details.countOfOrderedCards.toString())
        }
    }
}

/** The payment method of the contract (its icon, with its description) in a row of the details list. */
@Composable
fun ContractPaymentSection(details: ContractDetails, modifier: Modifier = Modifier) {
    val content = remember(details) { ListItemContentLambda(details, 2) }
    // The method's icon (SettingsRowsContent 6) takes the slot the compiled row gives it (app.charge.ui
    // ComposeContentLambda 25), a line high at most: the SEPA logo's own size (2500 dp wide) would
    // leave the text no room.
    val icon = remember(details) { SettingsRowsContent(details, 6).asComposable() }
    WeightedRowWithSlot(modifier, { Box(Modifier.heightIn(max = 24.dp)) { icon() } }) {
        Column { content() }
    }
}

/** The given address: name (or company), street line and city line. */
@Composable
fun BillingAddressSection(scope: ColumnScope, address: UserAddress) {
    val formatter = LocalFormatters.current.addressFormatter
    with(scope) {
        StyledText(address.company?.name ?: "${address.firstName} ${address.lastName}")
        StyledText(formatter.formatStreetLine(address.address.streetName, address.address.houseNumber))
        StyledText(formatter.formatCityLine(address.address.zipCode, address.address.city))
    }
}

/** The free text the offer adds to its contracts, under its own title. */
@Composable
fun AdditionalInformationSection(text: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        SectionTitle(stringResource(R.string.additional_information), horizontalPadding = 0.dp)
        StyledText(text, style = LocalAppTypography.current.bodyStyle)
    }
}

/** A fee of the contract: [title] over [description] at the start, the [price] at the end. */
@Composable
fun FeeRow(title: String, description: String, price: ComposeRequestState, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(Modifier.weight(1f)) {
            StyledText(title)
            StyledText(description, color = LocalAppColors.current.onSurfaceVariant)
        }
        StyledText(LocalFormatters.current.currencyFormatter.format(price))
    }
}

/** The title of the contract's pricing block. */
val pricingSectionHeader: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(stringResource(R.string.contract_pricing))
}

/** Room below the last section, so the list does not end at the screen edge. */
val additionalInformationHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

/** Sets a loading flag of a contract action. */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Entries of the compiled callers.

fun DetailRow(label: String, value: String, modifier: Modifier?, composer: Composer, changed: Int) =
    bridge(composer) { DetailRow(label, value, modifier ?: Modifier) }

fun showLabelValueRow(label: String, value: String, modifier: Modifier?, composer: Composer, changed: Int) =
    bridge(composer) { DetailRow(label, value, modifier ?: Modifier) }

fun showHistorySection(details: ContractDetails, modifier: Modifier, composer: Composer, changed: Int) =
    bridge(composer) { ContractPeriodSection(details, modifier) }

fun showActionButtons(details: ContractDetails, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    bridge(composer) { ContractCardsSection(details, if (default and 2 != 0) Modifier else modifier ?: Modifier) }

fun showFooterSection(details: ContractDetails, modifier: Modifier, composer: Composer, changed: Int) =
    bridge(composer) { ContractPaymentSection(details, modifier) }

fun showAddressDetails(scope: ColumnScope, address: UserAddress, composer: Composer, changed: Int) =
    bridge(composer) { BillingAddressSection(scope, address) }

fun showAdditionalInformation(text: String, modifier: Modifier, composer: Composer, changed: Int) =
    bridge(composer) { AdditionalInformationSection(text, modifier) }

fun showTextCard(title: String, description: String, price: ComposeRequestState, modifier: Modifier?, composer: Composer, changed: Int) =
    bridge(composer) { FeeRow(title, description, price, modifier ?: Modifier) }

/** A card of the details list with [start] content at the start and [end] content at the end. */
@Composable
fun TwoSlotCard(start: @Composable () -> Unit, end: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            start()
            end()
        }
    }
}

/** The status label at the start of the contract's status card. */
@JvmField
val deliveryAddressContent: (Composer, Int) -> Any? = { composer, _ ->
    bridge(composer) { StyledText(stringResource(R.string.contract_status_label), color = LocalAppColors.current.onSurfaceVariant) }
}

fun showTwoSlotCard(start: (Composer, Int) -> Any?, end: (Composer, Int) -> Any?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    bridge(composer) { TwoSlotCard(start.asComposable(), end.asComposable(), if (default.isDefault(2)) Modifier else modifier ?: Modifier) }

fun showContractDetailsContent(
    state: ScreenState<*>?, isRefreshing: Boolean, onRefresh: () -> Unit, onRetry: () -> Unit, onOpenTariffs: () -> Unit,
    onChangeBillingAddress: () -> Unit, onChangeShippingAddress: () -> Unit, onCancelWithNotice: () -> Unit,
    onCancelExtraordinarily: () -> Unit, onRevoke: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
) = bridge(composer) {
    ContractDetailsContent(
        state, isRefreshing, onRefresh, onRetry, onOpenTariffs, onChangeBillingAddress, onChangeShippingAddress,
        onCancelWithNotice, onCancelExtraordinarily, onRevoke, modifier,
    )
}
