package app.contract.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.browser.CustomTabLauncher
import app.charging4.PelraDor
import app.format.NumberFormatter
import app.operator.ReferenceDispatcher
import app.theme.ThemeUtils
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.NestedScrollPane
import app.ui.components.ListRow
import app.ui.components.TopBarOptions
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import pelrador.PelraDorRepository
import work.result.ErrorWithValue
import work.result.ScreenState

/*
 * Pieces of the contract offer screens (ContractScreens.kt): the offer's load state, the list
 * rows and surfaces the sections are drawn with, and the offer details view model's members the
 * screen reads.
 */

/** The load state of one contract offer (PelraDorRepository.offerDetails). */
typealias ContractOfferState = ScreenState<PelraDor>

/** The offer of this state, also while it reloads or after a failed reload; null before the first load. */
val ContractOfferState.offer: PelraDor? get() = dataOrNull()

/** The offer's name, shown as the screen title. */
val PelraDor.title: String get() = name

/** The offer details, as the offer screen collects them. */
val PelraDorDetailsViewModel.contract: StateFlow<ContractOfferState>
    get() = (offerDetailsRepo as PelraDorRepository).offerDetails

/** The tariffs of one contract offer (ContentScreen), opened from the offer's tariff details. */
@Serializable
data class NavRouteOfferTariffs(val pelraDorId: String)

/** The tariffs of this offer. */
val PelraDorDetailsViewModel.tariffDetailsRoute: NavRouteOfferTariffs
    get() = NavRouteOfferTariffs(pelraDorId)

/** Loads the offer again after an error. */
fun PelraDorDetailsViewModel.retry() {
    ReferenceDispatcher(2, this)()
}

/** An integer in the locale's number format (the number of cards of an offer). */
fun NumberFormatter.format(number: Int): String = formatNumber(number)

/** Opens [url] in a Custom Tab (a further-information link of an offer). */
fun CustomTabLauncher.open(url: String) = openUrl(url)

/** The branding colours of the current theme as colours; ThemeUtils.brandingColorLocal holds them packed. */
object BrandingColors {
    class Values(val primary: Color, val secondary: Color)

    val current: Values
        @Composable @ReadOnlyComposable get() {
            val colors = ThemeUtils.brandingColorLocal.current
            return Values(Color(colors.primary.toULong()), Color(colors.secondary.toULong()))
        }
}

/**
 * A list entry: [headlineContent] with [trailingContent] at the end; [showDivider] draws a divider
 * under it.
 */
@Composable
fun ListEntry(
    modifier: Modifier = Modifier,
    trailingContent: (@Composable () -> Unit)? = null,
    showDivider: Boolean = false,
    headlineContent: @Composable () -> Unit,
) {
    Column(modifier) {
        ListRow(headlineContent = headlineContent, trailingContent = trailingContent)
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** [content] inside [contentPadding] on the theme's surface colour. */
@Composable
fun PaddedSurface(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = ThemeUtils.colorLocal.current.surface) {
        Box(Modifier.padding(contentPadding)) { content() }
    }
}

/**
 * The scroll pane of the offer screen: [NestedScrollPane] with the top bar of [topAppBarOptions];
 * [content] is placed inside the scaffold's padding, below the top bar.
 */
@Composable
fun OfferScrollPane(
    modifier: Modifier = Modifier,
    containerColor: Color,
    topAppBarOptions: TopBarOptions,
    content: @Composable () -> Unit,
) {
    NestedScrollPane(modifier = modifier, containerColor = containerColor, topBar = topAppBarOptions) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}

/**
 * The sections of one contract offer: monthly fees, contract information, duration and
 * cancellation (with the link to the tariffs), payment methods and the additional information.
 * While nothing is loaded the list shows the loading item, after a failure the error with retry.
 */
@Composable
fun PelraDorContent(
    pelraDor: ContractOfferState,
    onRetry: () -> Unit,
    onTariffDetailsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val offer = pelraDor.offer
    LazyColumn(modifier.fillMaxSize()) {
        when {
            offer != null -> {
                item { showMonthlyFeeList(offer.monthlyFeeList, offer.setupFeeGross, Modifier) }
                item {
                    showContractInfoSection(
                        offer.maxCountOfCards,
                        offer.cardOrderFee,
                        offer.monthlyCardBaseFee,
                        offer.furtherContractInformationUrl,
                    )
                }
                item {
                    showContractCancellationDetails(
                        offer.initialDuration,
                        offer.automaticRenewalDuration,
                        offer.cancellationNoticePeriod,
                        offer.cancellationTime,
                        onTariffDetailsClicked,
                    )
                }
                item { showPaymentMethods(paymentMethodLabels(offer.paymentMethodList), Modifier) }
                val information = offer.additionalInformation
                if (!information.isNullOrBlank()) {
                    item { showAdditionalInformation(information, Modifier) }
                }
            }
            pelraDor is ErrorWithValue -> ErrorStateWithDefaults(pelraDor.error, onRetry)
            else -> ListLoadingState()
        }
    }
}
