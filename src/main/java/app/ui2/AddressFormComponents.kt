/*
 * Builds an address entry screen with Jetpack Compose by driving the Composer directly.
 * AddressFormScreen picks the title and navigation icon and remembers one LazyListState. It hands
 * that state to the scaffold as a canScrollForward property reference and also to the form
 * content. AddressFormFields emits a padded column layout node with company, person and contact
 * sections, plus an optional billing checkbox drawn by CheckboxRow. Each of the three composables
 * packs per-parameter change flags into dirty ints, skips when every slot reports unchanged, and
 * registers a restart lambda so the runtime can rerun it with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui2

import app.createcontract.registration.OnboardingProgress
import app.ui2.AddressFormFieldsRestart
import app.ui2.AddressFormScreenRestart
import app.customerform.AddressScreenContent
import app.ui2.CheckboxRowRestart
import app.customerform.TopBarOptionsContent
import app.di.AppComponent
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.background
import app.theme.textSecondary
import app.theme.ThemeUtils
import app.ui2.ContinueButtonContent
import app.ui2.CompanySection
import app.ui.components.NavigationIcon as CloseButtonType
import app.ui.components.ComposeComponents
import app.ui.components.DropdownInput
import app.ui.components.AnyFormInput
import app.ui.components.ComposeComponents as TextComponents
import app.ui.components.TopBarOptions
import app.ui2.FormComponents
import resources.StringResources as ResourceGroups
import app.ui2.ScrollPropertyReference
import de.syletec.ladeapp.model.AddressType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import app.ui.components.composableLambda
import androidx.compose.foundation.lazy.rememberLazyListState

/**
 * Subclasses must supply both callbacks: onError receives a Throwable and onResult an
 * AppComponent. The companion below is independent of them and is callable without an instance.
 */
abstract class AddressFormComponents {
    abstract fun onError(error: Throwable)

    abstract fun onResult(result: AppComponent)

    /** The compiled address form functions of this file under the class name the Java restart lambdas call. */
    companion object {
        // Forwards every argument unchanged, including composer and changed, so the caller's
        // change bits reach the top-level function untouched.
        @JvmStatic
        fun AddressFormScreen(
            isEditMode: Boolean, headline: String, addressType: AddressType, onTopBarNavigationClicked: () -> Unit,
            showCompanyFields: Boolean, companyName: AnyFormInput?, salutation: DropdownInput?, vatId: AnyFormInput?,
            firstName: AnyFormInput?, lastName: AnyFormInput?, street: AnyFormInput?, houseNumber: AnyFormInput?,
            postalCode: AnyFormInput?, city: AnyFormInput?, country: AnyFormInput?, billingCheckbox: AnyFormInput?,
            showBillingCheckbox: Boolean, isContinueEnabled: Boolean, onContinue: () -> Unit,
            progress: OnboardingProgress, modifier: Modifier?, composer: Composer, changed: Int,
        ) = app.ui2.AddressFormScreen(
            isEditMode, headline, addressType, onTopBarNavigationClicked, showCompanyFields, companyName, salutation,
            vatId, firstName, lastName, street, houseNumber, postalCode, city, country, billingCheckbox,
            showBillingCheckbox, isContinueEnabled, onContinue, progress, modifier, composer, changed,
        )

        // Same pass-through as above; here every input is non-null, unlike the nullable inputs of
        // AddressFormScreen.
        @JvmStatic
        fun AddressFormFields(
            showCompanyFields: Boolean, companyName: AnyFormInput, salutation: DropdownInput, vatId: AnyFormInput,
            firstName: AnyFormInput, lastName: AnyFormInput, street: AnyFormInput, houseNumber: AnyFormInput,
            postalCode: AnyFormInput, city: AnyFormInput, country: AnyFormInput, billingCheckbox: AnyFormInput,
            showBillingCheckbox: Boolean, type: AddressType, composer: Composer, changed: Int,
        ) = app.ui2.AddressFormFields(
            showCompanyFields, companyName, salutation, vatId, firstName, lastName, street, houseNumber,
            postalCode, city, country, billingCheckbox, showBillingCheckbox, type, composer, changed,
        )

        @JvmStatic
        fun CheckboxRow(state: AnyFormInput, composer: Composer, changed: Int) = app.ui2.CheckboxRow(state, composer, changed)
    }
}

