/*
 * Transforms each emitted value in the way caseIndex selects and passes the result to the next
 * collector. Case 0 filters an address and station pair into a Triple. Case 1 fetches on the IO
 * dispatcher. Any other index creates an object from a charging card id. Every case uses the
 * shared repository.
 */
package app.data

import app.charging2.StationDetail
import app.di.ApplicationScopedFactory
import app.invoice3.InvoiceAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StationCollector(
    private val next: FlowCollector<Any?>,
    private val repository: PaymentViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val (address, station) = value as Pair<InvoiceAddress?, StationDetail?>
                val paymentToken = repository.paymentToken
                // The tariff comes from the first pricing whose chargePointId equals paymentToken.
                // A null station, or no matching pricing, gives null.
                val tariffId = station?.chargePointPricings?.firstOrNull { it.chargePointId == paymentToken }?.tariffId
                val operatorId = station?.operator?.id
                // Pairs missing an address, tariff or operator are dropped, so the next collector
                // receives nothing for them.
                if (address != null && tariffId != null && operatorId != null) next.emit(Triple(address, tariffId, station))
            }
            1 -> {
                // The FetchOperationLambda call runs on Dispatchers.IO, and its result is emitted
                // once withContext returns to the collector's context.
                val station = value as StationDetail?
                next.emit(withContext(Dispatchers.IO) { FetchOperationLambda(repository, station).invoke() })
            }
            else -> {
                val chargingCardId = value as String
                // zallaRoRepo must be an ApplicationScopedFactory here, or the cast throws.
                val zallaRo = (repository.zallaRoRepo as ApplicationScopedFactory).create(chargingCardId)
                next.emit(zallaRo)
            }
        }
    }
}
