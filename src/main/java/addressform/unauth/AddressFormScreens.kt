/*
 * Builds the invoice address screens in Compose: a form screen that binds every field to its view
 * model, a row that shows one address, and a list screen that hands collected UI state to a
 * scaffold. The form keeps no state of its own; each input reads and writes the view model through
 * lambdas, and submit and delete hand the navigation objects to the view model. The list screen
 * only acts on navigation callbacks while its lifecycle is at least RESUMED, and it tells the view
 * model each time the screen stops. The scaffold owns the container colour, top bar options and
 * snackbar state, and passes them with the list state and callbacks into
 * AddressOrLoadingOrErrorContainer.
 */
@file:JvmName("AddressFormScreens")

package addressform.unauth

import de.syletec.ladeapp.R
import address.AddressUi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.AddressListItemContent
import app.address.ThemedIconLambda
import app.browser.SnackbarHostState
import addressform.unauth.InvoiceAddressList
import app.theme.ThemeUtils
import addressform.unauth.AddressListPane as NestedScrollPane
import app.ui.components.ComposeComponents
import addressform.unauth.InvoiceFormInput
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import app.ui.components.TopBarOptions
import work.result.Success as LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field reads and writes the view model through lambdas, so the screen keeps no copy of the
 * form state. First name, last name and email are required and carry a validity check; the
 * country must be picked (the saved address needs one), and a company its name.
 */
@Composable
internal fun AddressFormScreen(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    viewModel: InvoiceAddressViewModel = hiltViewModel(),
) {
    // Tax id, street, postal code and city pass no valid lambda, so they fall back on whatever
    // InvoiceFormInput defaults to. Submit and delete get the back stack entry and controller, so
    // any navigation after those actions starts from the view model. The view model's address id
    // is passed through as uuid.
    CompanyScreen(
        onBack = { navController.navigateUp() },
        isCompanyUser =
            InvoiceFormInput(
                value = { viewModel.isCompanyUser },
                update = { viewModel.isCompanyUser = it },
            ),
        company =
            InvoiceFormInput(
                value = { viewModel.company },
                update = { viewModel.company = it },
                valid = { viewModel.isCompanyValid },
            ),
        taxId =
            InvoiceFormInput(
                value = { viewModel.taxId },
                update = { viewModel.taxId = it },
            ),
        firstname =
            InvoiceFormInput(
                value = { viewModel.firstName },
                update = { viewModel.firstName = it },
                valid = { viewModel.isFirstNameValid },
                required = true,
            ),
        lastname =
            InvoiceFormInput(
                value = { viewModel.lastName },
                update = { viewModel.lastName = it },
                valid = { viewModel.isLastNameValid },
                required = true,
            ),
        street =
            InvoiceFormInput(
                value = { viewModel.street },
                update = { viewModel.street = it },
            ),
        postalCode =
            InvoiceFormInput(
                value = { viewModel.postalCode },
                update = { viewModel.postalCode = it },
            ),
        city =
            InvoiceFormInput(
                value = { viewModel.city },
                update = { viewModel.city = it },
            ),
        country =
            InvoiceFormInput(
                value = { viewModel.country },
                update = { viewModel.country = it },
                valid = { viewModel.country != null },
            ),
        email =
            InvoiceFormInput(
                value = { viewModel.email },
                update = { viewModel.email = it },
                valid = { viewModel.isEmailValid },
                required = true,
            ),
        isLoading = viewModel.isLoading.value,
        onSubmit = { viewModel.onSubmit(navBackStackEntry, navController) },
        onDelete = { viewModel.onDelete(navBackStackEntry, navController) },
        uuid = viewModel.addressId,
    )
}

/**
 * Shows one address as a weighted row with an icon slot, for use in lists.
 */