/**
 * Composes the whole screen. Composer and changed come last; changed carries the caller's bits in
 * 3-bit slots (slot n at bits 3n+1 to 3n+3), with a force flag at bit 0.
 */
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
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    // Opens a restart group keyed by this constant; both the execute path and the skip path must
    // reach endRestartGroup below.
    composer.startRestartGroup(-718422472)
    // Slot 1 is headline: 32 marks it changed, 16 unchanged. OR-ing in changed keeps any bits the
    // caller already set. Slot 0 (isEditMode) is never compared here, so its bits come only from
    // changed.
    val headlineDirty = (if (composer.changed(headline)) 32 else 16) or changed
    // addressType is compared by ordinal only when the caller left slot 2 empty (changed and 0x180
    // equal to 0). Lambdas such as onTopBarNavigationClicked are compared by instance, not by
    // equality.
    var dirty = (if ((changed and 0x180) == 0) headlineDirty or (if (composer.changed(addressType.ordinal)) 256 else 128) else headlineDirty) or
        (if (composer.changedInstance(onTopBarNavigationClicked)) 2048 else 1024)
    dirty = dirty or (if (composer.changed(showCompanyFields)) 16384 else 8192)
    dirty = dirty or (if (composer.changed(companyName)) 131072 else 65536)
    dirty = dirty or (if (composer.changed(salutation)) 1048576 else 524288)
    dirty = dirty or (if (composer.changed(vatId)) 8388608 else 4194304)
    dirty = dirty or (if (composer.changed(firstName)) 67108864 else 33554432)
    dirty = dirty or (if (composer.changed(lastName)) 536870912 else 268435456)
    // A second word holds the remaining parameters, street in slot 0 through progress in slot 9.
    // The postalCode test is written negated but yields the same 128/256 encoding.
    val dirty1 = (if (composer.changed(street)) 4 else 2) or (if (composer.changed(houseNumber)) 32 else 16) or
        (if (!composer.changed(postalCode)) 128 else 256) or (if (composer.changed(city)) 2048 else 1024) or
        (if (composer.changed(country)) 16384 else 8192) or (if (composer.changed(billingCheckbox)) 131072 else 65536) or
        (if (composer.changed(showBillingCheckbox)) 1048576 else 524288) or
        (if (composer.changed(isContinueEnabled)) 8388608 else 4194304) or
        (if (composer.changedInstance(onContinue)) 67108864 else 33554432) or
        (if (composer.changed(progress)) 536870912 else 268435456)
    val appliedModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378, dirty and 1)) {
        // Reads theme colors from the composition; the background feeds both the top bar and the
        // scaffold.
        val background = (composer.consume(ThemeUtils.LocalColors) as AppColors).background
        val title: String
        // Edit mode uses a fixed string resource. Otherwise the step title is resolved with
        // currentStep and totalSteps passed as arguments, inside its own replace group, so
        // switching modes replaces those slots instead of reusing them.
        if (isEditMode) {
            title = ResourceGroups.groupedStringResource(composer, -700900606, 2131952912, composer, false)
        } else {
            composer.startReplaceGroup(-700820657)
            title = h4.g_2.c(2131952864, arrayOf<Any>(progress.currentStep, progress.totalSteps), composer)
            composer.endReplaceGroup()
        }
        // Edit mode shows Back, the step flow shows Close.
        val navigationType = if (isEditMode) CloseButtonType.Back else CloseButtonType.Close
        // rememberLazyListState is invoked through its (Composer, Int) form, so the list state is
        // remembered at this position and survives recomposition. This one instance is shared
        // below.
        val scrollStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        val scrollState = (scrollStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
        val topBar = TopBarOptions(
            title, background, headline, navigationType, onTopBarNavigationClicked, null,
            composableLambda(composer, 563535868, true, TopBarOptionsContent(isEditMode, progress, 0)), 32
        )
        // FormScaffold gets a reference to the scroll state's canScrollForward getter rather than
        // its current value.
        val canScrollForward = ScrollPropertyReference(
            0, 15, LazyListState::class.java, scrollState, "canScrollForward", "getCanScrollForward()Z"
        )
        val bottomBar = composableLambda(composer, 994119260, true, ContinueButtonContent(1, onContinue, isContinueEnabled))
        // The content receives the same scrollState as canScrollForward above. Every form input is
        // asserted non-null here; a null one throws NullPointerException during composition, even
        // when showCompanyFields is false.
        val content = composableLambda(composer,
            -11547547, true,
            AddressScreenContent(
                scrollState, showCompanyFields, companyName!!, salutation!!, vatId!!, firstName!!, lastName!!, street!!,
                houseNumber!!, postalCode!!, city!!, country!!, billingCheckbox!!, showBillingCheckbox, addressType
            ),
        )
        val screenModifier = Modifier
        FormComponents.FormScaffold(
            bottomBar, canScrollForward, screenModifier, background, topBar, null, content, composer, 1573254, 32
        )
        // The restart below receives the modifier this pass settled on: plain Modifier after
        // composing, the caller's modifier after a skip.
        appliedModifier = screenModifier
    } else {
        // Skipping keeps the previous output; the group is still closed below.
        composer.skipToGroupEnd()
        appliedModifier = modifier
    }
    // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise the
    // restart lambda is stored so the runtime can rerun this function with the same arguments and
    // the original changed bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restart = AddressFormScreenRestart(
            isEditMode, headline, addressType, onTopBarNavigationClicked, showCompanyFields, companyName,
            salutation, vatId, firstName, lastName, street, houseNumber, postalCode, city, country,
            billingCheckbox, showBillingCheckbox, isContinueEnabled, onContinue, progress, appliedModifier, changed
        )
        scope.updateScope(restart)
    }
}

