/*
 * Shows the billing-address step of the add-contract flow as a form, and maps saved addresses to
 * list items. Two ViewModels feed the screen. The contract ViewModel is scoped to the navigation
 * graph entry, so screens in the graph share it. The billing ViewModel belongs to this screen. The
 * form fields read and write the billing ViewModel's properties through getter lambdas and bound
 * property setters, so that ViewModel holds the form state. Submitting, retrying and picking a
 * shipping address all call back into the ViewModels.
 */
package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui3.AddressItem
import app.ui3.BillingAddressViewModel
import de.syletec.ladeapp.model.AddressType as AddressKind
import app.charging4.UserAddress
import app.backpress.rememberCheckoutBackHandler as rememberCancelDialog
import app.dialogs.rememberDiscardChangesDialog
import createcontract.addcontract.nav.AddContractViewModel
import app.charging4.Salutation
import scan.LoadResult as ShippingAddressResult
import app.ui3.ShippingAddressSelection
import app.ui2.DropdownInput as DropdownField
import app.ui2.FormInput as InputField
import app.ui3.BillingAddressForm
import app.ui2.labelRes
import java.util.UUID

@Composable
fun BillingAddressScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    contractViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    viewModel: BillingAddressViewModel = hiltViewModel()
) {
    // Runs each time the screen reaches ON_START, including on return from the shipping-address
    // picker, so the billing ViewModel is handed the contract ViewModel again each time.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.onStart(contractViewModel)
    }

    val isEditing = viewModel.isEditing
    val uiState by viewModel.uiState.collectAsState()
    val cardCountError by viewModel.cardCountError.collectAsState()
    val shippingAddresses by viewModel.shippingAddresses.collectAsState()
    // The selected id lives in the contract ViewModel, so it persists while this screen's own
    // state is recreated.
    val selectedShippingAddressId by contractViewModel.selectedShippingAddressId.collectAsState()
    // Starts as false until the flow emits its first value.
    val isSubmitting by viewModel.isSubmitting.collectAsState(false)

    // The picker's result goes to the contract ViewModel. That changes selectedShippingAddressId,
    // which in turn recomputes selectedShippingAddress below.
    val shippingAddressLauncher = rememberResultLauncher(ShippingAddressResult::class.java, navController) {
        contractViewModel.onShippingAddressSelected(it)
    }
    val shippingAddressTitle = stringResource(2131953083)
    // The selection is null when the address data is null or when no address has the selected id.
    val selectedShippingAddress = (shippingAddresses.data as List<UserAddress>?)
        ?.firstOrNull { it.id == selectedShippingAddressId }

    // When editing, the dialog offers to discard changes; otherwise it offers to cancel. Both are
    // given navigateUp as their action.
    val leaveDialog = if (isEditing) {
        rememberDiscardChangesDialog(navController::navigateUp)
    } else {
        rememberCancelDialog { navController.navigateUp() }
    }
    // System back is intercepted only while editing. Otherwise the default back handling applies.
    if (isEditing) {
        BackHandler(onBack = leaveDialog::show)
    }

    // Throws IllegalStateException with this message if the contract ViewModel has no provider
    // when the screen composes.
    val provider = checkNotNull(contractViewModel.provider) { "Provider cannot be null" }
    val shippingAddressSelection = ShippingAddressSelection(selectedShippingAddress) {
        shippingAddressLauncher.launch(shippingAddressTitle, provider)
    }
    // The shipping address section is left out when the contract skips it
    val shippingAddress = if (!contractViewModel.skipShippingAddress) shippingAddressSelection else null

    val context = LocalContext.current

    // The error lambdas are read lazily, so the form sees the current error state of the ViewModel
    // and the collected state.
    val cardCount = InputField(
        { viewModel.cardCountInput },
        (viewModel::cardCountInput)::set,
        { cardCountError }
    )
    val sameAsShippingAddress = InputField(
        { viewModel.isBillingAddressSameAsShippingAddressInput },
        (viewModel::isBillingAddressSameAsShippingAddressInput)::set
    )
    val companyName = InputField(
        { viewModel.companyName },
        (viewModel::companyName)::set,
        { viewModel.companyNameError },
        true
    )
    val vatId = InputField({ viewModel.vatId }, (viewModel::vatId)::set)
    // The dropdown offers every Salutation entry, each labelled with the string resolved from its
    // labelRes.
    val salutation = DropdownField(
        { viewModel.salutation },
        { Salutation.entries },
        (viewModel::salutation)::set,
        { context.getString(it.labelRes) }
    )
    val firstName = InputField(
        { viewModel.firstName },
        (viewModel::firstName)::set,
        { viewModel.firstNameError },
        true
    )
    val lastName = InputField(
        { viewModel.lastName },
        (viewModel::lastName)::set,
        { viewModel.lastNameError },
        true
    )
    val houseNumber = InputField(
        { viewModel.houseNumber },
        (viewModel::houseNumber)::set,
        { viewModel.houseNumberError },
        true
    )
    val street = InputField(
        { viewModel.street },
        (viewModel::street)::set,
        { viewModel.streetError },
        true
    )
    val zipCode = InputField(
        { viewModel.zipCode },
        (viewModel::zipCode)::set,
        { viewModel.zipCodeError },
        true
    )
    val city = InputField(
        { viewModel.city },
        (viewModel::city)::set,
        { viewModel.cityError },
        true
    )
    val country = InputField({ viewModel.country }, (viewModel::country)::set)

    // The submit lambda captures the uiState of this composition. A recomposition after a new
    // state creates a new lambda with the updated value.
    BillingAddressForm(
        viewModel.isEditing,
        stringResource(2131953089),
        leaveDialog::show,
        { viewModel.onSubmit(backStackEntry, contractViewModel, navController, uiState) },
        contractViewModel.providerInfo,
        cardCount,
        sameAsShippingAddress,
        uiState,
        viewModel.isCommercial,
        companyName,
        vatId,
        salutation,
        firstName,
        lastName,
        houseNumber,
        street,
        zipCode,
        city,
        country,
        isSubmitting,
        viewModel::onRetry,
        shippingAddress = shippingAddress
    )
}

/**
 * UUID.fromString throws IllegalArgumentException when id is not a valid UUID string, so every
 * UserAddress mapped here must carry a UUID-formatted id.
 */
fun UserAddress.toAddressItem(isSelected: Boolean, kind: AddressKind): AddressItem =
    AddressItem(UUID.fromString(id), firstName, lastName, isSelected, postalAddress, kind)
