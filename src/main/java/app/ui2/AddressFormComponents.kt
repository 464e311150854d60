package app.ui2

import app.createcontract.registration.OnboardingProgress
import app.customerform.AddressFormFieldsRestart
import app.customerform.AddressFormScreenRestart
import app.customerform.AddressScreenContent
import app.customerform.CheckboxRowRestart
import app.customerform.TopBarOptionsContent
import app.di.AppComponent
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.buttons.ContinueButtonContent
import app.ui.company.CompanySection
import app.ui.components.CloseButtonType
import app.ui.components.ComposeComponents
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.TextComponents
import app.ui.components.TopBarOptions
import app.ui.form.FormComponents
import app.ui.res.ResourceGroups
import app.ui.scroll.ScrollPropertyReference
import de.syletec.ladeapp.model.AddressType

abstract class AddressFormComponents {
    abstract fun onError(error: Throwable)

    abstract fun onResult(result: AppComponent)
}

fun AddressFormScreen(
    isEditMode: Boolean,
    headline: String,
    addressType: AddressType,
    onTopBarNavigationClicked: () -> Unit,
    showCompanyFields: Boolean,
    companyName: FormInput?,
    salutation: DropdownInput?,
    vatId: FormInput?,
    firstName: FormInput?,
    lastName: FormInput?,
    street: FormInput?,
    houseNumber: FormInput?,
    postalCode: FormInput?,
    city: FormInput?,
    country: FormInput?,
    billingCheckbox: FormInput?,
    showBillingCheckbox: Boolean,
    isContinueEnabled: Boolean,
    onContinue: () -> Unit,
    progress: OnboardingProgress,
    modifier: Q0.r_2?,
    composer: E0.q_2,
    changed: Int
) {
    composer.W(-718422472)
    // isEditMode gets no bits here, so its slot holds only what the caller passed in changed.
    val headlineDirty = (if (composer.g(headline)) 32 else 16) or changed
    // addressType is tested only when the caller left its slot (bits 7-9, mask 0x180)
    // undetermined.
    var dirty = (if ((changed and 0x180) == 0) headlineDirty or (if (composer.e(addressType.ordinal)) 256 else 128) else headlineDirty) or
        (if (composer.i(onTopBarNavigationClicked)) 2048 else 1024)
    dirty = dirty or (if (composer.h(showCompanyFields)) 16384 else 8192)
    dirty = dirty or (if (composer.g(companyName)) 131072 else 65536)
    dirty = dirty or (if (composer.g(salutation)) 1048576 else 524288)
    dirty = dirty or (if (composer.g(vatId)) 8388608 else 4194304)
    dirty = dirty or (if (composer.g(firstName)) 67108864 else 33554432)
    dirty = dirty or (if (composer.g(lastName)) 536870912 else 268435456)
    // postalCode's test is inverted but still yields 256 when it changed, which matches the other
    // slots.
    val dirty1 = (if (composer.g(street)) 4 else 2) or (if (composer.g(houseNumber)) 32 else 16) or
        (if (!composer.g(postalCode)) 128 else 256) or (if (composer.g(city)) 2048 else 1024) or
        (if (composer.g(country)) 16384 else 8192) or (if (composer.g(billingCheckbox)) 131072 else 65536) or
        (if (composer.h(showBillingCheckbox)) 1048576 else 524288) or
        (if (composer.h(isContinueEnabled)) 8388608 else 4194304) or
        (if (composer.i(onContinue)) 67108864 else 33554432) or
        (if (composer.g(progress)) 536870912 else 268435456)
    val appliedModifier: Q0.r_2?
    if (composer.K(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
        val background = (composer.k(ThemeUtils.LocalColors) as AppColors).background
        val title: String
        // In edit mode the title is a fixed string. Otherwise it is formatted from
        // progress.currentStep and progress.totalSteps.
        if (isEditMode) {
            title = ResourceGroups.groupedString(composer, -700900606, 2131952912, composer, false)
        } else {
            composer.U(-700820657)
            title = h4.g_2.c(2131952864, arrayOf<Any>(progress.currentStep, progress.totalSteps), composer)
            composer.p(false)
        }
        // Edit mode navigates back, while the onboarding flow closes.
        val navigationType = if (isEditMode) CloseButtonType.Back else CloseButtonType.Close
        val scrollState = m0.y_2.a(0, 3, composer)
        val topBar = TopBarOptions(
            title, background, headline, navigationType, onTopBarNavigationClicked, null,
            M0.i.d(563535868, TopBarOptionsContent(isEditMode, progress, 0), composer), 32
        )
        val canScrollForward = ScrollPropertyReference(
            0, 15, m0.v_2::class.java, scrollState, "canScrollForward", "getCanScrollForward()Z"
        )
        val bottomBar = M0.i.d(994119260, ContinueButtonContent(1, onContinue, isContinueEnabled), composer)
        val content = M0.i.d(
            -11547547,
            AddressScreenContent(
                scrollState, showCompanyFields, companyName, salutation, vatId, firstName, lastName, street,
                houseNumber, postalCode, city, country, billingCheckbox, showBillingCheckbox, addressType
            ),
            composer
        )
        val screenModifier = Q0.o_2.b
        FormComponents.FormScaffold(
            bottomBar, canScrollForward, screenModifier, background, topBar, null, content, composer, 1573254, 32
        )
        appliedModifier = screenModifier
    } else {
        composer.N()
        appliedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = AddressFormScreenRestart(
            isEditMode, headline, addressType, onTopBarNavigationClicked, showCompanyFields, companyName,
            salutation, vatId, firstName, lastName, street, houseNumber, postalCode, city, country,
            billingCheckbox, showBillingCheckbox, isContinueEnabled, onContinue, progress, appliedModifier, changed
        )
    }
}

fun AddressFormFields(
    showCompanyFields: Boolean,
    companyName: FormInput,
    salutation: DropdownInput,
    vatId: FormInput,
    firstName: FormInput,
    lastName: FormInput,
    street: FormInput,
    houseNumber: FormInput,
    postalCode: FormInput,
    city: FormInput,
    country: FormInput,
    billingCheckbox: FormInput,
    showBillingCheckbox: Boolean,
    type: AddressType,
    composer: E0.q_2,
    changed: Int
) {
    composer.W(1814425047)
    val dirty = changed or (if (composer.h(showCompanyFields)) 4 else 2) or (if (composer.g(companyName)) 32 else 16) or
        (if (composer.g(salutation)) 256 else 128) or (if (composer.g(vatId)) 2048 else 1024) or
        (if (composer.g(firstName)) 16384 else 8192) or (if (composer.g(lastName)) 131072 else 65536) or
        (if (composer.g(street)) 1048576 else 524288) or (if (composer.g(houseNumber)) 8388608 else 4194304) or
        (if (composer.g(postalCode)) 67108864 else 33554432) or (if (composer.g(city)) 536870912 else 268435456)
    // The inverted tests still give the higher value (32 or 2048) when billingCheckbox or type
    // changed.
    val dirty1 = (if (composer.g(country)) 4 else 2) or (if (!composer.g(billingCheckbox)) 16 else 32) or
        (if (composer.h(showBillingCheckbox)) 256 else 128) or (if (!composer.e(type.ordinal)) 1024 else 2048)
    // The second word has only four slots, hence the shorter mask 0x493 compared against 1170 (2 |
    // 16 | 128 | 1024).
    if (composer.K(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x493) != 1170)) {
        val spacing = 16f
        val base = Q0.o_2.b
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(base, spacing)
        val measurePolicy = k0.t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = Q0.a_2.c(composer, paddedModifier)
        val nodeFactory = p1.k_2.b
        composer.Y()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.i0()
        }
        E0.c_2.o(composer, measurePolicy, p1.k_2.f)
        E0.c_2.o(composer, localMap, p1.k_2.e)
        val setCompositeKeyHash = p1.k_2.g
        if (composer.O || composer.H() != compositeKeyHash) {
            H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        E0.c_2.o(composer, materializedModifier, p1.k_2.d)
        // Company fields appear only when showCompanyFields is set, and they are followed by a gap
        // of spacing.
        if (showCompanyFields) {
            composer.U(-534824773)
            // companyName's slot moves from bits 4-6 to bits 1-3 (shr 3), and vatId's slot moves
            // from bits 10-12 to bits 4-6 (shr 6). These are the callee's first two slots.
            CompanySection.CompanyFields(companyName, vatId, composer, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x70))
            k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(base, spacing))
        } else {
            composer.U(-541216415)
        }
        composer.p(false)
        // Shifting by 9 moves firstName from bits 13-15 to bits 4-6 and lastName from bits 16-18
        // to bits 7-9. salutation comes from bits 7-9 via shr 6.
        val shifted = dirty shr 9
        FormComponents.PersonFields(
            salutation, firstName, lastName, null, composer,
            ((dirty shr 6) and 0xe) or (shifted and 0x70) or (shifted and 0x380)
        )
        k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(base, spacing))
        // After shr 18, street, houseNumber, postalCode and city fill bits 1-12 (0x1ffe). country
        // moves from dirty1 bits 1-3 to bits 13-15 (shl 12, 0xe000).
        FormComponents.ContactFields(
            street, houseNumber, postalCode, city, country, null, composer,
            ((dirty shr 18) and 0x1ffe) or ((dirty1 shl 12) and 0xe000)
        )
        // The billing checkbox needs all three conditions: company fields shown, the checkbox
        // enabled and a billing address.
        if (showCompanyFields && showBillingCheckbox && type == AddressType.BILLING) {
            composer.U(-534074852)
            // billingCheckbox keeps its slot (bits 4-6, 0x70), matching CheckboxRow's state slot,
            // and 6 marks slot 0 as static.
            CheckboxRow(billingCheckbox, composer, (dirty1 and 0x70) or 6)
        } else {
            composer.U(-541216415)
        }
        composer.p(false)
        k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(base, spacing))
        composer.p(true)
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = AddressFormFieldsRestart(
            showCompanyFields, companyName, salutation, vatId, firstName, lastName, street, houseNumber,
            postalCode, city, country, billingCheckbox, showBillingCheckbox, type, changed
        )
    }
}