@Composable
fun AddressFormContainer(
    isCompanyUser: Boolean,
    address: AddressUi,
    modifier: Modifier = Modifier,
) {
    // Both slots get the same address and company flag, so the icon and the text always describe
    // one address. The icon lambda is invoked by hand with the current composer instead of being
    // placed as a composable call.
    ComposeComponents.WeightedRowWithSlot(
        modifier = modifier,
        leadingIcon = {
            ThemedIconLambda(address, isCompanyUser, 0).invoke(currentComposer, 0)
        },
        supported = true,
        itemContent = {
            Column { AddressListItemContent(address, isCompanyUser, 0)(this) }
        },
    )
}

/** Compiled [AddressFormContainer] for the Java list rows (ListItemLambda, ToolbarLambda). */
fun AddressFormContainer(isCompanyUser: Boolean, address: AddressUi, modifier: Modifier?, composer: Composer, changed: Int) =
    bridge(composer) { AddressFormContainer(isCompanyUser, address, modifier ?: Modifier) }

/**
 * The view model is scoped to the back stack entry passed in rather than to the current
 * composition. It therefore lives as long as that entry and is shared with anything else that
 * resolves it from the same entry.
 */
@Composable
internal fun AddressListScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: InvoiceAddressListViewModel = hiltViewModel(navGraphBackStackEntry),
) {
    // Each new uiState emission recomposes this screen with the latest list state.
    val uiState by viewModel.uiState.collectAsState()
    // uiStateStop runs on every ON_STOP, including when another screen covers this one or the app
    // goes to the background.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        viewModel.uiStateStop()
    }
    // Captured once here so each callback below can check the current lifecycle state when it
    // fires, not when it was created.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Coroutines started in this scope are cancelled when the screen leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    AddressScaffold(
        title = stringResource(R.string.invoice_addresses),
        // Navigation is only triggered while the screen is in the foreground
        navigateUp = {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.navigateUp()
            }
        },
        isCompanyUser = viewModel.isCompanyUser,
        state = LoadState(uiState),
        onAddressClick = { address ->
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Inside the coroutine, navigateUp only runs after selectAddress returns, so the
                // selection is handed over before this screen is popped.
                scope.launch {
                    viewModel.selectAddress(address)
                    navController.navigateUp()
                }
            }
        },
        onAdd = {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // A key with a null id opens the form with no existing address to load.
                navController.navigate(AddressNavKey(null))
            }
        },
        onRefresh = {},
        onEdit = { viewModel.onEdit(it) },
        onDelete = { viewModel.onDelete(it) },
    )
}

/**
 * Holds the shared chrome for the address list and delegates all list, loading and error content
 * to AddressOrLoadingOrErrorContainer.
 */
@Composable
fun AddressScaffold(
    title: String,
    navigateUp: () -> Unit,
    isCompanyUser: Boolean,
    state: LoadState<InvoiceAddressList>,
    onAddressClick: (Any) -> Unit,
    onAdd: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onEdit: (Any) -> Unit,
    onDelete: (Any) -> Unit,
) {
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    val goodResultText = stringResource(R.string.anything_good_result)
    val deliveredText = stringResource(R.string.anything_will_be_delivered)
    // remember has no keys, so the snackbar state keeps the two strings read on first composition
    // for as long as this scaffold stays composed.
    val snackbarState = remember { SnackbarHostState(deliveredText, goodResultText) }
    val topBarOptions =
        TopBarOptions(
            title = title,
            containerColor = containerColor,
            onNavigateUp = navigateUp,
        )
    // The same container colour goes to both the pane and the top bar, so the bar blends into the
    // background.
    NestedScrollPane(
        modifier = modifier,
        containerColor = containerColor,
        topBar = topBarOptions,
        snackbarState = { SnackbarHostContent(snackbarState) },
    ) {
        AddressOrLoadingOrErrorContainer(
            addressListState = state,
            isCompanyUser = isCompanyUser,
            onAddressClick = onAddressClick,
            onEdit = onEdit,
            onDelete = onDelete,
            onAdd = onAdd,
            snackbarState = snackbarState,
            onRefresh = onRefresh,
        )
    }
}
