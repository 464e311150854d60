package app.ui3

import work.result.ScreenState

/** Both states' values as a pair, or null while either has none. */
fun <A : Any, B : Any> pairIfBothNonNull(a: ScreenState<A>, b: ScreenState<B>): Pair<A, B>? {
    val first = a.value ?: return null
    val second = b.value ?: return null
    return first to second
}
