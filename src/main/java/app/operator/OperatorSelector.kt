package app.operator

import app.favorite.Favorite
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import work.result.ScreenState

class OperatorSelector(private val flow: FlowCollector<*>, private val bdewId: String, private val idx: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // idx 0 wraps value in OperatorInfo. Any other idx expects ImmutableList<Favorite> and emits
        // the first favorite whose stationId equals bdewId, or null.
        if (idx == 0) {
            (flow as FlowCollector<OperatorInfo?>).emit(
                OperatorInfo(
                    bdewId,
                    value as ScreenState<*>
                )
            )
        } else {
            (flow as FlowCollector<Favorite?>).emit(
                (value as ImmutableList<Favorite>).firstOrNull { it.stationId.value == bdewId }
            )
        }
    }
}
