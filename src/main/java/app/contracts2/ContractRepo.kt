/*
 * Serves one contract, fixed by contractId, through two Refreshers that load its details and its
 * tariffs in a scope of their own; their state flows are exposed as details and tariffs. Each
 * change call (cancel, revoke, address update) first sends its request and then refreshes the
 * details. The tariffs are refreshed only by reloadData and fetchTariffs. Top-level extensions map
 * GetContractResponseDto to ContractDetails and translate the API enums into the app's enums.
 * destroy cancels the scope that both Refreshers were given.
 */
package app.contracts2

import app.api.enums.TerminationType
import app.api3.ContractApi
import app.charging4.CancellationType
import app.charging4.ContractDetails
import app.charging4.PossibleCancellation
import app.flow3.Refresher
import app.repos.Repo
import app.api.enums.PaymentMethod as ApiPaymentMethod
import app.charging4.PaymentMethod
import app.charging4.Provider
import app.charging4.UserAddress
import app.mapper.UserAddressMapper
import app.ui2.ProviderMapper
import mapping.toContractOffer as toPelraDor
import mapping.toContractTariffs
import de.syletec.ladeapp.apimodel.model.CancelContractRequestDto
import de.syletec.ladeapp.apimodel.model.ContractAddressesDto
import de.syletec.ladeapp.apimodel.model.GetContractResponseDto
import de.syletec.ladeapp.apimodel.model.UpdateContractRequestDto
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState
import de.syletec.ladeapp.apimodel.model.ProviderDto
import de.syletec.ladeapp.apimodel.model.UserAddressDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/**
 * Bound to a single contractId for its whole life, so another contract needs another instance.
 */
class ContractRepo
    (
    parentScope: CoroutineScope,
    private val api: ContractApi,
    private val contractId: String,
) : Repo {

    // own child job, so destroying this repo does not cancel the parent scope
    private val scope =
        parentScope + SupervisorJob(
            parentScope.coroutineContext[Job]
        )

    // Fetches the contract by id and converts it with toContractDetails below.
    private val detailsResource =
        Refresher(
            scope = scope,
            tag = "contractDetails",
            block = {
                api.getContract(
                    contractId
                ).toContractDetails()
            }
        )

    // Loads the tariffs for the same contractId and maps them with toContractTariffs.
    private val tariffsResource =
        Refresher(
            scope = scope,
            tag = "contractTariffs",
            block = {
                api.getContractTariffs(
                    contractId = contractId
                ).toContractTariffs()
            }
        )

    // Cancels the shared scope of both Refreshers. Under the SupervisorJob a failure in one child
    // would not cancel the other, but this call stops both at once.
    override fun destroy() =
        scope.cancel(
            "repo was destroyed"
        )

    // Renames the property getter on the JVM, because its default name getDetails would clash with
    // the overridden getDetails() function below.
    @get:JvmName("getDetailsState")
    val details =
        detailsResource
            .stateFlow
    val tariffs =
        tariffsResource
            .stateFlow

    // Returns the same flow as details, only retyped. Generic types are erased, so the cast cannot
    // be checked at run time, hence the suppression.
    @Suppress("UNCHECKED_CAST")
    override fun getDetails(): StateFlow<ScreenState<ContractDetails>> =
        details as StateFlow<ScreenState<ContractDetails>>

    // Each change answers with the changed contract; the details are loaded anew to show it.
    override suspend fun cancelContract(version: Int, type: TerminationType) {
        api.cancelContract(contractId, CancelContractRequestDto(version, type))
        // Runs only if cancelContract returned without throwing; an exception skips the refresh
        // and leaves the old details in place.
        detailsResource.refresh()
    }

    override suspend fun revokeContract() {
        api.revokeContract(contractId)
        detailsResource.refresh()
    }

    // Both address ids are required here, unlike contract creation, where shipping may fall back
    // to billing.
    override suspend fun updateContract(billingAddressId: String, shippingAddressId: String, version: Int) {
        api.updateContract(
            contractId,
            UpdateContractRequestDto(version, ContractAddressesDto(billingAddressId, shippingAddressId))
        )
        // As with cancel and revoke, the details are refreshed only after the update call has
        // succeeded.
        detailsResource.refresh()
    }

    override suspend fun reloadData() {
        // Refreshes the details first and the tariffs second, each through its own Refresher.
        detailsResource.refresh()
        tariffsResource.refresh()
    }

    /** Loads the contract's tariffs again. */
    fun fetchTariffs() = tariffsResource.refresh()

}

/**
 * The arguments are positional, so their order must follow the ContractDetails constructor;
 * swapping two arguments of the same type would still compile.
 */
fun GetContractResponseDto.toContractDetails(): ContractDetails =
    ContractDetails(
        contractId,
        status,
        startedDateTime,
        endDateTime,
        billingAddress.toUserAddress(),
        shippingAddress.toUserAddress(),
        paymentMethod.toPaymentMethod(),
        countOfAssignedCards,
        countOfOrderedCards,
        nextPossibleCancellations.map { cancellation ->
            PossibleCancellation(
                when (cancellation.contractCancellationType) {
                    // The when has no else branch, so as an expression it must cover every
                    // TerminationType; a new API value stops compilation here until it is mapped.
                    TerminationType.NOTICE_PERIOD -> CancellationType.NOTICE_PERIOD
                    TerminationType.EXTRAORDINARILY -> CancellationType.EXTRAORDINARILY
                },
                cancellation.contractEndDateTime
            )
        },
        isRevocable,
        paymentDescription,
        pelraDor.toPelraDor(),
        provider.toProvider(),
        version
    )

/**
 * Delegates to UserAddressMapper; used for both the billing and the shipping address.
 */
private fun UserAddressDto.toUserAddress(): UserAddress = UserAddressMapper.toDomain(this)

/**
 * with makes ProviderMapper the receiver, so its toProviderProfile can be called on this
 * ProviderDto.
 */
private fun ProviderDto.toProvider(): Provider = with(ProviderMapper) { toProviderProfile() }

/** A method the app does not know counts as invoice. */
private fun ApiPaymentMethod.toPaymentMethod(): PaymentMethod =
    when (this) {
        // Credit card, PayPal and SEPA map one to one by name.
        ApiPaymentMethod.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
        ApiPaymentMethod.PAYPAL -> PaymentMethod.PAYPAL
        ApiPaymentMethod.SEPA -> PaymentMethod.SEPA
        ApiPaymentMethod.INVOICE, ApiPaymentMethod.UNKNOWN_API_VALUE -> PaymentMethod.INVOICE
    }
