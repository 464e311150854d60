package app.payment.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.charging.nav.PaymentMethodResult
import app.charging4.PaymentMethod
import app.currency.ComposeRequestState
import app.ui.components.bridge
import kotlinx.collections.immutable.ImmutableList
import payment.PaymentInfo

/**
 * Entries of the payment method screen (PaymentScreen.kt) for compiled callers: the arguments in
 * their order, then composer and changed flags.
 */
object PaymentScreenKt {

    /** The payment method screen of a station's ad-hoc charge (RecurringPaymentRoute). */
    @JvmStatic
    fun PaymentScreen(navController: NavController, viewModel: PaymentViewModel, composer: Composer, changed: Int) =
        bridge(composer) { RecurringPaymentRoute(navController, viewModel) }

    /** The text of a stored payment method (PaymentInfoText). */
    @JvmStatic
    fun PaymentInfoSection(paymentInfo: PaymentInfo, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { PaymentInfoText(paymentInfo, modifier ?: Modifier) }

    @JvmStatic
    fun PaymentSettingsContent(
        paymentInfo: PaymentInfo?,
        currencyAmount: ComposeRequestState?,
        isEnabled: Boolean,
        onClick: () -> Unit,
        selectedPaymentMethod: PaymentMethodResult?,
        onSelect: (PaymentMethodResult) -> Unit,
        allowedPaymentMethods: ImmutableList<PaymentMethod>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = bridge(composer) {
        app.payment.screen.PaymentSettingsContent(
            paymentInfo, currencyAmount, isEnabled, onClick, selectedPaymentMethod, onSelect, allowedPaymentMethods, modifier,
        )
    }
}
