package app.ui2

import android.content.Context
import android.os.LocaleList
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import app.charging2.StationDetail
import app.charging4.ChargeStatus
import app.chargepoint.ChargePointItems
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.VerticalSpacer
import app.ui.asThrowable
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui.components.bridge
import app.ui.map.SyncState
import app.ui.state.ChargePointWithInfo
import app.ui3.ColumnHelper
import de.syletec.ladeapp.R
import java.util.Optional
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success

/*
 * Pieces of the station charge screens of StationComposables.kt: the top bar, the content by
 * station state, the charging card row and panel, the support texts and the context helpers of
 * getConfiguredContext.
 */

/** The charge screens' top bar: [title] over [subtitle], [actions] (the step progress) under it. */
fun ChargingTopBarOptions(
    title: String,
    color: Color,
    subtitle: String?,
    closeType: NavigationIcon,
    onClose: () -> Unit,
    actions: @Composable ColumnScope.() -> Unit,
): TopBarOptions = TopBarOptions(title, color, subtitle, closeType, onClose, content = actions)

/** The selected charging card of a state whose value is an Optional of a provider card, or null. */
private fun ScreenState<*>.selectedCard(): ProviderChargeCard? =
    (value as Optional<*>?)?.orElse(null) as ProviderChargeCard?

/**
 * The charge point selection by [stationState]: the station's charge points once it is loaded (an
 * older value while it reloads), an error with retry, or a loading indicator.
 */
@Composable
fun ChargingStatusContent(
    contentPadding: PaddingValues,
    stationState: ScreenState<*>,
    onRetry: () -> Unit,
    chargingState: SyncState,
    isContract: Boolean,
    onChargingCardClicked: () -> Unit,
    onReloadCardClicked: () -> Unit,
    selectedCard: ScreenState<*>,
    onPricingDetailsClicked: (Any?) -> Unit,
    onChargePointSelected: (Any?) -> Unit,
    onSupportClicked: () -> Unit,
) {
    val station = stationState.value as StationDetail?
    when {
        station != null -> ChargePointPanel(
            contentPadding, chargingState, station, isContract, chargePointItems(station),
            onChargingCardClicked, onReloadCardClicked, selectedCard,
            onPricingDetailsClicked, onChargePointSelected, onSupportClicked,
        )
        stationState is ErrorWithValue<*> -> ErrorContent(
            stationState.error.asThrowable(), onRetry, ErrorViewType.BLOCK,
            Modifier.fillMaxSize().padding(contentPadding),
        )
        else -> VerticalSpacer(Modifier.fillMaxSize().padding(contentPadding))
    }
}

/** The station's charge points, each with its pricing and its parking spot numbers. */
fun chargePointItems(station: StationDetail): ChargePointItems = station.chargePoints.map { chargePoint ->
    val pricing = station.chargePointPricings.firstOrNull { it.chargePointId == chargePoint.evseId }?.pricing
    val spots = chargePoint.parkingSpots.mapNotNull { it.parkingSpotNumber }
    ChargePointWithInfo(chargePoint, pricing, spots.takeIf { it.isNotEmpty() }?.joinToString(", "))
}

/**
 * The charging card to charge with, for a contract charge ([isContract]; an ad hoc charge needs
 * none): the selected card's provider, or a prompt to select one; a click selects another card.
 * Charging not possible at this station ([status]) is said under it.
 */
@Composable
fun ChargingCardRow(
    isContract: Boolean,
    providerName: String?,
    status: ChargeStatus,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val typography = LocalAppTypography.current
    Column(modifier) {
        if (isContract) {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.charging_card_default_title), style = typography.label)
                    Text(providerName ?: stringResource(R.string.charge_card_hint), style = typography.body)
                }
                Icon(Icons.Filled.ChevronRight, null)
            }
        }
        if (status != ChargeStatus.POSSIBLE) {
            Text(
                stringResource(if (isContract) R.string.no_usable_charging_card_message else chargeStatusLabelRes(status)),
                Modifier.padding(top = 8.dp),
                color = LocalAppColors.current.onSurfaceVariant,
                style = typography.body,
            )
        }
    }
}

