/*
 * Adapts the address form to callers that pass Compose's composer and changed flags as ordinary
 * arguments. The field groups, the continue button and the scaffold take that composer, hand it to
 * bridge, and draw Material 3 fields bound to FormInput values, whose onValueChange carries edits
 * back out. The country is the one field edited through a picker instead of by typing. Each
 * restart class keeps all arguments of one call with its changed flags and replays them into
 * AddressFormScreen, AddressFormFields or CheckboxRow when invoked. The file-wide suppression lets
 * this file use declarations that are normally hidden outside their module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import androidx.compose.foundation.layout.Column
import app.ui.components.asComposableOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import addressform.unauth.AppTextField
import addressform.unauth.format
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.country.showCountryPicker
import app.createcontract.registration.OnboardingProgress
import app.ui.ScrollContainer
import app.ui.components.AnyFormInput
import app.ui.components.ComposeComponents
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui.components.bridge
import app.theme.LocalFormatters
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType

/*
 * The pieces the compiled address form (AddressFormComponents.kt) calls: its restart lambdas, the
 * continue button, the field groups and the scaffold, in the argument order it passes them.
 */

/** Top bar options as compiled callers build them: bit 5 of [defaults] leaves [actions] out. */
fun TopBarOptions(
    title: String,
    containerColor: Color,
    headline: String?,
    navigationIcon: NavigationIcon,
    onNavigateUp: (() -> Unit)?,
    actions: Function3<*, *, *, *>?,
    content: Function3<*, *, *, *>,
    defaults: Int,
): TopBarOptions =
    if (defaults and 32 != 0 || actions == null) {
        // Both branches call the class constructor, not this function, because this function needs
        // all eight arguments. Here actions is left to the constructor's own default. With
        // defaults = 33, 33 and 32 is 32, so a given actions value is dropped too.
        TopBarOptions(title, containerColor, headline, navigationIcon, onNavigateUp, content = content)
    } else {
        // Reached only when bit 5 is clear and actions is non-null, e.g. defaults = 1 with an
        // actions lambda; both are then forwarded as given.
        TopBarOptions(title, containerColor, headline, navigationIcon, onNavigateUp, actions, content)
    }

/** Whether the form's list can still scroll down (the bound `LazyListState::canScrollForward`). */
class ScrollPropertyReference(
    val flags: Int,
    val kind: Int,
    val owner: Class<*>,
    val receiver: LazyListState,
    val name: String,
    val signature: String,
) : () -> Boolean {
    /**
     * Reads the list state on every call, so one instance keeps following the scrolling without
     * being rebuilt.
     */
    override fun invoke(): Boolean = receiver.canScrollForward
}

/** The bottom bar of the address form: the full-width continue button, enabled by [enabled]. */
class ContinueButtonContent(
    val kind: Int,
    val onContinue: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        bridge(composer) {
            Button(
                onClick = onContinue,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                // The label comes from stringResource, so it follows the app's current locale;
                // onContinue runs on a click only while enabled is true.
                Text(stringResource(R.string.continue_button))
            }
        }
    }
}

/** The company's name and VAT id fields. */
object CompanySection {
    /**
     * Each cast checks at runtime only that the input is a FormInput. The String type argument is
     * erased, so an input holding another type fails where its value is read as text, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun CompanyFields(companyName: AnyFormInput, vatId: AnyFormInput, composer: Composer, changed: Int) {
        bridge(composer) {
            Column {
                MaterialComponentsKt.FormTextField(companyName as FormInput<String>, stringResource(R.string.form_company_name))
                MaterialComponentsKt.FormTextField(vatId as FormInput<String>, stringResource(R.string.form_vat_id))
            }
        }
    }
}

/** Field groups and the scaffold of the address form. */
object FormComponents {

    /** Salutation, first and last name. */
    @Suppress("UNCHECKED_CAST")
    fun PersonFields(
        salutation: DropdownInput,
        firstName: AnyFormInput,
        lastName: AnyFormInput,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            // A null modifier falls back to the empty Modifier, so callers can pass null to mean
            // none.
            Column(modifier ?: Modifier) {
                ComposeComponents.LabeledSelectField(salutation, Modifier.fillMaxWidth(), true, false, currentComposer, 0, 0)
                MaterialComponentsKt.FormTextField(firstName as FormInput<String>, stringResource(R.string.form_first_name))
                MaterialComponentsKt.FormTextField(lastName as FormInput<String>, stringResource(R.string.form_last_name))
            }
        }
    }

