package app.transform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A cold flow built from [source]; [kind] says how. Kind 5 emits [source] itself once (e.g. a fixed
 * value for a logged-out user); every other kind takes [source] as a flow and re-emits its values.
 */
class FlowProducer(private val source: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> collector.emit(source)
            else -> {
                @Suppress("UNCHECKED_CAST")
                collector.emitAll(source as Flow<Any?>)
            }
        }
    }
}
