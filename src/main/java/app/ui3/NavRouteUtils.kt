/*
 * Wires the provider search screen to two view models: the contract view model, taken from the
 * enclosing navigation graph's back stack entry, and a station view model from the default owner.
 * The query text, the stations list and the paged search results flow from the station view model
 * into the screen. The close and selection callbacks flow back out and do nothing unless this
 * entry is resumed. A separate helper writes comma-separated SQL bind placeholders.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import de.syletec.ladeapp.R
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.customerProviderIds
import createcontract.addcontract.nav.setProvider
import app.screen2.StationViewModel
import app.ui2.ProviderSearchScreen

@Composable
internal fun SearchRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    stationViewModel: StationViewModel = hiltViewModel(),
) {
    // Provider data is requested again on every ON_START, so it is refreshed each time this screen
    // becomes visible again, whether from the background or from another destination.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.getProviderData()
    }
    val dataFilter = stationViewModel.searchResults.collectAsLazyPagingItems()

    val query by stationViewModel.query.collectAsState()
    // This is kept as a State object rather than a delegated value so that the remembered
    // selection callback reads tempdata.value when the click happens, not the list captured at
    // composition.
    val tempdata = stationViewModel.stations.collectAsState()

    ProviderSearchScreen(
        onCloseClicked = remember(backStackEntry, navController) {
            {
                // Only act while this entry is the resumed destination.
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    navController.popBackStack()
                }
            }
        },
        onQueryChange =  remember(stationViewModel) {
            stationViewModel::setQuery },
        query = query,
        headline = stringResource( R.string.search_hint),
        registrationProgress = viewModel.getTariffs(),
        onProviderSelected = remember(backStackEntry, viewModel, tempdata, navController, dataFilter) {
            {
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    viewModel.setProvider(
                        it, navController,
                        tempdata.value, dataFilter
                    )
                }
            }
        },
        provider = dataFilter,
        selectedItem = customerProviderIds(tempdata.value)
    )
}

/**
 * Appends count question marks separated by commas with no trailing comma; for example, count 3
 * gives ?,?,?, and a count of zero or less appends nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    repeat(count) { index ->
        builder.append("?")
        if (index < count - 1) builder.append(",")
    }
}
