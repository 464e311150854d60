/*
 * A suspend function of a coroutine scope that moves registration to the billing-address step,
 * then fills the customer form from personal data held in the saved state.
 */
package app.compose2

import kotlinx.coroutines.CoroutineScope
import app.createcontract.registration.PersonalData
import app.createcontract.registration.RegistrationViewModel
import app.createcontract.registration.RegistrationStep
import app.customerform.CustomerFormViewModel
import de.syletec.ladeapp.model.CustomerType

class PersonalDataSaveLambda(
    private val vm: RegistrationViewModel,
    private val customerFormViewModel: CustomerFormViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.goToStep(RegistrationStep.BILLING_ADDRESS)

        (vm.savedStateHandle.get<PersonalData>("personal_data"))?.apply {
            // Runs only when the saved state holds PersonalData under "personal_data"; the
            // customer type is read separately and may be null.
            customerFormViewModel.applyCustomerData(
                contact = contactInfo,
                companyInfo = companyInfo,
                customerType = vm.savedStateHandle.get<CustomerType>("customer_type")
            )
        }
    }
}
