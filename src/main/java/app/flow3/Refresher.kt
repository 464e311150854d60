package app.flow3

import work.result.Loading as LoadState
import app.ui3.wrapFlow
import app.ui3.tagFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class Refresher(
    scope: CoroutineScope,
    sharingMode: SharingStarted,
    private val flowProvider: suspend () -> Flow<Any?>,
    tag: String?
) {
    /**
     * One buffered slot lets refresh() succeed without suspending while a collector is still busy
     * with the previous signal.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // The initial Unit makes the first collection load without waiting for refresh()
    val stateFlow = refreshSignal
        .onStart(EmitUnitLambda())
        .flatMapLatest { flowProvider().wrapFlow() }
        .let { flow -> if (tag != null) flow.tagFlow(tag) else flow }
        .stateIn(
            scope = scope,
            started = sharingMode,
            initialValue = LoadState(null)
        )

    constructor(
        scope: CoroutineScope,
        tag: String?,
        block: suspend () -> Any?
    ) : this(
        scope = scope,
        sharingMode = SharingStarted.WhileSubscribed(5_000),
        flowProvider = FlowBuilderLambda(block),
        tag = tag
    )



    /**
     * Triggers a refresh of the data.
     *
     */
    fun refresh() {
        // A pending signal in the buffered slot is replaced by this one.
        val result = refreshSignal.tryEmit(Unit)
        // Throws IllegalArgumentException when the signal could not be buffered.
        require(
            result
        ) { "refresh failed" }
    }

    /** Drops what was loaded by loading anew (the state passes through Loading again). */
    fun reset() = refresh()

    /** Same as [refresh]. */
    fun reload() = refresh()
}
