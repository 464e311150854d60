/*
 * Builds one CreateContractNewUserRequestDto from the sign-up data and sends it in a single API
 * call, then reduces the response to its redirect URL. The payment, user and address parts are
 * built in turn and then put together. Optional parts (SEPA settings, credit card settings,
 * shipping address) are sent as null when they are absent.
 */
package app.holder2

import app.api3.ContractApi
import app.charging4.ContractPaymentData
import app.charging4.CreateContractAddress
import app.charging4.CreateContractResponse
import app.charging4.CreateUser
import app.contracts2.toDto
import app.contracts2.toPaymentType
import app.mapper.SalutationMapper
import de.syletec.ladeapp.apimodel.model.ContractPaymentDataDto
import de.syletec.ladeapp.apimodel.model.CreateContractNewUserRequestDto
import de.syletec.ladeapp.apimodel.model.CreateUserDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.SepaSettingsDto

/**
 * Signs up a new user together with their first contract (taken out of a merged class, kind 22).
 * Existing customers go through [app.contracts2.ContractCreator] instead.
 */
class NewUserContractCreator(private val api: ContractApi) {

    /**
     * The request carries the user in full; shippingAddress may be null.
     */
    suspend fun createContract(
        providerId: String,
        pelraDorId: String,
        user: CreateUser,
        countOfOrderedCards: Int,
        paymentData: ContractPaymentData,
        billingAddress: CreateContractAddress,
        shippingAddress: CreateContractAddress?,
    ): CreateContractResponse {
        // SEPA data exists only when an IBAN is given, with the holder names taken from the user.
        val sepaSettings = paymentData.iban?.let {
            // The holder names come from the user being created, not from paymentData. With no
            // IBAN, sepaSettings stays null.
            SepaSettingsDto(
                holderFirstName = user.firstName,
                holderLastname = user.lastName,
                iban = it,
            )
        }
        // The payment method is mapped through toPaymentType. The credit card settings are
        // converted only when they are present and are otherwise sent as null.
        val payment = ContractPaymentDataDto(
            paymentMethod = paymentData.paymentMethod.toPaymentType(),
            redirectUrls = PaymentRedirectUrlsDto(
                successUrl = paymentData.successUrl,
                cancelUrl = paymentData.cancelUrl,
                errorUrl = paymentData.errorUrl,
            ),
            creditCardSettings = paymentData.creditCardSettings?.toDto(),
            sepaSettings = sepaSettings,
        )
        // The salutation goes through SalutationMapper and the customer through its toDto. The
        // email and names are copied as given.
        val userDto = CreateUserDto(
            email = user.email,
            firstName = user.firstName,
            lastName = user.lastName,
            customer = user.customer.toDto(),
            salutation = SalutationMapper.toDto(user.salutation),
        )
        // The billing address is always converted; the shipping address is converted only when it
        // is given.
        val response = api.createContract(
            CreateContractNewUserRequestDto(
                providerId = providerId,
                pelraDorId = pelraDorId,
                user = userDto,
                payment = payment,
                billingAddress = billingAddress.toDto(),
                countOfOrderedCards = countOfOrderedCards,
                shippingAddress = shippingAddress?.toDto(),
            )
        )
        // Only the redirect URL of the API response is passed on to the caller.
        return CreateContractResponse(redirectUrl = response.redirectUrl)
    }
}
