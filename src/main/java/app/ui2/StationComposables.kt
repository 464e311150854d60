/*
 * Lays out the charging status screen. ChargingStatusScaffold builds the top bar and a
 * nested-scroll pane whose content is ChargingStatusContent. StationDetailContent stacks a header,
 * a card row, a panel body and support links, and ChargePointPanel remembers its list content and
 * hosts it in a padded column. Data flows down as parameters, and user actions flow back up
 * through the passed callbacks. Two plain helpers sit alongside: getConfiguredContext derives an
 * application context that matches the caller's display and locale, and interleave merges two
 * strings character by character.
 */
package app.ui2

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.state.ChargePointListContent
import app.charging.provider.ProviderChargeCard
import app.charging2.StationDetail
import app.chargepoint.ChargePointItems
import app.ui2.DeviceConfig as ChargingRoutesConfig
import app.ui2.SupportTexts as SupportLinkAction
import app.theme.AppColors
import app.theme.ThemeUtils
import app.ui.NestedScrollPane
import app.ui2.ChargingCardRow as StationRow
import app.ui2.StationSupportSection as SupportSection
import app.ui.components.NavigationIcon as CloseButtonType
import app.charge.ui.TopBarActions
import app.ui2.ChargingTopBarOptions
import androidx.compose.runtime.currentComposer
import widgets.DetailHeader.header as StationHeader
import app.ui.map.SyncState
import app.ui3.ColumnHelper
import java.util.Optional
import work.result.AnyScreenState

@Composable
fun ChargingStatusScaffold(
    onNavigateUp: () -> Unit,
    chargingState: SyncState,
    stationDetail: AnyScreenState,
    onChargingCardClicked: () -> Unit,
    onReloadCardClicked: () -> Unit,
    selectedChargeCard: AnyScreenState,
    onPricingDetailsClicked: (Any?) -> Unit,
    onChargePointSelected: (Any?) -> Unit,
    onSupportClicked: () -> Unit,
    onRefreshClicked: () -> Unit,
    z: Boolean,
    modifier: Modifier = Modifier
) {
    // The cast assumes the theme local holds AppColors; any other type throws ClassCastException
    // during composition.
    val appColors = ThemeUtils.colorLocal.current as AppColors
    val surfaceContainerLow = appColors.surfaceContainerLow

    // The top bar and the pane both use surfaceContainerLow, so the bar matches the background
    // colour.
    val topBarOptions = ChargingTopBarOptions(
        title = stringResource(2131951923),
        color = surfaceContainerLow,
        subtitle = stringResource(2131951924),
        closeType = CloseButtonType.Close,
        onClose = onNavigateUp,
        actions = { TopBarActions(chargingState, 0)(this, currentComposer, 0) }
    )

    NestedScrollPane(
        modifier = modifier,
        containerColor = surfaceContainerLow,
        topBar = topBarOptions,
        content = { contentPadding ->
            ChargingStatusContent(
                contentPadding, stationDetail, onRefreshClicked, chargingState, z,
                onChargingCardClicked, onReloadCardClicked, selectedChargeCard,
                onPricingDetailsClicked, onChargePointSelected, onSupportClicked
            )
        }
    )
}

@Composable
fun StationDetailContent(
    stationDetail: StationDetail,
    z: Boolean,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    screenState: AnyScreenState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One base modifier gives every row full width and 16 dp side padding; each use chains extra
    // padding onto it, which produces a new modifier and leaves the base unchanged.
    val horizontalPadding = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    // Intrinsic max height sizes the column to its content's tallest intrinsic measurement, which
    // gives the support section's fillMaxSize a bounded height to fill.
    Column(modifier = modifier.height(IntrinsicSize.Max)) {
        StationHeader(stationDetail, horizontalPadding.padding(top = 24.dp))

        // Null data gives null, and an empty Optional gives null through orElse. Otherwise the
        // value must be a ProviderChargeCard: non-Optional data or another card type throws
        // ClassCastException. The provider name passed to the row may therefore be null.
        val providerName =
            ((screenState.data() as Optional<*>?)?.orElse(null) as ProviderChargeCard?)?.provider?.name

        StationRow(
            z,
            providerName,
            stationDetail.chargingAvailability.status,
            onAction,
            horizontalPadding.padding(top = 16.dp)
        )

        Spacer(Modifier.height(16.dp))
        ChargingPanelBody(
            screenState,
            onAction,
            onSelect,
            horizontalPadding.padding(vertical = 8.dp).fillMaxWidth()
        )

        SupportSection(
            SupportLinkAction(7),
            Modifier.fillMaxSize().padding(vertical = 16.dp),
            SupportLinkAction(8)
        )
    }
}

@Composable
fun ChargePointPanel(
    contentPadding: PaddingValues,
    chargingState: SyncState,
    stationDetail: StationDetail,
    z: Boolean,
    items: ChargePointItems,
    onBack: () -> Unit,
    onAction: () -> Unit,
    selectedChargeCard: AnyScreenState,
    onDismiss: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onRefresh: () -> Unit
) {
    // All ten inputs are keys, so the content object is rebuilt whenever any of them changes and
    // reused otherwise; a parent that passes new lambda instances on each recomposition forces a
    // rebuild every time. onRefresh goes last to the content even though it sits earlier in the
    // key list.
    val content = remember(
        selectedChargeCard, chargingState, stationDetail, z, onBack,
        onAction, onRefresh, items, onDismiss, onSelect
    ) {
        ChargePointListContent(
            selectedChargeCard, chargingState, stationDetail, z, onBack,
            onAction, items, onDismiss, onSelect, onRefresh
        )
    }

    ColumnHelper.create(
        modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
        contentPadding = contentPadding,
        content = content
    )
}

fun getConfiguredContext(context: Context): Context {
    // Starts from the application context and then copies over the caller's display and locale
    // wherever they differ.
    var target = context.applicationContext
    // Display alignment runs only on API 34 and newer; on older versions the application context
    // keeps its own display.
    if (Build.VERSION.SDK_INT >= 34) {
        val sourceDisplayId = ChargingRoutesConfig.displayId(context)
        val targetDisplayId = ChargingRoutesConfig.displayId(target)
        if (sourceDisplayId != targetDisplayId) {
            target = ChargingRoutesConfig.withDisplayId(target, sourceDisplayId)
        }
    }

    // On API 30 and newer, a locale mismatch returns at once with a context built on target, so
    // any display change made above is kept.
    if (Build.VERSION.SDK_INT >= 30) {
        val sourceLocale = LocaleConfig.localeOf(context)
        val targetLocale = LocaleConfig.localeOf(target)
        if (sourceLocale != targetLocale) {
            return LocaleConfig.withLocale(target, sourceLocale)
        }
    }
    return target
}

fun interleave(s: String, s2: String): String {
    // s must be exactly as long as s2 or one character longer, or this throws. For example, "ace"
    // and "bd" give "abcde", and two empty strings give "".
    val diff = s.length - s2.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val capacity = s.length + s2.length
    val stringBuilder = StringBuilder(capacity)
    for (i in 0 until s.length) {
        stringBuilder.append(s[i])
        // When s is one character longer, its last character has no partner and is appended alone.
        if (s2.length > i) {
            stringBuilder.append(s2[i])
        }
    }
    return stringBuilder.toString()
}
