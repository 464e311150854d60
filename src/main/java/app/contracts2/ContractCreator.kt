/*
 * Builds contract-creation requests for the contract API and keeps a cached, reloadable list of
 * the user's contracts. switchCached produces the list from a flow that calls getContracts once
 * for each profile emission, and contractsState exposes it. Both create methods build the same
 * payment block from ContractPaymentData and the holder's names. They differ in whether the
 * customer and addresses go as ids or as full objects. Each reduces the API answer to a
 * CreateContractResponse that holds only the redirect URL.
 */
package app.contracts2

import accountdata.ProfileRepository
import app.api3.ContractApi
import app.charging.provider.UserRepository
import app.charging4.ContractPaymentData
import app.charging4.CreateContractAddress
import app.charging4.CreateContractResponse
import app.charging4.CreateCustomer
import app.flow3.switchCached
import app.contracts2.toDto
import app.contracts2.toPaymentType
import de.syletec.ladeapp.apimodel.model.ContractPaymentDataDto
import de.syletec.ladeapp.apimodel.model.CreateContractNewCustomerRequestDto
import de.syletec.ladeapp.apimodel.model.CreateContractRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.SepaSettingsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * The UserRepository passed in must also be a ProfileRepository, because the contracts flow casts
 * it to read profileFlow; any other implementation makes the cast throw ClassCastException.
 */
class ContractCreator(
    scope: CoroutineScope,
    private val api: ContractApi,
    private val userRepo: UserRepository
) {

    // reloaded whenever the user's profile changes
    private val contracts =
        switchCached(
            scope = scope,
            key = "contracts",
            constructor = {
                (userRepo as ProfileRepository)
                    .profileFlow
                    .map {
                        // The profile value itself is ignored: each emission only triggers a new
                        // fetch, always with an empty list as argument.
                        api.getContracts(emptyList())
                    }
            }
        )

    /**
     * Exposes the state of the same switchCached holder that reload() acts on.
     */
    val contractsState =
        contracts
            .stateFlow

    /** Loads the contracts anew. */
    fun reload() = contracts.reload()

    /**
     * For an existing customer: the customer goes as a separate customerId argument next to the
     * request, and both addresses are referenced by id only.
     */
    suspend fun createContract(
        providerId: String,
        firstName: String,
        lastName: String,
        pelraDorId: String,
        customerId: String,
        countOfOrderedCards: Int,
        paymentData: ContractPaymentData,
        billingAddressId: String,
        shippingAddressId: String?
    ) = api.createCustomerContract(
        customerId = customerId,
        request = CreateContractRequestDto(
            providerId = providerId,
            pelraDorId = pelraDorId,
            payment = ContractPaymentDataDto(
                paymentMethod = paymentData.paymentMethod.toPaymentType(),
                redirectUrls = PaymentRedirectUrlsDto(
                    successUrl = paymentData.successUrl,
                    cancelUrl = paymentData.cancelUrl,
                    errorUrl = paymentData.errorUrl
                ),
                creditCardSettings = paymentData.creditCardSettings?.toDto(),
                sepaSettings = paymentData.iban?.let {
                    // A SEPA block is sent only when paymentData carries an IBAN, and firstName
                    // and lastName are used nowhere else in the request. For example, iban null
                    // gives sepaSettings null, and iban set gives a holder named from the two name
                    // parameters.
                    SepaSettingsDto(
                        holderFirstName = firstName,
                        holderLastname = lastName,
                        iban = it
                    )
                }
            ),
            countOfOrderedCards = countOfOrderedCards,
            billingAddressId = billingAddressId,
            // Without a shipping address of its own the cards go to the billing address.
            shippingAddressId = shippingAddressId ?: billingAddressId
        )
    ).let {
        // Only redirectUrl is kept from the API answer, so callers see nothing else the server
        // returned.
        CreateContractResponse(
            redirectUrl = it.redirectUrl
        )
    }

    /**
     * For a new customer: the customer and addresses travel as full objects converted with toDto.
     * Unlike createContract, a missing shippingAddress is sent as null instead of falling back to
     * the billing address.
     */
    suspend fun createContractForNewCustomer(
        providerId: String,
        firstName: String,
        lastName: String,
        pelraDorId: String,
        customer: CreateCustomer,
        countOfOrderedCards: Int,
        paymentData: ContractPaymentData,
        billingAddress: CreateContractAddress,
        shippingAddress: CreateContractAddress?
    ) = api.createNewCustomerContract(
        request = CreateContractNewCustomerRequestDto(
            providerId = providerId,
            pelraDorId = pelraDorId,
            payment = ContractPaymentDataDto(
                paymentMethod = paymentData.paymentMethod.toPaymentType(),
                redirectUrls = PaymentRedirectUrlsDto(
                    successUrl = paymentData.successUrl,
                    cancelUrl = paymentData.cancelUrl,
                    errorUrl = paymentData.errorUrl,
                ),
                creditCardSettings = paymentData.creditCardSettings?.toDto(),
                sepaSettings = paymentData.iban?.let {
                    // Same SEPA rule as createContract: the block is present only with an IBAN,
                    // and the holder is named from firstName and lastName.
                    SepaSettingsDto(
                        holderFirstName = firstName,
                        holderLastname = lastName,
                        iban = it
                    )
                },
            ),
            customer = customer.toDto(),
            billingAddress = billingAddress.toDto(),
            shippingAddress = shippingAddress?.toDto(),
            countOfOrderedCards = countOfOrderedCards
        )
    ).let {
        // The answer is reduced to its redirect URL exactly as in createContract.
        CreateContractResponse(
            redirectUrl = it.redirectUrl
        )
    }
}
