/*
 * Builds the Compose screen for creating or editing an invoice address. CompanyScreen hosts a
 * scroll container whose list shows CompanyBlock and whose sticky bottom holds the save and delete
 * buttons. CompanyBlock stacks the company checkbox, the animated company fields, the contact
 * fields and the location fields. Each field is an AnyInvoiceFormInput, read through its value
 * function and written through onValueChange, so the screen keeps only UI-local state such as the
 * country picker flag. A null id means a new address, and any id means an existing one.
 */
package addressform.unauth

import de.syletec.ladeapp.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeComponents.CheckboxWithLabel
import addressform.unauth.AnyInvoiceFormInput
import addressform.unauth.formTopBar
import app.country.showCountryPicker as CountryPicker
import app.theme.background
import app.theme.main
import app.theme.LocalAppColors
import app.theme.LocalLocalizedResources
import app.ui.ToggleState
import java.util.UUID

/**
 * Email uses the email keyboard, and both name fields capitalise each word. All three inputs show
 * a supporting text below them.
 */
@Composable
fun CompanyTextFields(
    emailField: AnyInvoiceFormInput,
    firstNameField: AnyInvoiceFormInput,
    lastNameField: AnyInvoiceFormInput,
) {
    TextFieldLabel(stringResource(R.string.contact_data_title), textSize = 16)

    FormTextField(
        emailField,
        stringResource(R.string.account_email),
        Modifier.padding(vertical = 8.dp),
        keyboardType = KeyboardType.Email,
        supportingText = stringResource(R.string.account_email_hint)
    )

    FormTextField(
        firstNameField,
        stringResource(R.string.account_first_name),
        Modifier.padding(vertical = 8.dp),
        capitalization = KeyboardCapitalization.Words,
        supportingText = stringResource(R.string.form_supporting_text)
    )

    FormTextField(
        lastNameField,
        stringResource(R.string.account_last_name),
        Modifier.padding(vertical = 8.dp),
        capitalization = KeyboardCapitalization.Words,
        supportingText = stringResource(R.string.account_last_name_hint)
    )

}

/**
 * Street, postal code and city are ordinary inputs. Country is a read-only field that stores a
 * code and displays it through the localized address formatter.
 */
@Composable
fun CompanyLocationFields(
    addressField: AnyInvoiceFormInput,
    cityField: AnyInvoiceFormInput,
    postalCodeField: AnyInvoiceFormInput,
    countryField: AnyInvoiceFormInput,
) {
    TextFieldLabel(stringResource(R.string.address_data_title), textSize = 16)

    FormTextField(
        addressField,
        stringResource(R.string.address_data_address),
        Modifier.padding(vertical = 8.dp),
        capitalization = KeyboardCapitalization.Words,
        supportingText = stringResource(R.string.form_supporting_text)
    )

    FormTextField(
        postalCodeField,
        stringResource(R.string.address_data_postalcode),
        Modifier.padding(vertical = 8.dp),
        supportingText = stringResource(R.string.form_supporting_text)
    )

    FormTextField(
        cityField,
        stringResource(R.string.address_data_city),
        Modifier.padding(vertical = 8.dp),
        supportingText = stringResource(R.string.form_supporting_text)
    )

    // The country field is read-only; pressing it opens the country picker.
    val showCountryPicker = remember { mutableStateOf(false) }
    // Handed to the text field so its presses can be observed below, since the field itself never
    // edits the value.
    val interactionSource = remember { MutableInteractionSource() }
    val formatter = LocalLocalizedResources.current.addressFormatter()

    // value is a lambda, so the formatted text is computed from the field's current value when the
    // text field reads it. onValueChange is empty because readOnly blocks typing.
    AppTextField(
        value = { formatter.format(countryField.value()) },
        onValueChange = {},
        modifier = Modifier.padding(vertical = 8.dp),
        label = stringResource(R.string.address_data_country),
        interactionSource = interactionSource,
        readOnly = true
    )

    // A press sets the flag during composition. The flag stays true after the finger is released,
    // so the picker remains open until a selection or a dismissal resets it.
    if (interactionSource.collectIsPressedAsState().value) {
        showCountryPicker.value = true
    }

    if (showCountryPicker.value) {
        // Selecting a country writes its code, not a display string, into the field and then
        // closes the picker.
        CountryPicker(
            onCountrySelected = { country ->
                countryField.onValueChange(country.code)
                showCountryPicker.value = false
            },
            onDismiss = {
                showCountryPicker.value = false
            }
        )
    }

}

/**
 * The company name and VAT inputs, which CompanyBlock shows only while the company checkbox is
 * checked.
 */
@Composable
fun CompanyContactFields(
    companyField: AnyInvoiceFormInput,
    companyVatField: AnyInvoiceFormInput,
) {
    Column {

        FormTextField(
            companyField,
            stringResource(R.string.contact_data_company),
            Modifier.padding(vertical = 8.dp),
            supportingText = stringResource(R.string.form_supporting_text)
        )

        FormTextField(
            companyVatField,
            stringResource(R.string.contact_data_company_vat),
            Modifier.padding(vertical = 8.dp),
            supportingText = stringResource(R.string.form_supporting_text)
        )

    }

}

