/*
 * Compose screens for listing a user's addresses and for creating, editing and deleting one
 * address. AddressFormScreen collects state from AddressEditViewModel and wraps each editable
 * property in a FormField or ChoiceInput made of getter and setter lambdas. These pass down
 * through AddressFormContent to AddressFormFields and its sections, so the leaf composables read
 * and write the view model directly. Save and delete run as coroutines in the screen's scope and
 * toggle local busy flags that drive the progress indicators. They pop the back stack only on
 * success and only while the entry is resumed. AddressListScreen uses an AddressViewModel scoped
 * to the navigation graph entry, refreshes it on each start and routes taps to the form.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import address.AddressUi
import app.charging4.Provider as AddressCategory
import app.charging4.Country
import app.charging4.Salutation
import app.charging4.UserAddress
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.components.LoadingIndicator
import app.ui.FetchStateView
import app.ui.components.rememberConfirmDialogState
import app.ui.rememberErrorState
import app.ui.components.CheckboxRow
import app.ui.components.ContentSlot
import app.address.ChoiceInput
import app.address.FormField
import app.transactions2.ZallaRoState
import app.ui.components.ValidationErrors
import app.ui.components.ValidationState
import app.ui.components.validateNotBlank
import app.ui2.labelRes
import app.theme.textSecondary
import app.ui.components.ListRow
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.TopBarOptions
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.theme.value
import app.theme.base
import app.theme.background
import app.theme.accent

/**
 * Full-width action button followed by a 20dp gap. enabled and isLoading pass straight through:
 * the form gates the button with canSave and shows its progress state with isSaving.
 */