    /**
     * Street, house number, postal code and city; the country as the guest address form's
     * CompanyLocationFields gives it: a read-only field that opens the country picker.
     */
    @Suppress("UNCHECKED_CAST")
    fun ContactFields(
        street: AnyFormInput,
        houseNumber: AnyFormInput,
        postalCode: AnyFormInput,
        city: AnyFormInput,
        country: AnyFormInput,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            Column(modifier ?: Modifier) {
                MaterialComponentsKt.FormTextField(street as FormInput<String>, stringResource(R.string.form_street))
                MaterialComponentsKt.FormTextField(houseNumber as FormInput<String>, stringResource(R.string.form_house_number))
                MaterialComponentsKt.FormTextField(postalCode as FormInput<String>, stringResource(R.string.form_postal_code))
                MaterialComponentsKt.FormTextField(city as FormInput<String>, stringResource(R.string.form_city))
                // Remembered, so the open or closed state survives recomposition; it starts closed
                // and is reset only by a selection or a dismissal below.
                val showCountryPicker = remember { mutableStateOf(false) }
                // The field is read-only, so this source is the only way a tap on it is seen;
                // remembering it keeps the same source, and its press state, across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                val formatter = LocalFormatters.current.addressFormatter
                // Typing is ignored because of readOnly and an empty onValueChange, so the shown
                // text changes only when country changes, e.g. after the picker writes a new code.
                AppTextField(
                    value = { formatter.format(country.value()) },
                    onValueChange = {},
                    modifier = Modifier.padding(vertical = 8.dp),
                    label = stringResource(R.string.address_data_country),
                    interactionSource = interactionSource,
                    readOnly = true,
                )
                // A press sets the flag during composition, and that triggers a recomposition with
                // the picker open. Releasing the press doesn't clear the flag, so the picker stays
                // until one of its callbacks resets it.
                if (interactionSource.collectIsPressedAsState().value) {
                    showCountryPicker.value = true
                }
                if (showCountryPicker.value) {
                    // On selection the input gets the country's code, not the formatted name shown
                    // in the field, and the picker closes. Dismissing closes it without touching
                    // the value. The cast to FormInput<Any?> lets the code be passed whatever the
                    // input's declared type is.
                    showCountryPicker(
                        onCountrySelected = {
                            (country as FormInput<Any?>).onValueChange(it.code)
                            showCountryPicker.value = false
                        },
                        onDismiss = { showCountryPicker.value = false },
                    )
                }
            }
        }
    }

    /**
     * The form's scaffold: [topBar] above, [bottomBar] below (elevated while [canScroll] says the
     * list goes on), [content] in between; bit 5 of [defaults] leaves [insets] at the system bars.
     */
    fun FormScaffold(
        bottomBar: Any,
        canScroll: () -> Boolean,
        modifier: Modifier?,
        background: Color,
        topBar: TopBarOptions?,
        insets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Both slots arrive as Any. A cast to a function type checks only that the value is a
        // two-argument function, so a lambda with other parameter types passes here and fails only
        // when called.
        @Suppress("UNCHECKED_CAST")
        val bar = bottomBar as (Composer, Int) -> Unit
        @Suppress("UNCHECKED_CAST")
        val body = content.asComposableOf<(PaddingValues, Composer, Int) -> Unit>()
        bridge(composer) {
            // The bottom bar and the content are each called with currentComposer and 0. A null
            // insets falls back to the system bars. canScroll is handed on unchanged, e.g. a
            // ScrollPropertyReference over the list state.
            ScrollContainer(
                bottomBar = { bar(currentComposer, 0) },
                canScroll = canScroll,
                modifier = modifier ?: Modifier,
                containerColor = background,
                topBar = topBar,
                contentWindowInsets = insets ?: WindowInsets.systemBars,
                content = { padding -> body(padding, currentComposer, 0) },
            )
        }
    }
}

