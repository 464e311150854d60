package app.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The reload requests of one load: each [reload] emits one Unit to the collector. */
class ReloadFlow private constructor(private val requests: MutableSharedFlow<Unit>) : Flow<Unit> by requests {

    constructor() : this(MutableSharedFlow(extraBufferCapacity = 1))

    /** Asks for a new load; a request still pending is not repeated. */
    fun reload() {
        requests.tryEmit(Unit)
    }
}
