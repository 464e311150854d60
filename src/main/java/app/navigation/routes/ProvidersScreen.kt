package app.navigation.routes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.browser.rememberCustomTabLauncher
import app.charging4.DocumentToAccept
import app.charging4.Profile
import app.screen.ProviderDetailsContent
import app.theme.LocalAppColors
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions as TopBarConfig
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading

/**
 * The providers the user is a customer of (NavRouteProvidersRoute): per provider its logo, legal
 * documents, documents still to accept and the card order link (app.screen.ProviderDetailsContent).
 * Links open in a custom tab; a document to accept opens its acceptance screen.
 */
@Composable
fun ProvidersScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: ChargeCardViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val customTabLauncher = rememberCustomTabLauncher()
    val openUrl: (String?) -> Unit = { url -> if (url != null) customTabLauncher.openUrl(url) }
    val openDocument = LifecycleValueAction(backStackEntry, navController, 1)
    val background = LocalAppColors.current.surface
    AppScaffold(
        containerColor = background,
        topBar = TopBarConfig(
            title = stringResource(R.string.profile_providers),
            containerColor = background,
            onNavigateUp = { navController.navigateUp() },
        ),
    ) {
        val state = profile
        when {
            state is ErrorWithValue<*> && state.value == null -> ErrorMessage(state, viewModel::refresh)
            state == null || state is Loading<*> && state.value == null -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            else -> {
                val customers = (state.value as Profile?)?.customers.orEmpty()
                val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                LazyColumn {
                    items(customers.size, key = { customers[it].id }) { index ->
                        // The row is the compiled item content of the provider list.
                        ProviderDetailsContent(customers, openUrl, itemModifier, { document: DocumentToAccept -> openDocument(document.id) })
                            .invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
    }
}
