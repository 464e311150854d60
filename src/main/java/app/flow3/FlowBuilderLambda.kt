/*
 * Suspending factory whose returned cold flow runs block on each collection and emits the result.
 */
package app.flow3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FlowBuilderLambda(
    private val block: suspend () -> Any?
) : suspend () -> Flow<Any?> {
    override suspend fun invoke(
    ): Flow<Any?> = flow(
        FlowCollectLambda(block)
    )
}
