/*
 * Backs the add-contract screen. On creation it reads the navigation route from the saved state
 * and builds an offer repository for the route's pelraDorId. It then pairs the user flow with that
 * repository's offers into a StateFlow of summary UI state. startContractCreation builds the
 * confirmation deep links, rewrites their scheme, and hands them with the form data to the
 * contract creator, returning its response. The success flag is delegated to the saved state
 * handle, so callers can read it after the request completes.
 */
package app.addcontract

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.charging4.ContractPaymentData
import app.charging4.CreateContractResponse
import app.charging4.CreditCardSettings
import app.contracts2.ContractCreator
import app.createcontract.registration.NavRouteSummary
import app.createcontract.registration.PaymentData
import app.deeplink.DeepLinkSchemeRewriter
import app.deeplink.DeepLinks
import pelrador.PelraDorRepository
import app.offers.OfferRepositoryProvider as OfferRepositoryFactory
import app.ui2.saved
import androidx.navigation.toRoute
import app.charging4.PelraDor
import app.ui3.zipFlows
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds
import work.result.ScreenState

@HiltViewModel
class AddContractViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    pelraDorDetailsRepoFactory: OfferRepositoryFactory,
    private val createContractRepo: ContractCreator,
    val userRepo: UserRepository,
    private val deepLinkRewriter: DeepLinkSchemeRewriter,
) : ViewModel() {

    private val baseUrl = "https://backend.example/"
    val pelraDorDetailsRepo: PelraDorRepository

    val billingAddress: StateFlow<*>

    val contractCreationRequest: StateFlow<ScreenState<AddContractSummaryUI>?>

    /**
     * CreateContractAction sets this to true after a non-null response; it defaults to false.
     */
    var contractCreationRequestSuccessful: Boolean by savedStateHandle.saved(false)

    init {
        // The route's pelraDorId decides which offer repository is created, so navigation
        // must supply it.
        val addContractRoute = savedStateHandle.toRoute<NavRouteSummary>()
        val userFlow = userRepo.userFlow

        // The factory result is cast, so a repository of any other type fails here with a
        // ClassCastException while the view model is being constructed.
        pelraDorDetailsRepo =
            pelraDorDetailsRepoFactory.create(addContractRoute.pelraDorId) as PelraDorRepository

        billingAddress = userRepo.billingAddressFlow

        // The flow starts as null until the first paired value arrives, so collectors must treat
        // null as not yet loaded. Sharing stops five seconds after the last subscriber leaves, so
        // a short gap, such as a configuration change, keeps the upstream running.
        contractCreationRequest = transformFlow(
            zipFlows(
                userFlow,
                pelraDorDetailsRepo.offers
            )
        ) { (user, pelraDor) ->
            AddContractSummaryUI(user, pelraDor as PelraDor)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            null
        )
    }

    /**
     * This suspends until the contract creator returns, and any exception it throws reaches the
     * caller. CreateContractAction wraps the call and turns such failures into a Result.
     */
    suspend fun startContractCreation(
        providerData: String,
        firstName: String,
        lastName: String,
        paymentMethodId: String,
        paymentData: PaymentData,
        term: Int,
        billingAddress: String,
        taxId: String?,
        offerDetails: CreditCardSettings?,
        customerId: String,
    ): CreateContractResponse {
        // Each return URL is a confirmation deep link with a status segment, passed through the
        // scheme rewriter and converted to a string before it goes into the payment data.
        val urlReturnSuccess = deepLinkRewriter
            .rewriteDeepLink(DeepLinks.buildAddContractConfirmationUri("paymenterror"))
            .toString()
        val urlForward = deepLinkRewriter
            .rewriteDeepLink(DeepLinks.buildAddContractConfirmationUri("success"))
            .toString()
        val urlCancel = deepLinkRewriter
            .rewriteDeepLink(DeepLinks.buildAddContractConfirmationUri("paymenterror"))
            .toString()

        // When taxId is null, the billing address string is passed in its place as the last
        // argument.
        return createContractRepo
            .createContract(
                providerData,
                firstName,
                lastName,
                paymentMethodId,
                customerId,
                term,
                ContractPaymentData(
                    paymentData.paymentMethod,
                    offerDetails,
                    paymentData.iban,
                    urlForward,
                    urlCancel,
                    urlReturnSuccess,
                ),
                billingAddress,
                taxId ?: billingAddress,
            )
    }
}
