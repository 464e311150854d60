package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.Provider
import app.ui.components.bridge
import app.ui.components.isDefault

/** Compiled-form entries of PaymentMethodItems.kt for the Java restart lambdas. */
object PaymentMethodItems {

    /** [PaymentMethodRow]; default bit 4 leaves out the modifier. */
    @JvmStatic
    fun PaymentMethodRow(
        isSelected: Boolean, isExpanded: Boolean, provider: Provider, onClick: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        PaymentMethodRow(isSelected, isExpanded, provider, onClick, if (default.isDefault(4)) Modifier else modifier ?: Modifier)
    }
}
