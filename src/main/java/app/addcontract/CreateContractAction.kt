/*
 * Runs the contract submission from the UI. It sets the submitting flag and reads the profile,
 * customer id and billing address from UI state. It then calls the view model's
 * startContractCreation. On a response it records success and opens the returned redirect URL; on
 * a failure it passes the exception to the payment error handler with an action that pops the back
 * stack.
 */
package app.addcontract

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.browser.CustomTabLauncher
import app.charging4.CreditCardSettings
import app.charging4.Customer
import app.charging4.Profile
import app.createcontract.registration.PaymentData
import app.createcontract.registration.ProviderData
import app.payment2.handleError
import app.ui.ErrorState
import work.result.ScreenState
import java.util.concurrent.CancellationException

class CreateContractAction(
    private val customer: Customer?,
    private val submitting: MutableState<Boolean>,
    private val profileState: MutableState<ScreenState<Profile>>,
    private val billingAddressState: State<String?>,
    private val offer: ProviderData,
    private val repo: AddContractViewModel,
    private val paymentMethodId: String,
    private val summary: PaymentData,
    private val term: Int,
    private val offerDetails: CreditCardSettings,
    private val taxIdState: State<String?>,
    private val redirector: CustomTabLauncher,
    private val errorReporter: ErrorState,
    private val scope: NavController,
) {
    suspend operator fun invoke() {
        submitting.value = true;

        // These three values are preconditions. A missing one throws out of invoke before any
        // request is made and before submitting is reset.
        val profile = profileState.value.getValue()
            ?: throw IllegalStateException("profile data must exist by now")

        val customerId = customer?.customerId
            ?: throw (IllegalStateException("customer must exist by now"))

        val billingAddress = billingAddressState.value
            ?: throw (IllegalStateException("billing address must exist by now"))

        // Collects failures like runCatching, but lets cancellation propagate
        val contractCreateResult = try {
            Result.success(
                repo.startContractCreation(
                    offer.id,
                    profile.firstName,
                    profile.lastName,
                    paymentMethodId,
                    summary,
                    term,
                    billingAddress,
                    taxIdState.value,
                    offerDetails,
                    customerId,
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, because kotlinx coroutines use this
            // same exception class. It also skips the reset of submitting.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // A non-null response counts as success, and the flag is set on the view model before the
        // redirect URL is opened.
        when (contractCreateResult.getOrNull()) {
            null -> Unit
            else -> {
                repo.contractCreationRequestSuccessful = true
                redirector.openUrl(contractCreateResult.getOrNull()!!.redirectUrl)
            }
        }

        contractCreateResult.exceptionOrNull()?.let { exception ->
            handleError(exception, errorReporter) { scope.popBackStack() }
        }

        // This line is reached after both a success and a handled failure, and it clears the
        // submitting flag.
        submitting.value = false;
    }
}