@Composable
fun ContinueButton(
    enabled: Boolean,
    onContinue: () -> Unit,
    isLoading: Boolean
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        ActionButton(
            text = stringResource(2131952619),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onContinue,
            enabled = enabled,
            isLoading = isLoading
        )
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Form screen for one address. It binds view-model state to form inputs and turns the results of
 * save and delete into an error message or a return to the previous screen.
 */
@Composable
fun AddressFormScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: AddressEditViewModel = hiltViewModel()
) {
    // Flows are collected with lifecycle awareness, so collection pauses while the screen is below
    // STARTED and the last value is kept.
    val addresses by viewModel.addresses.collectAsStateWithLifecycle()
    val showCompanyFields by viewModel.showCompanyFields.collectAsStateWithLifecycle()
    val address by viewModel.address.collectAsStateWithLifecycle()
    // companyNameError is a Compose state value, not a flow, so this choice is recomputed on each
    // recomposition: true maps to REQUIRED and false to Valid.
    val companyNameError = if (viewModel.companyNameError.value) ValidationErrors.REQUIRED else ValidationState.Valid
    val addressTypes by viewModel.addressTypes.collectAsStateWithLifecycle()
    val showReseller by viewModel.showReseller.collectAsStateWithLifecycle()
    // A failed save or delete is shown with the app's error texts for it.
    val saveMessageState = rememberErrorState()
    val deleteMessageState = rememberErrorState()
    // There are two separate error states, so a save failure and a delete failure each get their
    // own view.
    FetchStateView(saveMessageState, null)
    FetchStateView(deleteMessageState, null)
    // Busy flags that are set only around the suspend calls below. They feed the continue button's
    // loading state and the delete section's indicator.
    var isSaving by remember { mutableStateOf(false) }
    var isDeleting by remember { mutableStateOf(false) }
    // This scope is tied to the composition, so leaving the screen cancels a save or delete that
    // is still running.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each FormField takes a getter, a setter built from the property reference, a validation
    // lambda and a required flag. Because these are lambdas, each input reads the current
    // view-model value when it is drawn. The addressType value is null when the view model's type
    // is not among the loaded addressTypes. isDeleteDisabled works like this: a null address gives
    // null != false, which is true; usedByContract true gives true; only false enables deletion.
    AddressFormContent(
        navigateUp = navController::navigateUp,
        title = viewModel.addressId,
        canSave = viewModel.canSave.value,
        isNewAddress = viewModel.isNewAddress,
        showCompanyFields = showCompanyFields,
        companyName = FormField(
            { viewModel.companyName },
            (viewModel::companyName)::set,
            { companyNameError },
            true
        ),
        vatId = FormField(
            { viewModel.vatId },
            (viewModel::vatId)::set,
            { ValidationState.Valid },
            false
        ),
        salutation = ChoiceInput(
            value = { viewModel.salutation },
            onValueChange = { viewModel.salutation = it },
            options = { Salutation.entries },
            itemLabel = { context.getString(it.labelRes) }
        ),
        firstName = FormField(
            { viewModel.firstName },
            (viewModel::firstName)::set,
            { resolvePostalFieldState(viewModel.firstName) },
            true
        ),
        lastName = FormField(
            { viewModel.lastName },
            (viewModel::lastName)::set,
            { resolvePostalFieldState(viewModel.lastName) },
            true
        ),
        street = FormField(
            { viewModel.street },
            (viewModel::street)::set,
            { resolvePostalFieldState(viewModel.street) },
            true
        ),
        houseNumber = FormField(
            { viewModel.houseNumber },
            (viewModel::houseNumber)::set,
            { resolvePostalFieldState(viewModel.houseNumber) },
            true
        ),
        postalCode = FormField(
            { viewModel.postalCode },
            (viewModel::postalCode)::set,
            { resolvePostalFieldState(viewModel.postalCode) },
            true
        ),
        city = FormField(
            { viewModel.city },
            (viewModel::city)::set,
            { resolvePostalFieldState(viewModel.city) },
            true
        ),
        country = FormField(
            { viewModel.country },
            (viewModel::country)::set,
            isRequired = true
        ),
        isReseller = FormField(
            { viewModel.isReseller },
            (viewModel::isReseller)::set,
            isRequired = false
        ),
        addressType = ChoiceInput(
            value = { addressTypes.firstOrNull { it == viewModel.addressType } },
            onValueChange = { viewModel.addressType = it },
            options = { addressTypes },
            itemLabel = { it.name }
        ),
        showReseller = showReseller,
        isDeleting = isDeleting,
        isSaving = isSaving,
        // Deleting is blocked while no address is loaded or for the primary address.
        isDeleteDisabled = address?.usedByContract != false,
        addresses = addresses,
        onRetry = viewModel::onRetry,
        onSave = {
            scope.launch {
                isSaving = true
                // save() suspends until it finishes. isSaving is cleared afterwards whatever the
                // result.
                val error = viewModel.save()
                isSaving = false
                // A null result from save() means success; any other value is the error shown to
                // the user.
                if (error != null) {
                    saveMessageState.showError(error)
                } else if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The RESUMED check stops a save that finishes after the user has already
                    // navigated away from popping some other screen.
                    navController.popBackStack()
                }
            }
        },
        onDelete = {
            scope.launch {
                isDeleting = true
                // Follows the same pattern as save: a null result means the address was deleted
                // and the form closes.
                val error = viewModel.delete()
                isDeleting = false
                if (error != null) {
                    deleteMessageState.showError(error)
                } else if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    navController.popBackStack()
                }
            }
        }
    )
}

/**
 * Stateless layout for the form. It builds the scaffold, the continue button and the delete
 * confirmation, then places all fields in one lazy list. A non-null title means an existing
 * address: it picks the edit title and makes the type dropdown read-only. For example, title null
 * gives the new-address title and a pickable type.
 */
