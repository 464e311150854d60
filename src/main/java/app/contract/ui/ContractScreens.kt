/*
 * Builds the contract screen in Compose. ContractScreen collects the contract state from its view
 * model and hands it to PelraDorScreen. PelraDorScreen wraps PelraDorContent in a NestedScrollPane
 * with a top app bar. The show… helpers draw single sections: a SectionTitle followed by
 * ContractItem rows, where the first row sets isFirst and the last sets isLast so the rows form
 * one group. Number, currency and duration formatting comes from the LocalDefaultFormatter
 * composition local, so each helper must run inside a composition that provides it.
 */
package app.contract.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.syletec.ladeapp.R as StringsR
import app.onboarding.screens.GroupedListItem as ContractItem
import app.contract.ui.ListEntry
import app.ui.components.SectionTitle
import app.ui.components.TopBarOptions as TopAppBarOptions
import kotlinx.collections.immutable.ImmutableList
import app.contract.ui.OfferScrollPane as NestedScrollPane
import app.contract.ui.PaddedSurface
import app.browser.rememberCustomTabLauncher as rememberUrlOpener
import app.charging4.CancellationTime
import app.charging4.TimeSpan as ContractDuration
import app.charging4.MonthlyFee
import app.contractdetails.AlertContent
import app.contractdetails.TextRowContent
import app.ui.components.asComposable
import app.currency.ComposeRequestState as Money
import app.contract.ui.ContractOfferState
import app.contract.ui.PelraDorDetailsViewModel as CardsViewModel
import app.ui2.format
import app.contract.ui.BrandingColors as LocalDefaultColor
import app.theme.LocalFormatters as LocalDefaultFormatter

@Composable
fun showAdditionalInformation(
    additionalInformation: String,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            text = stringResource(StringsR.string.additional_information),
            horizontalPadding = 16.dp,
        )
        // One row makes up the whole group, so it sets both isFirst and isLast.
        ContractItem(
            modifier = Modifier.fillMaxWidth(),
            isFirst = true,
            isLast = true,
        ) {
            Text(text = additionalInformation)
        }
    }
}

@Composable
fun showContractInfoSection(
    contractTerm: Int,
    basePrice: Money,
    unitPrice: Money,
    furtherContractInformationUrl: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val numberFormatter = LocalDefaultFormatter.current.numberFormatter
        val currencyFormatter = LocalDefaultFormatter.current.currencyFormatter
        SectionTitle(
            text = stringResource(StringsR.string.contract_information),
            horizontalPadding = 16.dp,
        )
        // Only this row sets isFirst and only the link row sets isLast, so the four rows form one
        // group. A row added after the link would need isLast moved onto it.
        ContractItem(isFirst = true) {
            Text(text = numberFormatter.format(contractTerm))
        }
        ContractItem {
            Text(text = currencyFormatter.format(basePrice))
        }
        ContractItem {
            Text(text = currencyFormatter.format(unitPrice))
        }
        // rememberUrlOpener is a composable call, so it is made here during composition. The
        // onClick lambda runs outside composition and only uses the remembered opener.
        val urlOpener = rememberUrlOpener()
        ContractItem(
            onClick = { urlOpener.open(furtherContractInformationUrl) },
            isLast = true,
        ) {
            Text(text = stringResource(StringsR.string.further_contract_information))
        }
    }
}

@Composable
fun showContractCancellationDetails(
    initialDuration: ContractDuration,
    automaticExtension: ContractDuration?,
    cancellationNoticePeriod: ContractDuration,
    cancellationTime: CancellationTime,
    onTariffDetailsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val durationFormatter = LocalDefaultFormatter.current.durationFormatter
        // The initial duration row always opens the group and the tariff details row always closes
        // it. Leaving out the optional extension row therefore never changes which rows carry
        // isFirst or isLast.
        ContractItem(isFirst = true) {
            TextRowContent(durationFormatter, initialDuration, 2).asComposable()()
        }
        // The automatic extension row is only shown when the contract has one
        if (automaticExtension != null) {
            ContractItem {
                TextRowContent(durationFormatter, automaticExtension, 3).asComposable()()
            }
        }
        ContractItem {
            TextRowContent(durationFormatter, cancellationNoticePeriod, 1).asComposable()()
        }
        ContractItem {
            Text(text = cancellationTime.name)
        }
        ContractItem(
            onClick = onTariffDetailsClicked,
            isLast = true,
        ) {
            Text(text = stringResource(StringsR.string.tariff_details))
        }
    }
}

