package app.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.FormScaffold
import app.binding.CustomerFieldGetter
import app.charging4.CompanyInfo
import app.charging4.Salutation
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.NavRouteBillingAddress
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.PersonalData
import app.createcontract.registration.RegistrationViewModel
import app.theme.LocalAppColors
import app.theme.background
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.NavigationIcon
import app.ui.components.ValidationErrors
import app.ui.components.ValidationState
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.CustomerType

/*
 * The personal data step of the registration: what its screen (app.ui2.CustomerScreen) reads from
 * CustomerFormViewModel beyond the fields, and the form itself.
 */

/** Key of the personal data in the registration's saved state. */
internal const val PERSONAL_DATA_KEY = "personal_data"

/** Error a field's validator gives for a missing required value. */
internal const val ERROR_REQUIRED = "required"

/** Error a field's validator gives for a value of the wrong form. */
internal const val ERROR_INVALID = "invalid"

/** Error of a value not complete yet (an e-mail being typed): it holds the form but does not mark the field. */
internal const val ERROR_INCOMPLETE = "incomplete"

/**
 * The step is shown (ActionLambda kind 29): a new customer's progress moves to the personal data;
 * changed from the summary, the data kept by the registration fill the form once and the kept
 * customer type is set again at each start.
 */
internal fun CustomerFormViewModel.onStart(registration: RegistrationViewModel) {
    app.dispatch.ActionLambda(29, this, registration).invoke()
}

/** A new customer goes through the registration; otherwise the data is edited from the summary. */
val CustomerFormViewModel.isNewCustomer: Boolean get() = !isEditMode

/** Whether the form may be sent: every required field is filled in and valid. */
val CustomerFormViewModel.loaded: State<Boolean>
    get() = derivedStateOf {
        listOf(companyNameError, firstNameError, lastNameError, emailError, emailConfirmationError).all { it == null } &&
            salutation != null
    }

val CustomerFormViewModel.companyNameError: String?
    get() = if (customerType == CustomerType.COMMERCIAL && companyNameHint.value) ERROR_REQUIRED else null

val CustomerFormViewModel.firstNameError: String? get() = if (firstNameHint.value) ERROR_REQUIRED else null

/** The last name's check as the first commit's CustomerFieldGetter 29 gives it: 2 to 50 characters. */
val CustomerFormViewModel.lastNameError: String?
    get() = when (CustomerFieldGetter(this, 29)()) {
        ValidationState.Valid -> null
        ValidationErrors.REQUIRED -> ERROR_REQUIRED
        else -> ERROR_INVALID
    }

/** The e-mail's state as FormFieldValidator 0 gives it: an address still being typed is incomplete, not invalid. */
val CustomerFormViewModel.emailError: String?
    get() = when (FormFieldValidator(this, 0)()) {
        ValidationState.Valid -> null
        ValidationState.Invalid -> ERROR_INVALID
        else -> if (emailHint.value) ERROR_REQUIRED else ERROR_INCOMPLETE
    }

val CustomerFormViewModel.emailConfirmationError: String? get() = if (emailConfirmationHint.value) ERROR_INVALID else null

/** The e-mail as typed, without surrounding blanks. */
fun CustomerFormViewModel.onEmailChanged(value: TextFieldValue) {
    email = value.copy(text = value.text.trim())
}

/** The form's data as the registration keeps it; the company only for business customers. */
fun CustomerFormViewModel.toPersonalData(): PersonalData = PersonalData(
    ContactInfo(salutation ?: Salutation.MX, firstName.text.trim(), lastName.text.trim(), phoneNumber.text.trim().ifBlank { null }),
    CompanyInfo(companyName.text.trim(), null).takeIf { customerType == CustomerType.COMMERCIAL },
    email.text.trim(),
)

/**
 * Hands the personal data and the customer type to the registration and goes on to the billing
 * address; when edited from the summary, goes back to it.
 */
internal fun CustomerFormViewModel.onContinue(
    backStackEntry: NavBackStackEntry,
    registration: RegistrationViewModel,
    navController: NavController,
) {
    if (!loaded.value) return
    registration.savedStateHandle[PERSONAL_DATA_KEY] = toPersonalData()
    registration.savedStateHandle["customer_type"] = customerType
    if (isEditMode) {
        navController.popBackStack()
    } else {
        navController.navigate(NavRouteBillingAddress.INSTANCE)
    }
}

