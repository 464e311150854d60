package app.operators

import app.charging4.BdewId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import work.result.ScreenState

/** The load state of the operator with [bdewId]. */
data class OperatorState(val bdewId: String, val state: ScreenState<*>) {
    constructor(bdewId: BdewId, state: ScreenState<*>) : this(bdewId.value, state)
}

/**
 * Each state of [upstream] paired with [key] as an [OperatorState]. [kind] is the compiled callers'
 * role number (8: operator states).
 */
class KeyedFlow(private val upstream: Flow<*>, private val key: String, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(OperatorState(key, it as ScreenState<*>)) }
    }
}
