package account.delete

import de.syletec.ladeapp.R
import app.navigation.routes.LifecycleNavigationAction
import app.theme.ThemeUtils
import app.ui.ErrorState
import app.ui.FetchStateView
import app.ui.ScrollContainer
import app.ui.components.FormInput
import app.ui.components.TopBarOptions
import app.chargepoint.ChargePointFilterMapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Password prompt for account deletion. Tapping delete runs ActionRunner kind 0, which calls
 * submitCoroutine with these same state holders.
 */
@Composable
fun LoginScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: DeleteAccountViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // Kept here rather than in the view model so submitCoroutine can toggle it through the shared
    // MutableState and AppBarScreen recomposes with the new value.
    val isLoading = remember { mutableStateOf(false) }
    val errorState = remember { ErrorState() }
    errorState.FetchStateView()

    AppBarScreen(
        onNavigateUp = remember(backStackEntry, navController) { LifecycleNavigationAction(backStackEntry, navController, 17) },
        passwordInput = FormInput(
            value = remember(viewModel) { StateGetterLambda(viewModel, 0) },
            onValueChange = { viewModel.password = it },
            errorMessage = remember(viewModel) { StateGetterLambda(viewModel, 1) },
            isPassword = true
        ),
        isLoading = isLoading.value,
        modifier = modifier,
        onDelete = remember(backStackEntry, coroutineScope, viewModel, navController, errorState) { ActionRunner(backStackEntry, coroutineScope, errorState, isLoading, viewModel, navController, 0) }
    )
}

@Composable
fun AppBarScreen(
    onNavigateUp: () -> Unit,
    passwordInput: FormInput,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit
) {
    // The same colour goes to the container and the top bar so the two render as one surface.
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    val scrollState = rememberLazyListState()
    ScrollContainer(
        topBar = { DeleteAccountActions(passwordInput, isLoading, onDelete) },
        saveProgress = scrollState::canScrollForward,
        modifier = modifier,
        containerColor = containerColor,
        options = TopBarOptions(
            title = ChargePointFilterMapper.getStringResource(R.string.login_header1),
            containerColor = containerColor,
            onNavigateUp = onNavigateUp
        ),
        passwordInput = null,
        placeHolder = { DeleteAccountContent(scrollState, passwordInput) },
    )
}
