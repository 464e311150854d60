package app.typechooser

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.CheckoutScreens
import app.ui.components.FormInput
import app.ui.components.bridge
import de.syletec.ladeapp.model.CustomerType

/** [CheckoutScreens.renderTypeChooser] (the customer type of [input]) as compiled code calls it. */
fun renderTypeChooser(input: FormInput<*>, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
    @Suppress("UNCHECKED_CAST")
    CheckoutScreens.renderTypeChooser(input as FormInput<CustomerType>, modifier ?: Modifier)
}
