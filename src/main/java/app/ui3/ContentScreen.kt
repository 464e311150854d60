package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.PricingScaffold
import app.home.TariffSelectionMapper
import work.result.AnyScreenState

/**
 * The tariffs of one contract offer: the offer's name as the title, its basic and specific
 * tariffs in the AC/DC tariff selection of the pricing scaffold. The offer is loaded anew each
 * time the screen enters the composition; retry reloads the offer and its tariffs.
 */
@Composable
fun ContentScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    contentViewModel: ContentViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    LaunchedEffect(Unit) {
        contentViewModel.refresh()
    }
    val contentState by contentViewModel.state.collectAsStateWithLifecycle()
    val detailsState by contentViewModel.details.collectAsStateWithLifecycle()
    // A new selection state only when the tariffs state changes, so a picked tab survives
    // recomposition.
    val tariffs = remember(contentState) { TariffSelectionMapper()(contentState) as AnyScreenState }
    // Missing offer data gives an empty title.
    val title = detailsState.dataOrNull()?.name ?: ""
    PricingScaffold(
        onNavigateUp = { navController.popBackStack() },
        tariffSelectionStateHolderRes = tariffs,
        title = title,
        onRetry = contentViewModel::refresh,
    )
}
