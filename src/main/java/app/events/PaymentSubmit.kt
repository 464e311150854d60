/*
 * Builds a PaymentData from the selected method and the IBAN text, stores it through
 * savePaymentMethod, then navigates. The IBAN text has whitespace removed and is upper-cased.
 * Index 0 keeps the cleaned text for any method and pops the back stack. Every other index keeps
 * the IBAN only for SEPA and opens the summary screen that matches the customer type.
 */
package app.events

import androidx.navigation.NavController
import app.charging4.Iban
import app.charging4.PaymentMethod
import createcontract.addcontract.nav.AddContractSummaryRoute
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.NewCustomerSummaryRoute
import app.createcontract.registration.PaymentData
import app.invoice.compose.PelraDorViewModel
import java.util.Locale

class PaymentSubmit(
    private val viewModel: PelraDorViewModel,
    private val addContractViewModel: AddContractViewModel,
    private val navController: NavController,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                val model = viewModel
                // The !! throws when no method is selected, so this must only be invoked after a
                // selection.
                val method = model.selectedPaymentMethod!!
                val value = Regex("\\s")
                    .replace(model.ibanState2.value.text, "")
                    .uppercase(Locale.ROOT)
                val paymentData = PaymentData(
                        method,
                        value
                    )
                addContractViewModel.savePaymentMethod(paymentData)
                navController.popBackStack()
            }
            else -> {
                val model = viewModel
                val method = model.selectedPaymentMethod!!
                val value = Regex("\\s")
                    .replace(model.ibanState2.value.text, "")
                    .uppercase(Locale.ROOT)
                // The Iban is built even for non-SEPA methods, but its value is only used in the
                // SEPA case below.
                val iban = Iban(value)
                val paymentData = PaymentData(
                    method,
                    if (model.selectedPaymentMethod == PaymentMethod.SEPA) {
                        iban.value
                    } else null
                )
                addContractViewModel.savePaymentMethod(paymentData)
                // New customers get NewCustomerSummaryRoute and everyone else gets
                // AddContractSummaryRoute. The return stops the second navigate from also running.
                if (addContractViewModel.isNewCustomer) {
                    navController.navigate(NewCustomerSummaryRoute(model.contractId))
                    return
                }
                navController.navigate(AddContractSummaryRoute(model.contractId))
            }
        }
    }
}