@Composable
fun AddressFormContent(
    navigateUp: () -> Unit,
    canSave: Boolean,
    showCompanyFields: Boolean,
    salutation: ChoiceInput<Salutation>,
    companyName: FormField<TextFieldValue>,
    vatId: FormField<TextFieldValue>,
    firstName: FormField<TextFieldValue>,
    lastName: FormField<TextFieldValue>,
    street: FormField<TextFieldValue>,
    houseNumber: FormField<TextFieldValue>,
    postalCode: FormField<TextFieldValue>,
    city: FormField<TextFieldValue>,
    country: FormField<Country>,
    isReseller: FormField<Boolean>,
    addressType: ChoiceInput<AddressCategory>,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    title: String?,
    isNewAddress: Boolean,
    isDeleteDisabled: Boolean,
    isDeleting: Boolean,
    isSaving: Boolean,
    addresses: ItemList,
    onRetry: () -> Unit,
    showReseller: Boolean,
    modifier: Modifier = Modifier
) {
    val background = LocalAppColors.current.background
    val titleRes = if (title == null) 2131952616 else 2131952617
    val dialogTitle = stringResource(2131952110)
    val dialogMessage = stringResource(2131952109)
    val dismissLabel = stringResource(2131952107)
    // The delete button only opens this dialog. onDelete runs only when the user confirms it.
    val deleteDialog = rememberConfirmDialogState(
        title = dialogTitle,
        message = dialogMessage,
        confirmLabel = stringResource(2131952108),
        dismissLabel = dismissLabel,
        onConfirm = onDelete
    )
    // The scaffold shares this list state through canScrollForward, so it can ask whether more
    // form content lies below the visible area.
    val listState = rememberLazyListState()
    FormScaffold(
        { ContinueButton(canSave, onSave, isSaving) },
        listState::canScrollForward,
        modifier,
        background,
        TopBarOptions(stringResource(titleRes), background, onNavigateUp = navigateUp)
    ) { padding ->
        LoadingContent(addresses, onRetry, Modifier.padding(padding)) {
            // The whole form is a single item, so it scrolls as one block rather than as separate
            // rows.
            LazyColumn(state = listState) {
                item {
                    // title != null arrives as addressTypeReadOnly. deleteDialog.show arrives as
                    // the section's delete action, so the dialog stands between the button and the
                    // view model.
                    AddressFormFields(
                        salutation,
                        companyName,
                        vatId,
                        firstName,
                        lastName,
                        street,
                        houseNumber,
                        postalCode,
                        city,
                        addressType,
                        country,
                        isReseller,
                        showReseller,
                        showCompanyFields,
                        isNewAddress,
                        title != null,
                        { deleteDialog.show() },
                        isDeleteDisabled,
                        isDeleting
                    )
                }
            }
        }
    }
}

/**
 * Row showing an address's full text. The check icon appears only when showSelection and
 * item.isDefault are both true, so with showSelection false even the default address has no check.
 */
@Composable
fun AddressListItem(
    showSelection: Boolean,
    item: AddressUi,
    modifier: Modifier = Modifier
) {
    ListRow(
        modifier,
        headlineContent = { StyledText(item.fullAddress) },
        enabled = true
    ) {
        if (showSelection && item.isDefault) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}

/** [AddressListItem] for the compiled list rows (ListItemLambda, ToolbarLambda). */
@Composable
fun AddressItemCard(
    isSelected: Boolean,
    address: AddressUi,
    modifier: Modifier?
) {
    // A null modifier falls back to the empty Modifier.
    AddressListItem(isSelected, address, modifier ?: Modifier)
}

/**
 * The view model comes from hiltViewModel(navGraphBackStackEntry), so every screen that asks
 * through the same graph entry gets this one instance.
 */
@Composable
fun AddressListScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: AddressViewModel = hiltViewModel(navGraphBackStackEntry)
) {
    // Refresh runs on each ON_START, including the return from the form, so changes saved there
    // show up in the list. isLoading below is true while viewModel.selectedId is non-null.
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = viewModel::refresh)
    val addresses by viewModel.addresses.collectAsStateWithLifecycle()
    AddressListContent(
        title = stringResource(2131952630),
        navigateUp = {
            // Ignore clicks while this entry is not the resumed one.
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigateUp()
            }
        },
        isLoading = viewModel.selectedId != null,
        addresses = addresses,
        onAddressClick = { address ->
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Opens the address's form (this list has no address type to pick for) only while
                // this entry is resumed. A second tap during the transition is ignored.
                ZallaRoState(viewModel, address.id, navController, 2).invoke()
            }
        },
        onAdd = {
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Opens the form with no address id, which is the new-address case.
                navController.navigateToAddressForm()
            }
        },
        onRefresh = viewModel::refresh
    )
}

