/*
 * Click handler that stores the chosen payment method and the typed IBAN in the registration view
 * model, then navigates. The IBAN text has all whitespace removed and is uppercased with the root
 * locale. Mode 0 keeps the IBAN for every method and goes back up. Any other mode keeps it only
 * for SEPA, wrapping it in Iban, and opens the summary for the source's contract id.
 */
package payment2

import app.charging4.Iban
import app.charging4.PaymentMethod
import app.createcontract.registration.NavRouteSummary
import app.createcontract.registration.PaymentData
import app.createcontract.registration.RegistrationViewModel
import app.invoice.compose.PelraDorViewModel
import androidx.navigation.NavController
import java.util.Locale

class PaymentSubmitAction(
    private val source: PelraDorViewModel,
    private val sink: RegistrationViewModel,
    private val onDone: NavController,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Throws if no method is selected. For example, " de12 3456 " is stored as
                // "DE123456".
                sink.setPaymentMethod(
                    PaymentData(
                        source.selectedPaymentMethod!!,
                        source.ibanState2.value.text.replace("\\s".toRegex(), "").uppercase(locale = Locale.ROOT)
                    )
                )
                onDone.navigateUp()
            }
            else -> {
                sink.setPaymentMethod(
                    PaymentData(
                        source.selectedPaymentMethod!!,
                        // The IBAN is only kept for SEPA payments
                        Iban(
                            source.ibanState2.value.text.replace("\\s".toRegex(), "").uppercase(locale = Locale.ROOT)
                        ).takeIf { source.selectedPaymentMethod == PaymentMethod.SEPA }?.value
                    )
                )
                onDone.navigate(NavRouteSummary(source.contractId))
            }
        }
    }
}
