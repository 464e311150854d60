/*
 * Produces the flow that a transformLatest step emits for each upstream value, in one of two modes
 * chosen by kind. In mode 0, built from an OperatorViewModel, an EventItemLoaded value gets a
 * FlowProducer. Any other value first refreshes the profile repository's states and then gets a
 * combination of charge cards, profile and OperatorStateLambda. In mode 1, a rounded-location
 * search is wrapped into a flow. Each branch ends in emitAll, so a newer upstream value cancels
 * the flow still being emitted.
 */
package app.operator

import accountdata.ProfileRepository
import app.ui3.flowFromLambda
import app.map3.LatLngRoundLambda
import app.map3.MapViewModel
import app.transform.FlowProducer
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import user.GuestUser as EventItemLoaded
import kotlinx.coroutines.flow.combine

/**
 * Latest-value transform shared by two screens:
 * kind 0 maps the session state to the operator's card flow,
 * kind 1 emits the flow built around a map location.
 */
class OperatorMapLambda private constructor(
    private val kind: Int,
    private val input: Any?,
    private val location: LatLng?,
    private val locations: MapViewModel?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Mode 1 keeps the string as input and needs location and locations set, because invoke
     * asserts both with !!.
     */
    internal constructor(location: LatLng, input: String, locations: MapViewModel) : this(1, input, location, locations)

    /**
     * Mode 0 stores the view model as input and leaves both location fields null, which branch 0
     * never reads.
     */
    constructor(viewModel: OperatorViewModel) : this(0, viewModel, null, null)

    /**
     * The parameter input is the upstream value; this.input is the value fixed at construction.
     */
    override suspend fun invoke(scope: FlowCollector<Any?>, input: Any?) {
        when (this.kind) {
            0 -> {
                val viewModel = this.input as OperatorViewModel
                val flow: Flow<Any?> =
                    if (input is EventItemLoaded) {
                        // EventItemLoaded values skip all repository work.
                        FlowProducer(null, 5)
                    } else {
                        val profileRepository = viewModel.repository.get() as ProfileRepository
                        // These three refreshes run again on every value that is not an
                        // EventItemLoaded, before the combination is collected.
                        profileRepository.customerState.refresh()
                        profileRepository.refresh()
                        profileRepository.userState.refresh()
                        // combine emits only once all three sources have emitted, and then again
                        // whenever any of them changes.
                        combine(
                            profileRepository.chargeCardsWithTariffsFlow,
                            profileRepository.profileFlow,
                            OperatorStateLambda(viewModel, null, 0),
                        )
                    }

                scope.emitAll(flow)
            }

            else -> {
                // A new search object is built from the stored fields on every invocation.
                val search = LatLngRoundLambda(locations!!, this.input as String, location!!)
                val flow = flowFromLambda { search() }
                scope.emitAll(flow)
            }
        }
    }
}
