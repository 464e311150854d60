/*
 * Packs many unrelated single-argument callbacks into one function type, picking the body from id
 * on every invoke. Small ids test characters, build UI and map-state values, and tear down a map
 * view. Ids 21 to 27 turn an HTTP status into a title or message text for load or send operations.
 * Ids 20, 28 and any other id configure a RequestBuilder, and those setups create further
 * ErrorMappings from the 21 to 27 range as their message mappers. Each branch casts its argument,
 * so the wrong type throws ClassCastException.
 */
package app.errors

import androidx.lifecycle.Lifecycle
import app.addcontract.AddContractSummaryUi
import app.ui2.ApiErrorMessages
import app.binding.AppComponent
import app.common.ListOf
import app.charging4.PelraDor
import app.charging4.ContractTariffsResponse
import timeout.CoroutineElement
import app.data.DataCollection
import app.error2.ApiException
import app.error2.AppGlobals
import app.error2.ConfigLambda
import app.error2.ErrorField
import app.error2.ErrorMessageMapper
import app.error2.IntExtractor
import app.error2.OperationType
import user.EventItem
import user.User
import app.map2.CameraChange
import app.errors.FormTextLambda as DispatchFunction
import app.map2.LatLngChange
import com.google.maps.android.compose.MapTagData
import app.mapview.MapViewHost
import app.markers.MarkerEvent
import app.request.RequestBuilder
import app.requests.ServiceBinding
import app.tariff.TariffSelectionState
import app.ui.AnimatedItemInfo
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.CoroutineContext

/**
 * Function object grouping several small callbacks; [id] selects the one that runs.
 */
class ErrorMappings(val id: Int) : (Any?) -> Any? {

