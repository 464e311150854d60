/*
 * Runs one contract-creation request for a provider and reacts to its outcome. On success it marks
 * the request successful on the view model and opens the returned redirect URL through the custom
 * tab launcher. On failure it passes the error and a navigation target to the shared error
 * handler. The loading flag is set before the request and cleared at the end of invoke().
 */
package app.account

import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import app.navigation.routes.NavGraphRegistrar
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ProviderData as Descriptor
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import app.charging4.CreditCardSettings
import app.charging4.CreateContractResponse
import app.onboarding.screens.ContractCreationViewModel
import app.onboarding.screens.TermsStateHolder
import app.browser.CustomTabLauncher
import app.payment2.handleError
import androidx.navigation.NavController
import de.syletec.ladeapp.model.CustomerType
import java.util.concurrent.CancellationException

internal class ProfileSaveLambda(
    private val loading: MutableState<Boolean>,
    private val request: Descriptor,
    private val uiState: TermsStateHolder,
    private val repository: ContractCreationViewModel,
    private val code: String,
    private val filter: PersonalData,
    private val sort: PaymentData,
    private val limit: Int,
    private val options: BillingAddressInfo,
    private val paging: ShippingAddressInfo?,
    private val customerType: CustomerType,
    private val params: CreditCardSettings?,
    private val navigator: CustomTabLauncher,
    private val logger: ErrorState,
    private val scope: NavController
) {
    suspend operator fun invoke() {
        loading.value = true
        val currentStation: Result<CreateContractResponse>
        // Wrapping the call in a Result lets success and failure be handled one after the other
        // below, rather than inside the catch. The current terms consent value is read at call
        // time.
        currentStation = try {
            Result.success(
                repository.createContract(
                    request.id,
                    code,
                    filter,
                    sort,
                    limit,
                    options,
                    paging,
                    customerType,
                    params,
                    true,
                    uiState.termsConsentState.value
                )
            )
        } catch (inputName: Throwable) {
            // Cancellation is rethrown so that cancelling the coroutine stops it here, instead of
            // being reported through the error state like a failed request.
            if (inputName is CancellationException) {
                throw inputName
            }
            Result.failure(inputName)
        }
        if (currentStation.isSuccess) {
            val bookingResponse: CreateContractResponse = currentStation.getOrThrow()
            // The success flag is set on the view model before the browser is opened.
            repository.contractCreationRequestSuccessful = true
            navigator.openUrl(url = bookingResponse.redirectUrl)
        }
        currentStation.exceptionOrNull()?.let { exception: Throwable ->
            val setBatteryRemainingTime = NavGraphRegistrar(navController = scope, caseIndex = 10)
            handleError(
                e = exception,
                errorState = logger,
                navigate = setBatteryRemainingTime
            )
        }
        // Reset only after the success or failure branch has run.
        loading.value = false
    }
}
