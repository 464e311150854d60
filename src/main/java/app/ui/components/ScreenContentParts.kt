package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browser.rememberCustomTabLauncher
import app.charging.provider.ProviderChargeCard
import app.charging4.CancellationType
import app.charging4.ContractDetails
import app.charging4.TransactionDetails
import app.contractdetails.AlertContent
import app.contractdetails.DetailRow
import app.energy.addDetailItems
import app.format.DurationFormatter.Companion.formatTimeSpan
import app.theme.LocalFormatters
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.components.ComposeComponents.StyledText
import app.ui2.ChargeCardSection
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import kotlinx.collections.immutable.toImmutableList
import work.result.ScreenState
import work.result.Success

/**
 * The kinds of the merged screen-content lambda class of this package that the app builds, as
 * (receiver, composer, changed) lambdas for composableLambda / rememberComposableLambda:
 * 4 the card picker in the card charges top bar (receiver a ColumnScope), 5 the contract's billing
 * and shipping addresses with their change buttons (the compiled showAddressSection; the terms
 * under them), 6 the contract's prices and its actions: cancel with notice, cancel
 * extraordinarily, revoke (each a TrueSetter of its confirmation dialog's ToggleState),
 * 11 the transaction detail list under the scaffold (receiver its PaddingValues).
 */
class ScreenContentParts : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    /** Kind 4: the cards of [cards] to pick from, [onSelect] gets the picked card's id. */
    constructor(cards: ScreenState<*>, onSelect: Function1<*, *>, selectedId: String, initialId: String) {
        kind = 4
        first = selectedId
        second = cards
        third = onSelect
        fourth = initialId
    }

    /** The other kinds take their four captures in the order their callers give them. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            4 -> { {
                // Nothing to pick from while the cards are loading or failed, or there are none.
                val list = (second as ScreenState<*>).dataOrNull() as List<*>?
                if (!list.isNullOrEmpty()) with(receiver as ColumnScope) {
                    // Opened without a card, the pager starts on the default card.
                    ChargeCardSection.renderChargeCards(
                        list.filterIsInstance<ProviderChargeCard>().toImmutableList(),
                        { (third as (String) -> Unit)(it.chargingCard.id) }, first as String, (fourth as String).ifEmpty { first as String },
                        Modifier.align(Alignment.CenterHorizontally),
                    )
                }
            } }
            5 -> { {
                Column(fourth as Modifier) {
                    ContractAddressesSection(first as ContractDetails, second as () -> Unit, third as () -> Unit)
                    ContractTermsItem(first as ContractDetails, Modifier.padding(top = 16.dp))
                }
            } }
            6 -> { {
                ContractPricesItem(first as () -> Unit, second as () -> Unit, third as () -> Unit, fourth as ContractDetails)
            } }
            else -> { {
                TransactionDetailList(
                    receiver as PaddingValues, first as ScreenState<*>, second as () -> Unit, third as () -> Unit,
                    fourth as (String) -> Unit,
                )
            } }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}

/** Initial term, renewal and notice period of the offer, then the link to its further information. */
@Composable
private fun ContractTermsItem(details: ContractDetails, modifier: Modifier) {
    val customTabs = rememberCustomTabLauncher()
    val durations = LocalFormatters.current.durationFormatter
    val offer = details.pelraDor
    Column(modifier) {
        DetailRow(stringResource(R.string.contract_first_term), durations.formatTimeSpan(offer.initialDuration))
        // Only offers that renew themselves have a renewal term.
        offer.automaticRenewalDuration?.let {
            DetailRow(stringResource(R.string.contract_renewal_term), durations.formatTimeSpan(it))
        }
        DetailRow(stringResource(R.string.contract_notice_period), durations.formatTimeSpan(offer.cancellationNoticePeriod))
        TextButton(onClick = { customTabs.openUrl(offer.furtherContractInformationUrl) }) {
            StyledText(stringResource(R.string.further_contract_information))
        }
    }
}

/**
 * Setup fee, monthly fees (by the month they start) and card fees; then the contract's actions
 * that it offers now: cancel with notice and cancel extraordinarily (by its next possible
 * cancellations), revoke (canRevoke). Each action opens its confirmation.
 */
@Composable
private fun ContractPricesItem(onCancelWithNotice: () -> Unit, onCancelExtraordinarily: () -> Unit, onRevoke: () -> Unit, details: ContractDetails) {
    val currency = LocalFormatters.current.currencyFormatter
    val offer = details.pelraDor
    val cancellations = details.nextPossibleCancellation.map { it.contractCancellationType }
    Column(Modifier.padding(horizontal = 16.dp)) {
        DetailRow(stringResource(R.string.transaction_type_setup_fee), currency.formatCurrency(offer.setupFeeGross))
        // Each monthly fee as the first commit's fee card (AlertContent 0): title, from which month, price.
        offer.monthlyFeeList.forEach { fee -> AlertContent(fee, 0).asComposable()() }
        DetailRow(stringResource(R.string.transaction_type_order_fee), currency.formatCurrency(offer.cardOrderFee))
        DetailRow(stringResource(R.string.transaction_type_monthly_card_fee), currency.formatCurrency(offer.monthlyCardBaseFee))
        if (CancellationType.NOTICE_PERIOD in cancellations) {
            TextButton(onClick = onCancelWithNotice) { StyledText(stringResource(R.string.contract_cancel_notice)) }
        }
        if (CancellationType.EXTRAORDINARILY in cancellations) {
            TextButton(onClick = onCancelExtraordinarily) { StyledText(stringResource(R.string.contract_cancel_extraordinarily)) }
        }
        if (details.canRevoke) {
            TextButton(onClick = onRevoke) { StyledText(stringResource(R.string.contract_revoke)) }
        }
    }
}

/** The transaction detail list: loading, the error with retry, or the detail items. */
@Composable
private fun TransactionDetailList(
    contentPadding: PaddingValues,
    state: ScreenState<*>,
    onRetry: () -> Unit,
    onViewStation: () -> Unit,
    onInvoiceInfo: (String) -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding().padding(horizontal = 16.dp),
        contentPadding = contentPadding,
    ) {
        transactionDetailItems(state, onRetry, onViewStation, onInvoiceInfo)
    }
}

private fun LazyListScope.transactionDetailItems(
    state: ScreenState<*>,
    onRetry: () -> Unit,
    onViewStation: () -> Unit,
    onInvoiceInfo: (String) -> Unit,
) {
    when (state) {
        is Success<*> -> addDetailItems(state.value as TransactionDetails, onViewStation, onInvoiceInfo)
        is ErrorWithValue<*> -> ErrorStateWithDefaults(this, state.error, onRetry)
        else -> ListLoadingState(this)
    }
}

/**
 * [ContractPricesItem] as its compiled restart lambda (ComposeDispatchLambda kind 4) calls it: the
 * three contract actions (cancel with notice, cancel extraordinarily, revoke), the contract, then
 * [modifier] around the section.
 */
object ContractPriceSection {
    @JvmStatic
    fun showStatusSection(
        onCancelWithNotice: () -> Unit, onCancelExtraordinarily: () -> Unit, onRevoke: () -> Unit, details: ContractDetails,
        modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) {
        androidx.compose.foundation.layout.Box(modifier ?: Modifier) {
            ContractPricesItem(onCancelWithNotice, onCancelExtraordinarily, onRevoke, details)
        }
    }
}