/** Restart of [AddressFormScreen] with the arguments of its last composition. */
class AddressFormScreenRestart(
    val isEditMode: Boolean,
    val headline: String,
    val addressType: AddressType,
    val onTopBarNavigationClicked: () -> Unit,
    val showCompanyFields: Boolean,
    val companyName: AnyFormInput?,
    val salutation: DropdownInput?,
    val vatId: AnyFormInput?,
    val firstName: AnyFormInput?,
    val lastName: AnyFormInput?,
    val street: AnyFormInput?,
    val houseNumber: AnyFormInput?,
    val postalCode: AnyFormInput?,
    val city: AnyFormInput?,
    val country: AnyFormInput?,
    val billingCheckbox: AnyFormInput?,
    val showBillingCheckbox: Boolean,
    val isContinueEnabled: Boolean,
    val onContinue: () -> Unit,
    val progress: OnboardingProgress,
    val modifier: Modifier?,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int given here is ignored. The flags saved from the original call are reused with bit 0
     * set, which by Compose's changed-flags convention makes the call run instead of being
     * skipped.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AddressFormScreen(
            isEditMode, headline, addressType, onTopBarNavigationClicked, showCompanyFields, companyName,
            salutation, vatId, firstName, lastName, street, houseNumber, postalCode, city, country,
            billingCheckbox, showBillingCheckbox, isContinueEnabled, onContinue, progress, modifier,
            composer, updateChangedFlags(changed or 1),
        )
    }
}

/** Restart of [AddressFormFields] with the arguments of its last composition. */
class AddressFormFieldsRestart(
    val showCompanyFields: Boolean,
    val companyName: AnyFormInput,
    val salutation: DropdownInput,
    val vatId: AnyFormInput,
    val firstName: AnyFormInput,
    val lastName: AnyFormInput,
    val street: AnyFormInput,
    val houseNumber: AnyFormInput,
    val postalCode: AnyFormInput,
    val city: AnyFormInput,
    val country: AnyFormInput,
    val billingCheckbox: AnyFormInput,
    val showBillingCheckbox: Boolean,
    val type: AddressType,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same replay as for the screen: the saved arguments in declaration order, the composer given
     * now, and the saved flags with bit 0 set.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AddressFormFields(
            showCompanyFields, companyName, salutation, vatId, firstName, lastName, street, houseNumber,
            postalCode, city, country, billingCheckbox, showBillingCheckbox, type, composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/** Restart of [CheckboxRow] with the state of its last composition. */
class CheckboxRowRestart(
    val state: AnyFormInput,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Replays the saved state with the saved flags, bit 0 set as in the other restarts.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        CheckboxRow(state, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * The address form as a plain composable, for Kotlin screens (app/ui3/AddressScreenKt); runs the
 * compiled form above with this composition's composer.
 */
@Composable
fun AddressFormScreen(
    isEditMode: Boolean,
    headline: String,
    addressType: AddressType,
    onTopBarNavigationClicked: () -> Unit,
    showCompanyFields: Boolean,
    companyName: AnyFormInput?,
    salutation: DropdownInput?,
    vatId: AnyFormInput?,
    firstName: AnyFormInput?,
    lastName: AnyFormInput?,
    street: AnyFormInput?,
    houseNumber: AnyFormInput?,
    postalCode: AnyFormInput?,
    city: AnyFormInput?,
    country: AnyFormInput?,
    billingCheckbox: AnyFormInput?,
    showBillingCheckbox: Boolean,
    isContinueEnabled: Boolean,
    onContinue: () -> Unit,
    progress: OnboardingProgress,
    modifier: Modifier? = null,
) {
    // With 23 arguments this resolves to the overload that takes the composer and flags, not to
    // itself. A changed value of 0 marks no argument as known to be unchanged, so the callee
    // compares them all. A modifier left out stays null.
    AddressFormScreen(
        isEditMode, headline, addressType, onTopBarNavigationClicked, showCompanyFields, companyName,
        salutation, vatId, firstName, lastName, street, houseNumber, postalCode, city, country,
        billingCheckbox, showBillingCheckbox, isContinueEnabled, onContinue, progress, modifier,
        currentComposer, 0,
    )
}
