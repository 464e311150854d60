/*
 * Builds the address-editing screen of the add-contract flow and copies platform-version-dependent
 * surrounding-text and stylus-handwriting data into an EditorInfo. AddressScreen loads the address
 * once into CustomerFormViewModel and wraps each of its fields in a FormInput or DropdownInput for
 * AddressFormScreen. Saving writes the address back through addContractViewModel and navigates up.
 * setInitialSurroundingText trims long text below API 30 and passes the result, or null for
 * password inputs and out-of-range selections, to setSurroundingText, which stores it in the
 * extras Bundle.
 */
package app.ui3

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.createcontract.registration.NavRouteEditAddress
import app.customerform.CustomerFormViewModel
import app.payment2.PaymentScreens
import app.ui2.AddressFormScreen
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.LifecycleEffect
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.R
import app.charging4.Salutation
import kotlin.math.min

@Composable
fun AddressScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    customerFormViewModel: CustomerFormViewModel = hiltViewModel(),
) {
    // The route object carries the address type, which both the initial load and the save step
    // use.
    val navRoute = backStackEntry.toRoute<NavRouteEditAddress>()
    val addressType = navRoute.addressType

    // This runs on every ON_START, but the form is initialised only on the first one, so edits
    // survive the screen returning to the foreground or being recreated.
    var addressInitialised by rememberSaveable { mutableStateOf(false) }
    LifecycleEffect(Lifecycle.Event.ON_START, null) {
        if (!addressInitialised) {
            customerFormViewModel.initAddress(addContractViewModel, addressType)
            addressInitialised = true
        }
    }

    // Keyed on navController, so the same lambda instance is kept across recompositions until the
    // controller changes.
    val fnNavigateBack: () -> Unit = remember(navController) { navController::navigateUp }
    val fnShowDialog = PaymentScreens.rememberToggleState(fnNavigateBack)
    // System back shows the dialog from fnShowDialog instead of popping the screen at once;
    // fnNavigateBack is handed to that toggle state.
    BackHandler(onBack = fnShowDialog::show)

    val context = LocalContext.current
    val title = stringResource(R.string.header_title_cm)
    val fnShowCancelDialog: () -> Unit = { fnShowDialog.show() }
    val isCommercialUser = customerFormViewModel.isCommercialUser2()

    // Each FormInput gets a getter reference and a setter lambda on the view model; most also get
    // a validity lambda that re-evaluates the whole form and the flag true.
    val inputCompanyName = FormInput(
        customerFormViewModel::companyName,
        { customerFormViewModel.companyName = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val fnSetSalutation: (Salutation) -> Unit = { customerFormViewModel.salutation = it }
    // The salutation dropdown renders each option through its context-based label, and the setter
    // writes the pick straight to the view model.
    val inputSalutation = DropdownInput(
        customerFormViewModel::salutation,
        {},
        fnSetSalutation,
        { it.getLabel(context) }
    )
    val inputVatId = FormInput(
        customerFormViewModel::vatId,
        { customerFormViewModel.vatId = it },
    )
    val inputFirstName = FormInput(
        customerFormViewModel::firstName,
        { customerFormViewModel.firstName = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputLastName = FormInput(
        customerFormViewModel::lastName,
        { customerFormViewModel.lastName = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputHouseNumber = FormInput(
        customerFormViewModel::houseNumber,
        { customerFormViewModel.houseNumber = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputStreet = FormInput(
        customerFormViewModel::street,
        { customerFormViewModel.street = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputZipCode = FormInput(
        customerFormViewModel::zipCode,
        { customerFormViewModel.zipCode = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputCity = FormInput(
        customerFormViewModel::city,
        { customerFormViewModel.city = it },
        { customerFormViewModel.isFormValid() },
        true
    )
    val inputCountry = FormInput(
        customerFormViewModel::country,
        { customerFormViewModel.country = it },
    )
    val inputReseller = FormInput(
        customerFormViewModel::isReseller,
        { customerFormViewModel.isReseller = it }
    )
    val providerData = addContractViewModel.providerData
    // Missing provider data and a missing flag both count as disabled.
    val electricityResellEnabled = providerData?.electricityResellEnabled == true
    AddressFormScreen(
        true,
        title,
        addressType,
        fnShowCancelDialog,
        isCommercialUser,
        inputCompanyName,
        inputSalutation,
        inputVatId,
        inputFirstName,
        inputLastName,
        inputHouseNumber,
        inputStreet,
        inputZipCode,
        inputCity,
        inputCountry,
        inputReseller,
        electricityResellEnabled,
        customerFormViewModel.isFormValid(),
        {
            // Save runs before navigateUp, while backStackEntry and addContractViewModel still
            // belong to the current destination.
            customerFormViewModel.saveAddress(backStackEntry, addressType, addContractViewModel)
            navController.navigateUp()
        },
        addContractViewModel.tariffs,
        null
    )
}

/** Stores the text around the initial selection in [info], trimmed to at most 2048 chars below API 30. */
fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
    val sdkInt = Build.VERSION.SDK_INT
    // From API 30 the platform EditorInfo method takes the whole sequence with offset 0 and none
    // of the manual trimming below runs.
    if (sdkInt >= 30) {
        info.setInitialSurroundingSubText(sequence, 0)
        return
    }
    if (sdkInt >= 30) {
        info.setInitialSurroundingSubText(sequence, 0)
        return
    }
    val initialSelStart = info.initialSelStart
    val initialSelEnd = info.initialSelEnd
    // The initial selection may be reversed, so start and end are normalised to min and max.
    val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
    val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
    val length = sequence.length
    // A negative start or an end past the text stores null text with selection 0,0.
    if (selStart >= 0 && selEnd <= length) {
        // Masks the input type down to its class and variation bits before the password check.
        val variation = info.inputType and 0xfff
        // Password inputs expose no surrounding text
        if (variation != 129 && variation != 225 && variation != 18) {
            if (length <= 2048) {
                setSurroundingText(info, sequence, selStart, selEnd)
                return
            }
            val selLength = selEnd - selStart
            // A selection longer than 1024 chars is left out of the kept text
            val keptSelLength = if (selLength > 1024) 0 else selLength
            val textAfterSelLength = sequence.length - selEnd
            val budget = 2048 - keptSelLength
            // Of the budget, before-text may use at most 80%, and after-text gets the rest.
            // Example: length 3000, selection 1500..1600, budget 1948: cap 1558, before 1500,
            // after min(1400, 448) = 448.
            var afterLength = min(textAfterSelLength, budget - min(selStart, (budget * 0.8).toInt()))
            // Before-text fills whatever the after-text left over, so the kept text never exceeds
            // 2048 chars.
            var beforeLength = min(selStart, budget - afterLength)
            var subTextStart = selStart - beforeLength
            // Do not cut surrogate pairs in half
            if (Character.isLowSurrogate(sequence[subTextStart])) {
                subTextStart++
                beforeLength--
            }
            // A high surrogate as the last kept char would lose its low half, so the after-text is
            // shortened by one.
            if (Character.isHighSurrogate(sequence[selEnd + afterLength - 1])) {
                afterLength--
            }
            // Offsets are now relative to subTextStart; in the example above the selection becomes
            // 1500..1600 in a 2048-char window starting at 0.
            val newSelEnd = beforeLength + keptSelLength
            val subTextLength = newSelEnd + afterLength
            // When the selection was dropped, the before-text and after-text are joined directly
            // and the selection collapses to a cursor at beforeLength.
            setSurroundingText(
                info,
                if (keptSelLength != selLength) TextUtils.concat(
                    sequence.subSequence(subTextStart, subTextStart + beforeLength),
                    sequence.subSequence(selEnd, afterLength + selEnd)
                ) else sequence.subSequence(subTextStart, subTextLength + subTextStart),
                beforeLength,
                newSelEnd
            )
            return
        }
        // Password inputs store null text with selection 0,0.
        setSurroundingText(info, null, 0, 0)
        return
    }
    setSurroundingText(info, null, 0, 0)
}

/**
 * From API 35 the platform setter is called as well; the extras flag is written on every API
 * level.
 */
fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= 35) {
        info.setStylusHandwritingEnabled(enabled)
    }
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Creates the extras Bundle when absent, then stores the text as a new SpannableStringBuilder (or
 * null) under the surrounding-text key, with the selection head and end under their own keys.
 */
fun setSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}
