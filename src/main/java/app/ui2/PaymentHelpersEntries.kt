package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.PaymentMethod
import app.ui.components.bridge
import app.ui.components.isDefault

/** Compiled-form entries of PaymentHelpers.kt for the Java restart lambdas. */
object PaymentHelpers {

    /** The icon of [paymentMethod] ([PaymentMethod.PaymentIcon]); default bit 1 leaves out the modifier. */
    @JvmStatic
    fun PaymentIcon(paymentMethod: PaymentMethod, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        bridge(composer) { paymentMethod.PaymentIcon(if (default.isDefault(1)) Modifier else modifier ?: Modifier) }

    /** The icon vector of [paymentMethod]. */
    @JvmStatic
    fun getPaymentIcon(paymentMethod: PaymentMethod): ImageVector = paymentMethod.getPaymentIcon()
}