/**
 * The charging card panel by [cardState]: reload after an error ([onReload]), else the button to
 * select a card ([onSelect]) while none is selected.
 */
@Composable
fun ChargingPanelBody(cardState: ScreenState<*>, onSelect: () -> Unit, onReload: () -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when {
            cardState is ErrorWithValue<*> -> ErrorContent(cardState.error.asThrowable(), onReload, ErrorViewType.BLOCK)
            cardState is Success<*> && cardState.selectedCard() == null -> {
                Text(stringResource(R.string.no_charging_card_selected_title), style = LocalAppTypography.current.title)
                TextButton(onClick = onSelect) { Text(stringResource(R.string.select_charging_card)) }
            }
        }
    }
}

/** The two static texts of the support section under the station details: 7 the title, 8 the hint. */
class SupportTexts(private val kind: Int) {
    @Composable
    fun text(): String = stringResource(if (kind == 7) R.string.contact_support_short else R.string.charge_support_prompt)
}

/** The support section under the station details: [title] over [text]. */
@Composable
fun StationSupportSection(title: SupportTexts, modifier: Modifier, text: SupportTexts) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title.text(), style = LocalAppTypography.current.title)
        Text(text.text(), Modifier.padding(top = 4.dp), style = LocalAppTypography.current.body)
    }
}

/** The virtual device a context belongs to (API 34+). */
object DeviceConfig {
    @RequiresApi(34)
    fun displayId(context: Context): Int = context.deviceId

    @RequiresApi(34)
    fun withDisplayId(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}

/** The locales of a context's configuration. */
object LocaleConfig {
    @RequiresApi(30)
    fun localeOf(context: Context): LocaleList = context.resources.configuration.locales

    @RequiresApi(30)
    fun withLocale(context: Context, locales: LocaleList): Context {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocales(locales)
        return context.createConfigurationContext(configuration)
    }
}

/** Compiled-form entries (composer, changed) of StationComposables.kt for compiled callers. */
object StationComposables {
    @JvmStatic
    fun StationDetailContent(
        stationDetail: StationDetail?, z: Boolean, onAction: (() -> Unit)?, onSelect: (() -> Unit)?,
        screenState: ScreenState<*>?, onBack: (() -> Unit)?, modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) {
        StationDetailContent(
            stationDetail!!, z, onAction ?: {}, onSelect ?: {}, screenState!!, onBack ?: {}, modifier ?: Modifier,
        )
    }

    /** [StationDetailContent] under the name the Java restart lambda app.screens.PaymentFormContent (mode 1) calls. */
    @JvmStatic
    fun stationDetail(
        stationDetail: StationDetail?, z: Boolean, onAction: (() -> Unit)?, onSelect: (() -> Unit)?,
        screenState: ScreenState<*>?, onBack: (() -> Unit)?, modifier: Modifier?, composer: Composer, changed: Int,
    ) = StationDetailContent(stationDetail, z, onAction, onSelect, screenState, onBack, modifier, composer, changed)

    /** [ChargePointPanel] for the Java restart lambda app.contractdetails.ActionInvoker (kind 1). */
    @JvmStatic
    fun ChargePointPanel(
        contentPadding: PaddingValues, chargingState: SyncState, stationDetail: StationDetail, z: Boolean,
        items: ChargePointItems, onBack: () -> Unit, onAction: () -> Unit, selectedChargeCard: ScreenState<*>,
        onDismiss: (Any?) -> Unit, onSelect: (Any?) -> Unit, onRefresh: () -> Unit, composer: Composer, changed: Int,
    ) = bridge(composer) {
        ChargePointPanel(
            contentPadding, chargingState, stationDetail, z, items, onBack, onAction, selectedChargeCard,
            onDismiss, onSelect, onRefresh,
        )
    }
}

/** A lazy column of [content] inside [contentPadding]. */
@Composable
fun ColumnHelper.create(modifier: Modifier, contentPadding: PaddingValues, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier, contentPadding = contentPadding, content = content)
