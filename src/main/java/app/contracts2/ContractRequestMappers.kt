/*
 * Converts the app-side parts of a contract request into the API's DTOs: payment method, credit
 * card, customer and address. CreateContractAddress.toDto builds its nested address through
 * Address.toDto and maps the salutation and the optional company along the way.
 */
package app.contracts2

import app.api.enums.CustomerType2
import app.api.enums.PaymentMethod as ApiPaymentMethod
import app.charging4.Address
import app.charging4.CreateContractAddress
import app.charging4.CreateCustomer
import app.charging4.CreditCardSettings
import app.charging4.PaymentMethod
import app.mapper.SalutationMapper
import app.ui2.PaymentIcons
import app.ui2.toCountryCode
import de.syletec.ladeapp.apimodel.model.AddressDto
import de.syletec.ladeapp.apimodel.model.CompanyInfoDto
import de.syletec.ladeapp.apimodel.model.CreateContractAddressDto
import de.syletec.ladeapp.apimodel.model.CreateCustomerDto
import de.syletec.ladeapp.apimodel.model.CreditCardSettingsDto
import de.syletec.ladeapp.model.CustomerType

/* The parts of a contract request (ContractCreator) as the API takes them. */

/** The API value of the payment method. */
fun PaymentMethod.toPaymentType(): ApiPaymentMethod = PaymentIcons.toPaymentMethod(this)

fun CreditCardSettings.toDto(): CreditCardSettingsDto =
    CreditCardSettingsDto(pseudoCardPan = pseudoCardPan, maskedCardPan = maskedCardPan, validUntil = validUntil)

/**
 * The when must cover every CustomerType because it is used as an expression. A new CustomerType
 * value therefore won't compile until it is given a CustomerType2 counterpart.
 */
fun CreateCustomer.toDto(): CreateCustomerDto = CreateCustomerDto(
    type = when (type) {
        CustomerType.PRIVATE -> CustomerType2.PRIVATE
        CustomerType.COMMERCIAL -> CustomerType2.COMMERCIAL
    },
    marketingConsent = marketingConsent,
    companyName = companyName,
)

/**
 * A null company stays null in the DTO; otherwise its name and VAT id go into CompanyInfoDto.
 */
fun CreateContractAddress.toDto(): CreateContractAddressDto = CreateContractAddressDto(
    firstName = firstName,
    lastName = lastName,
    address = address.toDto(),
    salutation = SalutationMapper.toDto(salutation),
    company = company?.let { CompanyInfoDto(it.name, it.vatId) },
    electricityReseller = electricityReseller,
)

/**
 * The DTO takes its fields by position: street, house number, city, zip code, then the country
 * turned into its country code.
 */
fun Address.toDto(): AddressDto = AddressDto(streetName, houseNumber, city, zipCode, country.toCountryCode())
