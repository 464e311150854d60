package app.operator

import kotlin.coroutines.Continuation

/**
 * The support content of a signed-in user (combine transform of OperatorMapLambda kind 0): the
 * charging cards with their tariffs and the profile, as one pair. The constructor is the compiled
 * callers' form (view model, continuation, kind).
 */
class OperatorStateLambda(
    private val viewModel: OperatorViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(cards: Any?, profile: Any?): Any? = cards to profile
}
