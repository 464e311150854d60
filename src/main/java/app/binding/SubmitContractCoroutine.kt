/*
 * A suspend callback that submits a new contract and acts on the outcome. It sets loading, then
 * calls createContract with the collected provider, personal, payment, address and consent data,
 * and keeps either the response or the thrown error. On a response it drops the current account's
 * cached bearer token, schedules a profile sync, marks creation as successful and opens the
 * redirect URL. On an error it passes the failure to handleError, together with a lambda that pops
 * the back stack. loading is set back to false after these steps.
 */
package app.binding

import androidx.navigation.NavController
import app.browser.CustomTabLauncher
import app.charging4.CreateContractResponse
import app.charging4.CreditCardSettings
import createcontract.addcontract.nav.AddContractViewModel
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.ShippingAddressInfo
import app.onboarding.screens.ContractCreationViewModel
import app.onboarding.screens.TermsStateHolder
import app.payment2.handleError
import androidx.compose.runtime.MutableState
import app.ui.ErrorState
import de.syletec.ladeapp.model.CustomerType
import java.util.concurrent.CancellationException

class SubmitContractCoroutine(
    private val loading: MutableState<Boolean>,
    private val repository: ContractCreationViewModel,
    private val request: ProviderData,
    private val email: String,
    private val formEntry: PersonalData,
    private val status: PaymentData,
    private val mode: Int,
    private val options: BillingAddressInfo,
    private val terms: ShippingAddressInfo?,
    private val customerType: CustomerType,
    private val settings: CreditCardSettings?,
    private val repositoryState: TermsStateHolder,
    private val checkout: AddContractViewModel,
    private val tokenHandler: CustomTabLauncher,
    private val errorSink: ErrorState,
    private val navigator: NavController
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        this.loading.value = true // To show progress
        var response: CreateContractResponse? = null
        var failure: Throwable? = null

        try {
            // The terms-consent value is cast to Boolean inside this try, so a non-Boolean value
            // ends up in failure as a ClassCastException.
            response = repository.createContract(
                request.id,
                email,
                formEntry,
                status,
                mode,
                options,
                terms,
                customerType,
                settings,
                false,
                repositoryState.termsConsentState.value as Boolean
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown instead of being stored as a failure, so it reaches the
            // caller and the steps below, including clearing loading, are skipped.
            throw e
        } catch (e: Throwable) {
            failure = e
        }

        if (response != null) {
            val sessionManager = checkout.session
            val accountStore = sessionManager.accountStore
            val currentAccount = sessionManager.currentAccount
            // peekAuthToken returns the cached bearer token without a network call.
            // invalidateAuthToken removes that token from the AccountManager cache, so the next
            // token request has to obtain a new one.
            accountStore.accountManager.invalidateAuthToken(
                currentAccount.type,
                accountStore.accountManager.peekAuthToken(currentAccount, "bearer")
            )
            checkout.userRepo.scheduleProfileSync()
            repository.contractCreationRequestSuccessful = true
            // The redirect URL is opened only after the token, profile sync and success flag have
            // been updated.
            tokenHandler.openUrl(response.redirectUrl)
        }
        if (failure != null) {
            handleError(failure, errorSink) { navigator.popBackStack() }
        }
        this.loading.value = false // Hide progress

        return Unit // Return Unit to signify completion
    }
}
