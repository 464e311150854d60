/*
 * Shows the signed-in user's account addresses in a scaffold whose top bar navigates up, driven by
 * one state flow of the view model. The view model is scoped to the passed navigation back stack
 * entry, so composables that pass the same entry get the same instance and its loaded state. Each
 * recomposition switches on the current ScreenState: a Success fills the list, Loading shows one
 * spinner row, and an error shows one message row whose retry calls the state holder's refresh.
 */
package userlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.AddressListItem
import app.address.toAddressItem
import app.charging4.UserAddress
import app.navigation.routes.ErrorMessage
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success

/**
 * The user list (UserListRoute): the account entries of the signed-in user at their providers,
 * as [UserListViewModel.userState] loads them, with a retry when loading failed.
 */
@Composable
fun UserListScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: UserListViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    // Collected as Compose state, so every new ScreenState the flow emits recomposes the list.
    val state by viewModel.userState.state.collectAsState()
    // Read once so the scaffold and its top bar get the same colour.
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        Modifier,
        background,
        TopBarOptions(stringResource(R.string.profile_addresses), background, onNavigateUp = navController::navigateUp),
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The when covers all three subclasses of the sealed ScreenState; a Loading or
            // ErrorWithValue that still carries an older list shows only its spinner or message,
            // not the old entries. Rows are keyed by UserAddress id, and LazyColumn keys must be
            // unique.
            when (val users = state) {
                is Success -> items(users.value, key = UserAddress::id) { user ->
                    AddressListItem(false, user.toAddressItem(false, null), Modifier.padding(horizontal = 16.dp))
                }
                is Loading -> item { LoadingIndicator(Modifier.padding(16.dp)) }
                is ErrorWithValue -> item { ErrorMessage(users, viewModel.userState::refresh) }
            }
        }
    }
}
