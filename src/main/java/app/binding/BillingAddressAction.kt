/*
 * A no-argument callback that moves the add-contract flow to the billing address step. It then
 * copies the personal data kept in the flow's saved state into the customer form, passing contact
 * info, company info and customer type together to applyCustomerData.
 */
package app.binding

import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.AddContractStep as AddressType2
import app.createcontract.registration.PersonalData
import app.customerform.CustomerFormViewModel
import de.syletec.ladeapp.model.CustomerType

class BillingAddressAction(
    private val checkout: AddContractViewModel,
    private val contractSaver: CustomerFormViewModel
) : () -> Unit {

    override fun invoke() {
        val addressType = AddressType2.BILLING_ADDRESS
        checkout.selectItem(addressType)

        val handle = checkout.savedStateHandle

        val rawPersonal = handle.get<Any>("add_contract_personal_data")
        // The step is selected before this check, so when no personal data is stored the step
        // still changes but the form is left untouched; a stored value of another type throws
        // ClassCastException.
        val personal = rawPersonal as PersonalData? ?: return

        val contactInfo = personal.contactInfo
        val companyInfo = personal.companyInfo

        val rawType = handle.get<Any>("customer_type")
        // A missing customer type stays null and is passed on as null.
        val customerType = rawType as CustomerType?

        contractSaver.applyCustomerData(contactInfo, companyInfo, customerType)
    }
}