/**
 * The personal data form: customer type, company name (business customers), salutation, names,
 * e-mail twice and phone number, with a continue button enabled by [isValid]. A new customer
 * sees the registration's step and progress and a close icon; an edit a fixed title and a back icon.
 */
@Composable
fun CheckoutScreens.CustomerDataContent(
    isNewCustomer: Boolean,
    subtitle: String,
    showSalutation: Boolean,
    onNavigationClick: () -> Unit,
    customerType: FormInput<CustomerType>,
    salutation: DropdownInput,
    companyName: FormInput<TextFieldValue>,
    firstName: FormInput<TextFieldValue>,
    lastName: FormInput<TextFieldValue>,
    email: FormInput<TextFieldValue>,
    emailConfirmation: FormInput<TextFieldValue>,
    phoneNumber: FormInput<TextFieldValue>,
    isValid: Boolean,
    onContinue: () -> Unit,
    progress: OnboardingProgress,
    modifier: Modifier?,
) {
    val backgroundColor = LocalAppColors.current.background
    val title = if (isNewCustomer) {
        stringResource(R.string.checkout_step, progress.index, progress.max)
    } else {
        stringResource(R.string.personal_data_section_title)
    }
    val listState = rememberLazyListState()
    val topBar = checkoutTopBar(
        title,
        backgroundColor,
        subtitle,
        if (isNewCustomer) NavigationIcon.Close else NavigationIcon.Back,
        onNavigationClick,
        secondaryContent = {
            AnimatedVisibility(visible = isNewCustomer) {
                LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.fillMaxWidth())
            }
        },
    )
    FormScaffold(
        { AppContinueButton(enabled = isValid, onClick = onContinue) },
        listState::canScrollForward,
        modifier ?: Modifier,
        backgroundColor,
        topBar,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
            state = listState,
            contentPadding = contentPadding,
        ) {
            item { renderTypeChooser(customerType, Modifier.padding(horizontal = 16.dp)) }
            item {
                Column(Modifier.padding(horizontal = 16.dp)) {
                    val fieldPadding = Modifier.padding(vertical = 8.dp)
                    if (customerType.value() == CustomerType.COMMERCIAL) {
                        TextValueField(companyName, stringResource(R.string.form_company_name), fieldPadding, capitalization = KeyboardCapitalization.Words)
                    }
                    if (showSalutation) {
                        FormDropDown(salutation, fieldPadding)
                    }
                    TextValueField(firstName, stringResource(R.string.checkout_first_name), fieldPadding, capitalization = KeyboardCapitalization.Words)
                    TextValueField(lastName, stringResource(R.string.checkout_last_name), fieldPadding, placeholder = stringResource(R.string.checkout_last_name_placeholder), capitalization = KeyboardCapitalization.Words)
                    TextValueField(email, stringResource(R.string.checkout_email), fieldPadding, placeholder = stringResource(R.string.checkout_email_placeholder), keyboardType = KeyboardType.Email)
                    TextValueField(emailConfirmation, stringResource(R.string.checkout_email_repeat), fieldPadding, placeholder = stringResource(R.string.checkout_email_repeat_placeholder), keyboardType = KeyboardType.Email)
                    TextValueField(phoneNumber, stringResource(R.string.checkout_phone), fieldPadding, keyboardType = KeyboardType.Phone)
                }
            }
        }
    }
}

/**
 * A text field bound to the TextFieldValue of [input], marked as an error (after the first edit)
 * while the input's validator rejects the value; a required field's label gets a star.
 */
@Composable
fun TextValueField(
    input: FormInput<TextFieldValue>,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    enabled: Boolean = true,
) {
    val value = input.value()
    var edited by remember { mutableStateOf(false) }
    var invalid by remember { mutableStateOf(false) }
    LaunchedEffect(value.text) {
        invalid = input.validator()(value).let { it != null && it != ERROR_INCOMPLETE }
    }
    OutlinedTextField(
        value = value,
        onValueChange = {
            edited = true
            input.onValueChange(it)
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(if (input.isRequired) "$label *" else label) },
        placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
        isError = edited && invalid,
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = ImeAction.Next),
        singleLine = true,
    )
}