/**
 * List layout with a top bar holding an add action, an info hint slot and the address list. When
 * width is non-null it is used as the progress fraction of a linear indicator under the top bar,
 * for example 0.5f shows half; null shows no indicator.
 */
@Composable
fun AddressListContent(
    title: String,
    navigateUp: () -> Unit,
    isLoading: Boolean,
    addresses: ItemList,
    onAddressClick: (AddressUi) -> Unit,
    onAdd: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    width: Float? = null
) {
    val background = LocalAppColors.current.background
    val hintText = stringResource(2131952624)
    val hintTitle = stringResource(2131952625)
    // The hint state is remembered without keys, so it keeps the texts from the first composition.
    val hintState = remember { InfoHintState(hintTitle, hintText) }
    // ListScaffold receives the modifier, background, top bar, a slot that draws InfoHint, and the
    // list content with the scaffold's padding applied.
    ListScaffold(
        modifier,
        background,
        TopBarOptions(
            title,
            background,
            subtitle,
            onNavigateUp = navigateUp,
            actions = {
                IconButton(onClick = onAdd) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            },
            bottomContent = {
                width?.let { progress ->
                    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                }
            }
        ),
        { InfoHint(hintState) }
    ) { padding ->
        AddressList(addresses, isLoading, onAddressClick, onRefresh, Modifier.padding(padding))
    }
}

/**
 * Two text fields stacked with the same vertical padding and the same hint text. They are emitted
 * with no container of their own, so they stack inside the caller's Column. AddressFormFields uses
 * this for the company name and VAT id pair as well.
 */
@Composable
fun NameFields(
    firstName: FormField<TextFieldValue>,
    lastName: FormField<TextFieldValue>,
    modifier: Modifier = Modifier
) {
    val fieldModifier = modifier.padding(vertical = 8.dp)
    val label = stringResource(2131952045)
    val hint = stringResource(2131952761)
    FormTextField(firstName, label, fieldModifier, hint = hint)
    FormTextField(lastName, stringResource(2131952065), fieldModifier, hint = stringResource(2131952761))
}

/**
 * Fills the form in a fixed order with 16dp spacers: the type dropdown, the optional company pair,
 * salutation and names, address fields, the optional reseller checkbox, and the delete section
 * only for an existing address.
 */
