package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.charging4.ChargePointPricingDetails
import app.pricing.ContentPaddingContent
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R
import work.result.ScreenState

/**
 * The pricing details of a charge point (NavRoutePriceDetails) under a top bar titled [title], or
 * "Price information" when there is none: [state] is a ScreenState of ChargePointPricingDetails,
 * shown as its free charging time and maximum usage-time price over the start-time pricings of
 * each date; [onRetry] loads again after an error.
 */
@Composable
fun PricingDetailsScreen(
    state: Any?,
    title: String?,
    onNavigateUp: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        modifier,
        background,
        TopBarOptions(title ?: stringResource(R.string.pricinginfo), background, onNavigateUp = onNavigateUp),
    ) {
        // The basic pricing list (LazyListContent kind 0).
        ContentPaddingContent(state as ScreenState<*>?, onRetry, 0)(PaddingValues())
    }
}
