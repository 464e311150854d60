package app.station

import app.charging2.StationDetail
import app.charging4.PaymentMethod
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * The payment methods a station accepts, as a state of the station detail's state: the kind of
 * state and an error are kept. [kind] is the compiled callers' role number (21).
 */
class StationStateMapper(val kind: Int) : (ScreenState<*>) -> ScreenState<ImmutableList<PaymentMethod>> {

    override fun invoke(state: ScreenState<*>): ScreenState<ImmutableList<PaymentMethod>> = when (state) {
        is Success -> Success(methodsOf(state.value))
        is Loading -> Loading(state.value?.let(::methodsOf))
        is ErrorWithValue -> ErrorWithValue(state.value?.let(::methodsOf), state.error)
    }

    private fun methodsOf(detail: Any): ImmutableList<PaymentMethod> =
        (detail as StationDetail).paymentMethods.toImmutableList()
}
