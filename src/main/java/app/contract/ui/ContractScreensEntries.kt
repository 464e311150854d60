package app.contract.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.charging4.CancellationTime
import app.charging4.MonthlyFee
import app.charging4.PaymentMethod
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui.components.bridge
import app.ui2.getPaymentLabelRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The display names of payment methods; an item that is not a [PaymentMethod] shows as its text. */
@Composable
fun paymentMethodLabels(items: List<*>): ImmutableList<String> =
    items.map { if (it is PaymentMethod) stringResource(it.getPaymentLabelRes()) else it.toString() }
        .toImmutableList()

/**
 * Compiled-form entries of the composables of ContractScreens.kt, as the compiled list items and
 * restart lambdas call them (arguments in their order, then composer, changed and, where they pass
 * one, the default mask). Each runs the plain composable through the bridge.
 */
object ContractScreens {

    /** The offer details ([ContractScreen]) of NavRouteContractDetails, in both contract flows. */
    @JvmStatic
    fun showContractRoute(
        navController: NavController, backStackEntry: NavBackStackEntry, viewModel: Any?, composer: Composer?, changed: Int,
    ) = bridge(checkNotNull(composer)) { ContractScreen(navController as NavHostController, backStackEntry) }

    @JvmStatic
    fun showMonthlyFeeList(
        monthlyFeeList: ImmutableList<MonthlyFee>, totalMonthlyFee: ComposeRequestState, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = bridge(composer) { app.contract.ui.showMonthlyFeeList(monthlyFeeList, totalMonthlyFee, modifier) }

    @JvmStatic
    fun showContractInfoSection(
        contractTerm: Int, basePrice: ComposeRequestState, unitPrice: ComposeRequestState,
        furtherContractInformationUrl: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        app.contract.ui.showContractInfoSection(
            contractTerm, basePrice, unitPrice, furtherContractInformationUrl, modifier ?: Modifier,
        )
    }

    /** The payment methods of an offer ([PaymentMethod]s) or their names. */
    @JvmStatic
    fun showPaymentMethods(paymentMethods: ImmutableList<*>, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer) { app.contract.ui.showPaymentMethods(paymentMethodLabels(paymentMethods), modifier) }

    @JvmStatic
    fun showCancellationDetails(
        initialDuration: TimeSpan, automaticExtension: TimeSpan?, cancellationNoticePeriod: TimeSpan,
        cancellationTime: CancellationTime, onTariffDetailsClicked: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        showContractCancellationDetails(
            initialDuration, automaticExtension, cancellationNoticePeriod, cancellationTime,
            onTariffDetailsClicked, modifier ?: Modifier,
        )
    }

    @JvmStatic
    fun showLeadingTrailingRow(leading: String, trailing: String, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { app.contract.ui.showLeadingTrailingRow(leading, trailing, modifier ?: Modifier) }

    /** A priced entry of an offer (a monthly fee from a given month): title, description and price. */
    @JvmStatic
    fun showContractLink(
        title: String, description: String, price: ComposeRequestState, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = bridge(composer) { showPriceEntry(title, description, price, modifier ?: Modifier) }

    @JvmStatic
    fun showAdditionalInformation(additionalInformation: String, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer) { app.contract.ui.showAdditionalInformation(additionalInformation, modifier) }
}
