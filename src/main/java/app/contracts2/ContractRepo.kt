package app.contracts2

import app.api.enums.TerminationType
import app.api3.ContractApi
import app.charging4.CancellationType
import app.charging4.ContractDetails
import app.charging4.PossibleCancellation
import app.flow3.Refresher
import app.repos.Repo
import app.ui2.toPelraDor
import app.ui2.toContractStatus
import app.ui2.toContractTariffs
import app.ui2.toPaymentMethod
import app.ui2.toProvider
import app.ui2.toUserAddress
import de.syletec.ladeapp.apimodel.model.GetContractResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/**
 * Holds the details and tariffs of one contract; both load through the same child scope, so
 * destroy stops them together.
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

    private val detailsResource =
        Refresher(
            scope = scope,
            name = "contractDetails",
            suspender = {
                api.getContract(
                    contractId
                ).toContractDetails()
            }
        )

    private val tariffsResource =
        Refresher(
            scope = scope,
            name = "contractTariffs",
            suspender = {
                api.getContractTariffs(
                    contractId = contractId
                ).toContractTariffs()
            }
        )

    // Cancels only this repo's child job, so the parent scope and other repos keep running.
    override fun destroy() =
        scope.cancel(
            "repo was destroyed"
        )

    val details =
        detailsResource
            .stateFlow
    val tariffs =
        tariffsResource
            .stateFlow

}

/**
 * Maps the response field by field, in the order of the ContractDetails constructor.
 */
fun GetContractResponseDto.toContractDetails(): ContractDetails =
    ContractDetails(
        id,
        status.toContractStatus(),
        startDate,
        endDate,
        billingAddress.toUserAddress(),
        shippingAddress.toUserAddress(),
        paymentMethod.toPaymentMethod(),
        countOfOrderedCards,
        countOfCards,
        possibleCancellations.map { cancellation ->
            PossibleCancellation(
                when (cancellation.type) {
                    // The when is an expression with no else, so a new TerminationType value fails
                    // to compile until it is mapped here.
                    TerminationType.NOTICE_PERIOD -> CancellationType.NOTICE_PERIOD
                    TerminationType.EXTRAORDINARILY -> CancellationType.EXTRAORDINARILY
                },
                cancellation.date
            )
        },
        isCancelable,
        contractNumber,
        pelraDor.toPelraDor(),
        provider.toProvider(),
        noticePeriodInDays
    )