@Composable
fun AddressFormFields(
    salutation: ChoiceInput<Salutation>,
    companyName: FormField<TextFieldValue>,
    vatId: FormField<TextFieldValue>,
    firstName: FormField<TextFieldValue>,
    lastName: FormField<TextFieldValue>,
    street: FormField<TextFieldValue>,
    houseNumber: FormField<TextFieldValue>,
    postalCode: FormField<TextFieldValue>,
    city: FormField<TextFieldValue>,
    addressType: ChoiceInput<AddressCategory>,
    country: FormField<Country>,
    isReseller: FormField<Boolean>,
    showReseller: Boolean,
    showCompanyFields: Boolean,
    isNewAddress: Boolean,
    addressTypeReadOnly: Boolean,
    onDelete: () -> Unit,
    isDeleteDisabled: Boolean,
    isDeleting: Boolean
) {
    Column(Modifier.padding(16.dp)) {
        // RequiredLabels.required formats the dropdown label as a required one.
        val labelFormatter = RequiredLabels
        val label = stringResource(2131952059)
        // options() is called here and copied into an immutable list on each composition. readOnly
        // stops the type from being changed once the address has an id.
        FormDropdown(
            addressType.value,
            addressType.onValueChange,
            addressType.options().toImmutableList(),
            addressType.itemLabel,
            labelFormatter.required(label),
            readOnly = addressTypeReadOnly,
            placeholder = stringResource(2131952058)
        )
        Spacer(Modifier.height(16.dp))
        // The company name and VAT id are shown only when showCompanyFields is true, and then with
        // NameFields' labels and spacing.
        if (showCompanyFields) {
            NameFields(companyName, vatId)
            Spacer(Modifier.height(16.dp))
        }
        SalutationNameFields(salutation, firstName, lastName)
        Spacer(Modifier.height(16.dp))
        AddressFields(houseNumber, street, postalCode, city, country)
        if (showReseller) {
            // The reseller checkbox is bound to the isReseller FormField.
            VatIdField(isReseller)
        }
        if (!isNewAddress) {
            Spacer(Modifier.height(16.dp))
            // isDeleteDisabled is passed as the second argument and isDeleting as the third, which
            // map to the parameters named showReseller and isRequired.
            VatSection(onDelete, isDeleteDisabled, isDeleting)
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Delete control for an existing address. The second flag disables the button, dims its color and
 * adds a warning caption. The third flag replaces the button with a LoadingIndicator. For example,
 * during a delete only the indicator shows. A disabled, idle section shows a dimmed, disabled
 * button plus the caption.
 */
@Composable
fun VatSection(
    onDelete: () -> Unit,
    showReseller: Boolean,
    isRequired: Boolean,
    modifier: Modifier = Modifier
) {
    // The delete button is dimmed while deleting is not allowed.
    val buttonColor = if (showReseller) {
        disabledVariant(LocalAppColors.current.accent.base)
    } else {
        LocalAppColors.current.accent.base
    }
    // While the indicator is shown there is no button, so a second delete cannot start during a
    // running one.
    if (isRequired) {
        LoadingIndicator()
    } else {
        IconTextButton(
            stringResource(2131951650),
            { onDelete() },
            enabled = !showReseller,
            color = buttonColor,
            iconSpacing = 8.dp,
            icon = Icons.Default.Delete
        )
    }
    // The caption depends only on the second flag, so it also appears under the indicator.
    if (showReseller) {
        val hint = stringResource(2131952105)
        val style = LocalAppTypography.current.caption
        val color = LocalAppColors.current.warning.base
        StyledText(hint, modifier.padding(horizontal = 16.dp), color, style = style)
    }
}

/**
 * Checkbox row bound to a Boolean FormField: it reads value() and writes through onValueChange. A
 * 32dp spacer goes above it and a secondary-colored caption below.
 */
@Composable
fun VatIdField(
    vatId: FormField<Boolean>,
    modifier: Modifier = Modifier
) {
    Spacer(Modifier.height(32.dp))
    CheckboxRow(
        stringResource(2131952050),
        vatId.value(),
        vatId.onValueChange,
        modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        false,
        null
    )
    val text = stringResource(2131952049)
    val style = LocalAppTypography.current.caption
    val color = LocalAppColors.current.textSecondary
    StyledText(text, Modifier.padding(horizontal = 8.dp), color, style = style)
}

/**
 * UUID.fromString throws IllegalArgumentException when id is not a valid UUID string, so each
 * UserAddress mapped here must carry one. isDefault and category come from the caller rather than
 * from the address.
 */
fun UserAddress.toAddressItem(
    isDefault: Boolean,
    category: AddressCategory?
): AddressUi = AddressUi(UUID.fromString(id), firstName, lastName, address, isDefault, category)

// Blank text counts as an empty field.
fun resolvePostalFieldState(state: TextFieldValue): ContentSlot =
    validateNotBlank(state.text)

/**
 * Check of the address form's required fields (first name, street, house number): blank text is
 * [app.ui.components.ValidationErrors.REQUIRED], anything else is valid.
 */
fun resolveCountryFormat(text: String?): ContentSlot = app.ui.components.validateNotBlank(text)

/** [resolveCountryFormat] of a text field's text. */
fun resolveCountryFormat(value: TextFieldValue): ContentSlot = resolveCountryFormat(value.text)