/**
 * Checkbox bound to a form input, followed by a hint text.
 */
fun CheckboxRow(state: FormInput, composer: E0.q_2, changed: Int) {
    composer.W(-1927632658)
    // state occupies slot 1 (bits 4-6), and slot 0 is not filled here.
    val dirty = (if (composer.g(state)) 32 else 16) or changed
    // Only the force bit and state's "same" bit (16) are tested.
    if (composer.K(dirty and 1, (dirty and 0x11) != 16)) {
        val base = Q0.o_2.b
        k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(base, 32f))
        val label = h4.g_2.b(2131952050, composer)
        // state.value must produce a Boolean, and any other value fails the cast.
        val checked = state.value.invoke() as Boolean
        val onCheckedChange = state.onValueChange
        val padding = 8f
        ComposeComponents.CheckboxRow(
            label, checked, onCheckedChange,
            androidx.compose.foundation.layout.a_2.p(base, padding, 0.0f, padding, padding, 2), false, null,
            composer, 0
        )
        val hint = h4.g_2.b(2131952049, composer)
        val hintStyle = (composer.k(ThemeUtils.LocalTypography) as AppTypography).caption()
        val hintColor = (composer.k(ThemeUtils.LocalColors) as AppColors).textSecondary
        TextComponents.StyledText(
            hint, androidx.compose.foundation.layout.a_2.n(base, padding, 0.0f, 2), hintColor, 0, 0, 0, null,
            hintStyle, null, composer, 48, 376
        )
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = CheckboxRowRestart(state, changed, 0)
    }
}
