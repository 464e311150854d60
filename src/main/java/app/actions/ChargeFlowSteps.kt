package app.actions

import app.charging.process.ZallaRoStarted
import app.ui2.toZallaRo
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import app.ui3.distinctFlow
import app.ui3.tagFlow
import app.ui3.wrapFlow
import work.result.ScreenState

/**
 * The value steps of the charge-start view model's flows, by [kind]:
 *  - 0: a process status becomes the started state, or null while charging has not started;
 *  - 2: the backend's answer to the start request becomes the process.
 */
class ChargeFlowSteps(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.map { it as? ZallaRoStarted }
            else -> upstream.map { (it as ZallaRoDto).toZallaRo() }
        }.collect(collector)
    }
}

/** NavFlow.kt's flow steps as plain calls, for the compiled callers that name them NavFlowKt.x(flow). */
object FlowSteps {
    fun <T> wrapFlow(flow: Flow<T>): Flow<ScreenState<T & Any>> = flow.wrapFlow()

    fun <T : Any> distinctFlow(flow: Flow<ScreenState<T>>): Flow<ScreenState<T>> = flow.distinctFlow()

    fun <T> tagFlow(flow: Flow<T>, tag: String): Flow<T> = flow.tagFlow(tag)
}
