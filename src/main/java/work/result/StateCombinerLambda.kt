/*
 * Merges two screen states into one state of their pair, and fillMissingValue lends one state's
 * value to another state that has none.
 */
package work.result

import app.ui3.pairIfBothNonNull

//: a `Success` is only emitted once both states are a `Success`
//: prioritizes `ErrorWithValue` over ⌛
fun <A: Any, B: Any> combineStates(a: ScreenState<A>, b: ScreenState<B>): ScreenState<Pair<A, B>> {
    return when (a) {
        is Loading -> when (b) {
            is Loading -> Loading(pairIfBothNonNull(a, b))
            is Success -> Loading(pairIfBothNonNull(a, b))
            is ErrorWithValue -> ErrorWithValue(pairIfBothNonNull(a, b), b.error)
        }
        is Success -> when (b) {
            is Success -> Success(a.value to b.value)
            is Loading -> Loading(pairIfBothNonNull(a, b))
            is ErrorWithValue -> ErrorWithValue(pairIfBothNonNull(a, b), b.error)
        }
        is ErrorWithValue -> ErrorWithValue(pairIfBothNonNull(a, b), a.error)
    }
}

@Suppress("UNCHECKED_CAST")
fun <B: Any> ScreenState<*>.fillMissingValue(b: ScreenState<B>): ScreenState<B> =
    if (b.value == null && value != null && b !is Success)
        when (b) {
            is Loading -> Loading(value as B?)
            is ErrorWithValue -> ErrorWithValue(value as B?, b.error)
            else -> b
        }
    else b