/**
 * Sticky bottom area with a full-width save button and, for an existing address, a delete button
 * that only opens the confirmation dialog.
 */
@Composable
fun CompanyDeleteSection(
    saveEnabled: Boolean,
    onSave: () -> Unit,
    id: UUID?,
    deleteDialog: ToggleState,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SaveButton(
            saveEnabled,
            onSave,
            Modifier.fillMaxWidth().padding(
                16.dp,
                16.dp,
                16.dp,
                0.dp
            ),
            text = stringResource(R.string.general_save)
        )

        // With a null id the address is still being created, so there is nothing to delete and no
        // delete button is shown.
        id?.let {
            OutlinedButton(
                stringResource(R.string.general_delete),
                { deleteDialog.show() },
                errorColor = LocalAppColors.current.error.main,
                padding = 8.dp
            )
        }

        Spacer(Modifier.height(20.dp))
    }
}

@Composable
fun CompanyScreen(
    navigateUp: () -> Unit,
    isCompanyField: AnyInvoiceFormInput,
    companyField: AnyInvoiceFormInput,
    companyVatField: AnyInvoiceFormInput,
    firstNameField: AnyInvoiceFormInput,
    lastNameField: AnyInvoiceFormInput,
    addressField: AnyInvoiceFormInput,
    cityField: AnyInvoiceFormInput,
    zipCodeField: AnyInvoiceFormInput,
    countryField: AnyInvoiceFormInput,
    emailField: AnyInvoiceFormInput,
    saveEnabled: Boolean,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    id: UUID?,
    modifier: Modifier = Modifier
) {
    val backgroundColor = LocalAppColors.current.background

    // The dialog is rebuilt on every composition and passed to CompanyDeleteSection as its
    // ToggleState. There the delete button calls show() on it, and onDelete is attached as the
    // dialog's onDismiss callback.
    var deleteDialog = DialogWithActions(
        title = stringResource(R.string.address_delete_dialog_title),
        text = stringResource(R.string.address_delete_dialog),
        onDismissText = stringResource(R.string.address_delete_dialog_confirm),
        onConfirmText = stringResource(android.R.string.cancel),
        onDismiss = onDelete
    )

    // Shared by the LazyColumn and the container. canScrollForward is passed as a function
    // reference, so the container reads the live scroll state whenever it asks.
    val listState = rememberLazyListState()

    ScrollContainer(
        topBarOptions = formTopBar(
            title = stringResource(if (id == null) R.string.address_create_title else R.string.address_update_title),
            backgroundColor = backgroundColor,
            onNavigateUp = navigateUp
        ),
        canScrollForward = listState::canScrollForward,
        modifier = modifier,
        backgroundColor = backgroundColor,
        bottomStickyContent = {
            CompanyDeleteSection(
                saveEnabled = saveEnabled,
                onSave = onSave,
                id = id,
                deleteDialog = deleteDialog,
            )
        }
    ) {
        LazyColumn(state = listState) {
            // The whole form is one lazy item, so the list scrolls it as a single block.
            item {
                CompanyBlock(
                    isCompanyField,
                    companyField,
                    companyVatField,
                    firstNameField,
                    lastNameField,
                    addressField,
                    cityField,
                    zipCodeField,
                    countryField,
                    emailField
                )
            }
        }
    }

}
/**
 * Address form; the company section animates when the company checkbox changes.
 */
@Composable
fun CompanyBlock(
    isCompanyField: AnyInvoiceFormInput,
    companyField: AnyInvoiceFormInput,
    companyVatField: AnyInvoiceFormInput,
    firstNameField: AnyInvoiceFormInput,
    lastNameField: AnyInvoiceFormInput,
    addressField: AnyInvoiceFormInput,
    cityField: AnyInvoiceFormInput,
    zipCodeField: AnyInvoiceFormInput,
    countryField: AnyInvoiceFormInput,
    emailField: AnyInvoiceFormInput,
) {
    // This is the field's getter, not a snapshot. It is called at each use, so the checkbox and
    // the animation both read the current value.
    val isCompany = isCompanyField.value

    Column(modifier = Modifier.padding(16.dp)) {

        CheckboxWithLabel(
            title = stringResource(R.string.contact_data_company),
            checked = isCompany() as Boolean,
            onCheckedChange = isCompanyField.onValueChange,
            modifier = Modifier.fillMaxWidth()
        )

        // Toggling the flag cross-fades between the company fields and empty content. The label
        // names this animation for Compose tooling.
        AnimatedContent(
            targetState = isCompany(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "company.block"
        ) { showCompanyDetails ->
            if (showCompanyDetails == true) {
                CompanyContactFields(companyField, companyVatField)
            }
        }

        // Contact fields always appear, whatever the company flag, below the animated section.
        CompanyTextFields(emailField, firstNameField, lastNameField)

        Spacer(modifier = Modifier.height(16.dp))

        CompanyLocationFields(addressField, cityField, zipCodeField, countryField)

    }
}