/**
 * Emits one column layout node holding the form sections. The dirty bits computed here are sliced
 * and forwarded so each child section can skip on its own.
 */
fun AddressFormFields(
    showCompanyFields: Boolean,
    companyName: AnyFormInput,
    salutation: DropdownInput,
    vatId: AnyFormInput,
    firstName: AnyFormInput,
    lastName: AnyFormInput,
    street: AnyFormInput,
    houseNumber: AnyFormInput,
    postalCode: AnyFormInput,
    city: AnyFormInput,
    country: AnyFormInput,
    billingCheckbox: AnyFormInput,
    showBillingCheckbox: Boolean,
    type: AddressType,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1814425047)
    // Fourteen inputs need two words: showCompanyFields through city fill slots 0 to 9 of dirty,
    // and the rest fill slots 0 to 3 of dirty1.
    val dirty = changed or (if (composer.changed(showCompanyFields)) 4 else 2) or (if (composer.changed(companyName)) 32 else 16) or
        (if (composer.changed(salutation)) 256 else 128) or (if (composer.changed(vatId)) 2048 else 1024) or
        (if (composer.changed(firstName)) 16384 else 8192) or (if (composer.changed(lastName)) 131072 else 65536) or
        (if (composer.changed(street)) 1048576 else 524288) or (if (composer.changed(houseNumber)) 8388608 else 4194304) or
        (if (composer.changed(postalCode)) 67108864 else 33554432) or (if (composer.changed(city)) 536870912 else 268435456)
    val dirty1 = (if (composer.changed(country)) 4 else 2) or (if (!composer.changed(billingCheckbox)) 16 else 32) or
        (if (composer.changed(showBillingCheckbox)) 256 else 128) or (if (!composer.changed(type.ordinal)) 1024 else 2048)
    // dirty1 only uses four slots, so its mask shrinks to 0x493 and the all-unchanged pattern to
    // 1170.
    if (composer.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty1 and 0x493) != 1170, dirty and 1)) {
        // 16 dp serves both as the column padding and as every spacer height below.
        val spacing = 16f
        val base = Modifier
        val paddedModifier = base.padding(spacing.dp)
        // Column measuring with top arrangement and start alignment, obtained through the
        // (Composer, Int) call form like the other composable lambdas here.
        val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
        // These three values are captured before the node is opened and written into it right
        // after.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // A new node is created only while inserting; on recomposition the existing node at this
        // position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater.set writes a value only when inserting or when it differs from the value the
        // node already holds.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is checked against the remembered slot by hand and applied only on insert
        // or when it changed.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // Company name and VAT id, followed by a spacer, appear only when showCompanyFields is
        // true. Both branches open a replace group, so the slot table stays aligned when the flag
        // flips.
        if (showCompanyFields) {
            composer.startReplaceGroup(-534824773)
            // companyName's slot (bits 4 to 6) shifts down to slot 0 and vatId's (bits 10 to 12)
            // to slot 1. Example: if vatId changed, 2048 shr 6 gives 32, which is CompanyFields'
            // slot 1 changed bit.
            CompanySection.CompanyFields(companyName, vatId, composer, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x70))
            val spacer: @Composable () -> Unit = { Spacer(base.height(spacing.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.startReplaceGroup(-541216415)
        }
        composer.endReplaceGroup()
        val shifted = dirty shr 9
        // salutation (bits 7 to 9) moves to slot 0. firstName (bits 13 to 15) and lastName (bits
        // 16 to 18) shift by 9 into slots 1 and 2.
        FormComponents.PersonFields(
            salutation, firstName, lastName, null, composer,
            ((dirty shr 6) and 0xe) or (shifted and 0x70) or (shifted and 0x380)
        )
        val spacer: @Composable () -> Unit = { Spacer(base.height(spacing.dp)) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit)(composer, 0)
        // Shifting dirty right by 18 moves street, houseNumber, postalCode and city into slots 0
        // to 3 (mask 0x1ffe). country sits in dirty1 slot 0 and is shifted left by 12 into slot 4.
        FormComponents.ContactFields(
            street, houseNumber, postalCode, city, country, null, composer,
            ((dirty shr 18) and 0x1ffe) or ((dirty1 shl 12) and 0xe000)
        )
        // All three conditions are required. Example: a BILLING address with showBillingCheckbox
        // true but no company fields shows no checkbox.
        if (showCompanyFields && showBillingCheckbox && type == AddressType.BILLING) {
            composer.startReplaceGroup(-534074852)
            // billingCheckbox's bits already sit in dirty1 slot 1, which matches CheckboxRow's
            // state slot, so they pass through as is.
            CheckboxRow(billingCheckbox, composer, (dirty1 and 0x70) or 6)
        } else {
            composer.startReplaceGroup(-541216415)
        }
        composer.endReplaceGroup()
        val bottomSpacer: @Composable () -> Unit = { Spacer(base.height(spacing.dp)) }
        @Suppress("UNCHECKED_CAST")
        (bottomSpacer as (Composer, Int) -> Unit)(composer, 0)
        // Closes the layout node; every child above was emitted inside the column.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restart2 = AddressFormFieldsRestart(
            showCompanyFields, companyName, salutation, vatId, firstName, lastName, street, houseNumber,
            postalCode, city, country, billingCheckbox, showBillingCheckbox, type, changed
        )
        scope.updateScope(restart2)
    }
}

