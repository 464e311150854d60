package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargePointPricingDetails
import app.home.PricingList
import app.navigation.routes.ErrorMessage
import app.theme.LocalAppFormatters
import app.theme.LocalAppTypography
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.toImmutableList
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success

/**
 * The pricing details of a charge point (NavRoutePriceDetails) under a top bar titled [title], or
 * "Price information" when there is none: [state] is a ScreenState of ChargePointPricingDetails,
 * shown as the start-time pricings of each date; [onRetry] loads again after an error.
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
        LazyColumn(Modifier.fillMaxSize()) {
            when (state) {
                is Success<*> -> items((state.value as ChargePointPricingDetails).startTimePricings) { pricing ->
                    StyledText(
                        LocalAppFormatters.current.dateFormatter.formatDate(pricing.date),
                        Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                        style = LocalAppTypography.current.headlineStyle,
                    )
                    PricingList(pricing.startTimePricings.toImmutableList())
                }
                is Loading<*> -> item { LoadingIndicator(Modifier.padding(16.dp)) }
                is ErrorWithValue<*> -> item { ErrorMessage(state, onRetry) }
                else -> Unit
            }
        }
    }
}
