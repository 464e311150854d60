package app.onboarding.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.contracts2.ContractCreator
import app.charging4.ContractPaymentData
import app.charging4.CreateContractAddress
import app.charging4.CreateCustomer
import app.charging4.CreateUser
import app.charging4.CreditCardSettings
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.NavRouteSummary
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import app.deeplink.DeepLinkSchemeRewriter
import app.deeplink.DeepLinks
import app.holder2.NewUserContractCreator
import app.offers.OfferRepository
import app.offers.OfferRepositoryProvider
import app.ui2.ChargingRoutes
import app.ui2.SavedStateDelegates
import pelrador.PelraDorRepository
import de.syletec.ladeapp.model.CustomerType
import app.charging4.CreateContractResponse

/**
 * ViewModel for ContractCreationScreen.
 * Manages state and operations for the contract creation flow.
 */
class ContractCreationViewModel(
    savedStateHandle: SavedStateHandle,
    pelraDorDetailsRepoFactory: OfferRepositoryProvider,
    private val contractService: NewUserContractCreator,
    private val paymentServiceProvider: javax.inject.Provider<ContractCreator>,
    private val uriMapper: DeepLinkSchemeRewriter
) : ViewModel() {

    // Backend base URL
    private val baseUrl = "https://backend.example/"

    // Repositories and providers
    val offerDetailsRepo: OfferRepository = pelraDorDetailsRepoFactory.create(
        ChargingRoutes.createViewModelWithExtras(
            savedStateHandle,
            NavRouteSummary::class
        ).pelraDorId
    )

    /**
     * Throws ClassCastException during construction if the factory returns another
     * OfferRepository. ReloadSuspendLambda repeats the same cast.
     */
    val offerDetails = (offerDetailsRepo as PelraDorRepository).offers

    // State persistence
    var contractCreationRequestSuccessful by SavedStateDelegates.booleanSavedState(
        savedStateHandle,
        false
    )

    /**
     * Creates a contract with the provided user and address data.
     *
     * @param pelraDorId The ID of the selected contract offer
     * @param priceInfoId The ID of the selected tariff
     * @param personalData User's personal information
     * @param contractPaymentData User's payment method information
     * @param tariffPosition Index of the selected tariff in the list
     * @param billingAddressInfo Billing address information
     * @param shippingAddressInfo Optional shipping address information
     * @param customerType The type of customer (private/business)
     * @param selectedPaymentMethod Selected payment method details
     * @param isNewUser Whether this is a new user signup or existing user
     * @return Result of the contract creation operation
     */
    suspend fun createContract(
        pelraDorId: String,
        priceInfoId: String,
        personalData: PersonalData,
        contractPaymentData: PaymentData,
        tariffPosition: Int,
        billingAddressInfo: BillingAddressInfo,
        shippingAddressInfo: ShippingAddressInfo?,
        customerType: CustomerType,
        selectedPaymentMethod: CreditCardSettings?,
        isNewUser: Boolean,
        customerNewsletter: Boolean,
    ): CreateContractResponse {
        // Convert address info to API models
        val billingAddress = CreateContractAddress(
            salutation = billingAddressInfo.contactInfo.salutation,
            firstName = billingAddressInfo.contactInfo.firstName,
            lastName = billingAddressInfo.contactInfo.lastName,
            streetAddress = billingAddressInfo.address,
            companyInfo = billingAddressInfo.companyInfo,
            isReseller = billingAddressInfo.isReseller
        )

        // A null shipping info gives a null shipping address. A given one is always sent with
        // isReseller = false, while billing copies its own flag.
        val shippingAddress = shippingAddressInfo?.let {
            CreateContractAddress(
                salutation = it.contactInfo.salutation,
                firstName = it.contactInfo.firstName,
                lastName = it.contactInfo.lastName,
                streetAddress = it.address,
                companyInfo = it.companyInfo,
                isReseller = false
            )
        }

        // A function reference, called three times below. Success uses "success"; cancel and error
        // both use "paymenterror". Every URL goes through uriMapper.withScheme before toString.
        val redirectUrlBuilder = if (isNewUser) {
            DeepLinks::toCreateContractNewUser
        } else {
            DeepLinks::toCreateContractExistingUser
        }

        // Prepare payment data
        val contractPayment = ContractPaymentData(
            method = contractPaymentData.paymentMethod,
            creditCard = selectedPaymentMethod,
            iban = contractPaymentData.iban,
            redirectSuccess = uriMapper.withScheme(redirectUrlBuilder("success")).toString(),
            redirectCancel = uriMapper.withScheme(redirectUrlBuilder("paymenterror")).toString(),
            redirectError = uriMapper.withScheme(redirectUrlBuilder("paymenterror")).toString()
        )


        // Prepare customer data
        val customer = CreateCustomer(
            customerType = customerType,
            companyName = personalData.companyInfo?.name,
            marketingConsent = customerNewsletter
        )


        // Choose API call based on new/existing user
        return if (isNewUser) {
            // Only new users send email and salutation. The existing-user call gets just first and
            // last name besides the shared data.
            val user = CreateUser(
                email = personalData.email,
                customer = customer,
                firstName = personalData.contactInfo.firstName,
                lastName = personalData.contactInfo.lastName,
                salutation = personalData.contactInfo.salutation
            )

            // Both branches share the customer, payment and address objects; companyName is null
            // when personalData has no companyInfo. The result is returned as Any.
            contractService.createContract(
                pelraDorId,
                priceInfoId,
                user = user,
                tariffPosition,
                contractPayment,
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
            )
        } else {
            // The creator is taken from paymentServiceProvider on each call, not held from
            // construction.
            paymentServiceProvider.get().createContractForNewCustomer(
                pelraDorId,
                firstName = personalData.contactInfo.firstName,
                lastName = personalData.contactInfo.lastName,
                priceInfoId,
                customer = customer,
                tariffPosition,
                contractPayment,
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
            )
        }
    }
}