/**
 * Checkbox bound to a form input, followed by a hint text.
 */
fun CheckboxRow(state: AnyFormInput, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1927632658)
    // state occupies slot 1: 32 means changed, 16 means unchanged.
    val dirty = (if (composer.changed(state)) 32 else 16) or changed
    // Runs unless state is unchanged and the force bit is clear. 0x11 keeps bits 0 and 4, and 16
    // means only the unchanged bit is set.
    if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
        val base = Modifier
        // A 32 dp gap separates the checkbox from the section above.
        val spacer: @Composable () -> Unit = { Spacer(base.height(32.dp)) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit)(composer, 0)
        val label = h4.g_2.b(2131952050, composer)
        // The input's value getter must return a Boolean, otherwise this cast throws
        // ClassCastException.
        val checked = state.value.invoke() as Boolean
        val onCheckedChange = state.onValueChange as (Any?) -> Unit
        // The checkbox gets 8 dp on start, end and bottom; the hint gets 8 dp horizontally only.
        val padding = 8f
        ComposeComponents.CheckboxRow(
            label, checked, onCheckedChange,
            base.padding(start = padding.dp, end = padding.dp, bottom = padding.dp), false, null,
            composer, 0
        )
        val hint = h4.g_2.b(2131952049, composer)
        // Caption style and secondary text color come from the theme; the color's value is passed
        // as a Long.
        val hintStyle = (composer.consume(ThemeUtils.LocalTypography) as AppTypography).caption()
        val hintColor = (composer.consume(ThemeUtils.LocalColors) as AppColors).textSecondary.value.toLong()
        TextComponents.StyledText(
            hint, base.padding(horizontal = padding.dp), hintColor, 0, 0, 0, null,
            hintStyle, null, composer, 48, 376
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CheckboxRowRestart(state, changed, 0))
    }
}