    /**
     * A null argument fails each non-null cast; only ids 11 and 21 to 27 tolerate it.
     */
    override operator fun invoke(p1: Any?): Any? = when (id) {
        // Accepts the letter T in either case.
        0 -> {
            val c = p1 as Char
            c == 'T' || c == 't'
        }
        1 -> (p1 as Char) == ':'
        2 -> (p1 as Char) == ':'
        // True only for ASCII digits 0 to 9.
        3 -> (p1 as Char) in '0'..'9'
        // Ids 4 and 10 run the same rebuild, as do 5 and 6.
        4 -> AnimatedItemInfo.build(p1 as AnimatedItemInfo)
        5 -> {
            val offer = p1 as PelraDor
            TariffSelectionState(offer.basicTariff, offer.geofence)
        }
        6 -> {
            val offer = p1 as PelraDor
            TariffSelectionState(offer.basicTariff, offer.geofence)
        }
        // Safe cast: yields null rather than throwing when the element is not a CoroutineElement.
        7 -> (p1 as CoroutineContext.Element) as? CoroutineElement
        8 -> (p1 as EventItem) is User
        9 -> {
            val (items, tariffs) = p1 as Pair<*, *>
            AddContractSummaryUi(items as List<*>, tariffs as ContractTariffsResponse)
        }
        10 -> AnimatedItemInfo.build(p1 as AnimatedItemInfo)
        11 -> 400L
        12 -> CameraChange(p1 as CameraPosition)
        13 -> {
            // Only checks the argument's type; nothing else happens.
            p1 as MapViewHost
            Unit
        }
        14 -> {
            // Releases what the map view keeps in its tag: the component callbacks are
            // unregistered, the lifecycle is destroyed if started, and the tag is cleared.
            val host = p1 as MapViewHost
            val tag = host.tag as MapTagData
            val callbacks = tag.componentCallbacks
            val holder = tag.lifecycleHolder
            host.context.unregisterComponentCallbacks(callbacks)
            // Only tear down a lifecycle that has actually been started
            if ((holder.currentState as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                holder.moveTo(Lifecycle.State.DESTROYED)
            }
            host.tag = null
            Unit
        }
        15 -> {
            p1 as MarkerEvent
            // Returns false for every marker event.
            false
        }
        16 -> {
            p1 as MarkerEvent
            Unit
        }
        17 -> {
            p1 as MarkerEvent
            Unit
        }
        18 -> {
            p1 as MarkerEvent
            Unit
        }
        19 -> LatLngChange(p1 as LatLng)
        20 -> {
            // Send setup: options use a SEND mapper with 0, and both bindings get message mappers
            // that produce SEND titles (ids 24 and 26).
            val builder = p1 as RequestBuilder
            val context = AppGlobals.appContext
            builder.options = ListOf.of(ErrorMessageMapper(OperationType.SEND, 0))
            builder.dispatcher = DispatchFunction(13, 0.toByte())
            val dataConfig = ConfigLambda(6)
            val dataComponent = AppComponent(dataConfig).apply { mapper = ErrorMappings(24) }
            // Bindings are keyed by class, so data errors and API exceptions each get their own
            // config, component and mapper.
            builder.bindings.put(
                DataCollection::class.java,
                ServiceBinding(dataConfig, dataComponent.entries, dataComponent.sortedEntries, dataComponent.mapper)
            )
            val apiConfig = ConfigLambda(7)
            val apiComponent = AppComponent(apiConfig).apply { mapper = ErrorMappings(26) }
            builder.bindings.put(
                ApiException::class.java,
                ServiceBinding(apiConfig, apiComponent.entries, apiComponent.sortedEntries, apiComponent.mapper)
            )
            Unit
        }
        // For example ErrorMappings(21)(404) calls getHttpErrorMessage(404, LOAD, TITLE); ids 21
        // and 23 make the same call, as do 24 and 26, and 22 and 25.
        21 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.LOAD, ErrorField.TITLE)
        22 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.LOAD, ErrorField.MESSAGE)
        23 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.LOAD, ErrorField.TITLE)
        24 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.SEND, ErrorField.TITLE)
        25 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.LOAD, ErrorField.MESSAGE)
        26 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.SEND, ErrorField.TITLE)
        27 -> ApiErrorMessages.getHttpErrorMessage(p1 as Int?, OperationType.SEND, ErrorField.MESSAGE)
        28 -> {
            // Second send setup: options use a SEND mapper with 3, and both bindings map errors to
            // SEND messages (id 27).
            val builder = p1 as RequestBuilder
            val context = AppGlobals.appContext
            builder.options = ListOf.of(ErrorMessageMapper(OperationType.SEND, 3))
            builder.dispatcher = DispatchFunction(11, 0.toByte())
            val dataConfig = ConfigLambda(4)
            // The data binding uses the same SEND message mapper as the API binding below.
            val dataComponent = AppComponent(dataConfig).apply { mapper = ErrorMappings(27) }
            builder.bindings.put(
                DataCollection::class.java,
                ServiceBinding(dataConfig, dataComponent.entries, dataComponent.sortedEntries, dataComponent.mapper)
            )
            val apiConfig = ConfigLambda(5)
            val apiComponent = AppComponent(apiConfig).apply { mapper = ErrorMappings(27) }
            builder.bindings.put(
                ApiException::class.java,
                ServiceBinding(apiConfig, apiComponent.entries, apiComponent.sortedEntries, apiComponent.mapper)
            )
            Unit
        }
        else -> {
            // Every id not matched above, negative ones included, lands here and expects a
            // RequestBuilder; this is the load setup, with LOAD title mappers (ids 23 and 21).
            val builder = p1 as RequestBuilder
            val context = AppGlobals.appContext
            builder.options = ListOf.of(ErrorMessageMapper(OperationType.LOAD, 0))
            builder.dispatcher = DispatchFunction(12, 0.toByte())
            val dataConfig = ConfigLambda(2)
            val dataComponent = AppComponent(dataConfig).apply { mapper = ErrorMappings(23) }
            builder.bindings.put(
                DataCollection::class.java,
                ServiceBinding(dataConfig, dataComponent.entries, dataComponent.sortedEntries, dataComponent.mapper)
            )
            val apiConfig = ConfigLambda(3)
            val apiComponent = AppComponent(apiConfig).apply { mapper = ErrorMappings(21) }
            builder.bindings.put(
                ApiException::class.java,
                ServiceBinding(apiConfig, apiComponent.entries, apiComponent.sortedEntries, apiComponent.mapper)
            )
            Unit
        }
    }
}
