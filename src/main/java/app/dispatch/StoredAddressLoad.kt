package app.dispatch

import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.RegistrationViewModel
import app.createcontract.registration.ShippingAddressInfo
import app.customerform.CustomerFormViewModel
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType

/**
 * An address edited from the summary takes the stored address, with the (first, second, third,
 * kind) captures of the compiled lambda it comes from: kind 15 the contract being added (its keys
 * start with "add_contract_"), kind 22 the registration. The shipping address is applied once per
 * form, the billing address through loadCustomer. The values are cast to their expected types; a
 * wrong one throws.
 */
class StoredAddressLoad(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val i: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val savedStateHandle = if (i == 15) (first as AddContractViewModel).savedStateHandle else (first as RegistrationViewModel).savedStateHandle
        val keyPrefix = if (i == 15) "add_contract_" else ""
        val addressType = second as AddressType
        val form = third as CustomerFormViewModel
        val customerType = savedStateHandle.get<CustomerType?>("customer_type")
        when (addressType) {
            AddressType.SHIPPING -> {
                val shippingAddress = savedStateHandle.get<ShippingAddressInfo?>(keyPrefix + "shipping_address")
                // Applied once per form, so a later start keeps what was typed.
                if (shippingAddress != null && !form.initialized) {
                    form.applyCustomerData(shippingAddress.contactInfo, shippingAddress.companyInfo, customerType)
                    form.populateAddress(shippingAddress.address)
                    form.initialized = true
                }
            }

            AddressType.BILLING -> {
                val billingAddress = savedStateHandle.get<BillingAddressInfo?>(keyPrefix + "billing_address")
                if (billingAddress != null) {
                    form.loadCustomer(billingAddress, customerType ?: CustomerType.PRIVATE)
                }
            }
        }
        return Unit
    }
}