@Composable
fun showPaymentMethods(
    paymentMethods: ImmutableList<String>,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            text = stringResource(StringsR.string.payment_methods),
            horizontalPadding = 16.dp,
        )
        ContractItem(
            isFirst = true,
            isLast = true,
        ) {
            // Each method becomes its own Text inside the single row. With an empty list, the
            // titled row is still drawn but holds no text.
            paymentMethods.forEach { paymentMethod ->
                Text(text = paymentMethod)
            }
        }
    }
}

/**
 * The default cardsViewModel comes from Hilt and is scoped to the current navigation entry.
 * Callers can pass their own view model instead.
 */
@Composable
internal fun ContractScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    cardsViewModel: CardsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // value recomposes PelraDorScreen with the latest state.
    val cardsContract by cardsViewModel.contract.collectAsStateWithLifecycle()

    PelraDorScreen(
        onNavigateUp = {
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigateUp()
            }
        },
        pelraDor = cardsContract,
        onTariffDetailsClicked = {
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigate(cardsViewModel.tariffDetailsRoute)
            }
        },
        onRetry = cardsViewModel::retry,
    )
}

@Composable
fun showTwoSlotRow(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row is full width, at least 44dp tall, and padded 16dp horizontally and 12dp vertically.
    // SpaceBetween places first at the start edge and second at the end edge.
    PaddedSurface(
        modifier = modifier
            .heightIn(min = 44.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            first()
            second()
        }
    }
}

@Composable
fun showLeadingTrailingRow(
    leading: String,
    trailing: String,
    modifier: Modifier = Modifier,
) {
    // This matches the showTwoSlotRow layout but takes fixed text slots, so any change to height
    // or padding has to be made in both functions.
    PaddedSurface(
        modifier = modifier
            .heightIn(min = 44.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = leading)
            Text(text = trailing)
        }
    }
}

@Composable
fun PelraDorScreen(
    onNavigateUp: () -> Unit,
    pelraDor: ContractOfferState,
    onTariffDetailsClicked: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same secondary colour is passed to the pane and the top app bar, so they draw as one
    // surface.
    val secondaryColor = LocalDefaultColor.current.secondary
    val topAppBarOptions = TopAppBarOptions(
        title = pelraDor.offer?.title.orEmpty(),
        containerColor = secondaryColor,
        onNavigateUp = onNavigateUp,
    )
    NestedScrollPane(
        modifier = modifier,
        containerColor = secondaryColor,
        topAppBarOptions = topAppBarOptions,
        content = {
            PelraDorContent(
                pelraDor = pelraDor,
                onRetry = onRetry,
                onTariffDetailsClicked = onTariffDetailsClicked,
            )
        },
    )
}

@Composable
fun showMonthlyFeeList(
    monthlyFeeList: ImmutableList<MonthlyFee>,
    totalMonthlyFee: Money,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            text = stringResource(StringsR.string.monthly_fees),
            horizontalPadding = 16.dp,
        )
        // The total is the first row and has no isLast. If the fee list is empty, no row closes
        // the group.
        ContractItem(isFirst = true) {
            Text(text = LocalDefaultFormatter.current.currencyFormatter.format(totalMonthlyFee))
        }
        monthlyFeeList.forEachIndexed { index, monthlyFee ->
            ContractItem(isLast = index == monthlyFeeList.lastIndex) {
                AlertContent(monthlyFee, 1).asComposable()()
            }
        }
    }
}

@Composable
fun showPriceEntry(
    title: String,
    description: String,
    price: Money,
    modifier: Modifier = Modifier,
) {
    val currencyFormatter = LocalDefaultFormatter.current.currencyFormatter
    // The formatted price is remembered with the formatter and the price as keys. It is only
    // recomputed when either of them changes, not on every recomposition.
    val formattedPrice = remember(currencyFormatter, price) { currencyFormatter.format(price) }
    // The title and description are stacked in the headline, the price sits in the trailing slot,
    // and a divider follows the entry.
    ListEntry(
        modifier = modifier,
        trailingContent = { Text(text = formattedPrice) },
        showDivider = true,
        headlineContent = {
            Column {
                Text(text = title)
                Text(text = description)
            }
        },
    )
}
