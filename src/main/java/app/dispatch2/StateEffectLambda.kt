/*
 * Supplies suspend transforms for flow operators such as transformLatest, and the integer kind
 * picks one of seven branches in invoke. Each branch casts capturedArg, and where needed spill and
 * the incoming value. It builds a source from them and forwards every value of the resulting flow
 * to the collector with emitAll.
 */
package app.dispatch2

import app.billing.InvoicePageFetcher
import app.fenrelio.Filter
import app.favorites.ui.StationsByIdMapper
import app.favorites.ui.StationsViewModel
import app.flow3.Refresher
import location.LocationProvider
import app.map3.ItemsLoadLambda
import app.map3.MapViewModel
import app.operators.FetchPageLambda
import app.paging.SuspendRunner
import app.request.RequestBuilder
import app.screen2.StationViewModel
import app.transactions2.TransactionsViewModel
import app.ui2.CheckoutUtils
import app.ui3.flowFromLambda
import app.charging4.InvoiceStatus
import app.charging4.StationId
import kotlin.coroutines.Continuation
import app.filter4.ScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * kind picks the invoke branch, and capturedArg and spill are only read there, so their runtime
 * types must match that branch's casts or a ClassCastException is thrown.
 */
class StateEffectLambda(
    private val kind: Int,
    private val capturedArg: Any?,
    private val spill: Any? = null,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** The compiled form's constructors: completion first, [kind] last. */
    constructor(completion: Continuation<*>?, capturedArg: Any?, kind: Int) : this(kind, capturedArg)

    /**
     * Here the second argument fills spill, which kind 4 and the fallback branch read as their
     * view model.
     */
    constructor(completion: Continuation<*>?, spill: Any?, capturedArg: Any?, kind: Int) : this(kind, capturedArg, spill)

    /**
     * emitAll suspends until the chosen flow completes, so under transformLatest a newer input
     * cancels this call while it is still emitting.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, inputValue: Any?) {
        when (kind) {
            0 -> {
                // The third element of the triple is the search text of the invoice list.
                val (types, invoiceStatuses, filter) = (inputValue as Triple<List<*>, List<*>, String?>)
                val viewModel = capturedArg as StationMapViewModel
                // A null search text becomes an empty string before it reaches InvoicePageFetcher,
                // so the fetcher never sees null.
                val result = SuspendRunner.run(
                    InvoicePageFetcher(
                        repository = viewModel.repository,
                        invoiceStatuses = invoiceStatuses as List<InvoiceStatus>,
                        filter = filter.orEmpty(),
                        categories = types as List<String>,
                    )::invoke,
                ).result
                collector.emitAll(result)
            }

            // Ignores inputValue and mirrors the Refresher's stateFlow, and since a StateFlow
            // never completes, this branch emits until it is cancelled.
            1 -> {
                val refresher = capturedArg as Refresher
                val cardStatus = refresher.stateFlow
                collector.emitAll(cardStatus)
            }

            2 -> {
                val viewModel = capturedArg as StationViewModel
                val query = inputValue as String
                val result = SuspendRunner.run(
                    FetchPageLambda(
                        source = viewModel.repository,
                        filter = query,
                        kind = 1,
                    ),
                ).result
                collector.emitAll(result)
            }

            3 -> {
                val (types, invoiceStatuses, filter) = (inputValue as Triple<List<*>, List<*>, String?>)
                val viewModel = capturedArg as TransactionsViewModel
                // No card filter (mask bit 0: token ""); the first list holds the provider ids
                // (PickNonEmpty), the second the fee types, and the text is the search query.
                val request = RequestBuilder.buildRequest(
                    viewModel.userSession, null,
                    types,
                    invoiceStatuses,
                    filter, 1,
                )
                collector.emitAll(request)
            }

            4 -> {
                // Roles swap here: spill holds the view model and capturedArg the station id
                // strings, each wrapped in StationId.
                val viewModel = spill as StationsViewModel
                val stationIds = capturedArg as Set<String>
                collector.emitAll(
                    flowFromLambda(
                        StationsByIdMapper(
                            viewModel = viewModel,
                            stationIds = stationIds.map(::StationId).toSet(),
                        )::invoke,
                    ),
                )
            }

            // Differs from kind 2 only in the source, operatorServices instead of a repository,
            // and in the kind given to FetchPageLambda.
            5 -> {
                val operatorServices = (capturedArg as ScreenViewModel).operatorServices
                val query = inputValue as String
                val result = SuspendRunner.run(
                    FetchPageLambda(
                        source = operatorServices,
                        filter = query,
                        kind = 0,
                    ),
                ).result
                collector.emitAll(result)
            }

            else -> {
                // Every kind other than 0 to 5, negatives included, lands here.
                val viewModel = spill as MapViewModel
                val filter = capturedArg as Filter
                val locationProvider = inputValue as LocationProvider
                // Reads the provider's position once per incoming value, so each load uses the
                // position at that moment.
                val location = locationProvider.source.latLng()
                val coordinates = CheckoutUtils.roundedCoordinates(location.latitude, location.longitude)
                collector.emitAll(
                    flowFromLambda(
                        ItemsLoadLambda(
                            viewModel = viewModel,
                            query = coordinates,
                            filter = filter,
                        ),
                    ),
                )
            }
        }
    }
}
