package app.payment2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.onboarding.screens.AddressUi
import app.onboarding.screens.ContractCreationScreen
import app.ui.components.FormInput
import app.ui.components.bridge

/** Static entries of the payment screens' compiled pieces, for Java callers. */
object PaymentScreens {
    /** [header] over the person and address of [address] (ContractCreationScreen.addressSection). */
    @JvmStatic
    fun addressSection(header: String, address: AddressUi?, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        ContractCreationScreen.addressSection(header, address, enabled, modifier, composer, changed)

    /** The first and last name fields ([NameFields]), as DispatchingComposable kind 6 restarts them. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FormFields(firstNameInput: FormInput<*>, lastNameInput: FormInput<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        bridge(composer) { NameFields(firstNameInput as FormInput<String>, lastNameInput as FormInput<String>) }
}

/** Static entries of the payment form's compiled pieces, for Java callers. */
object PaymentFormScreens {
    /**
     * The card order count section ([CountSection]: quantity field, [count], the shipping
     * checkbox unless [hideCheckbox]), as ComposeParamsLambda restarts it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaymentFormFields(
        quantityInput: FormInput<*>, count: Int, hideCheckbox: Boolean, checkboxInput: FormInput<*>, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = bridge(composer) {
        CountSection(quantityInput as FormInput<String>, count, hideCheckbox, checkboxInput as FormInput<Boolean>, modifier ?: Modifier)
    }
}
