package app.operator

/**
 * A value that competes with others of its kind: the higher [rank] wins; equal ranks are decided
 * by a [Tiebreaker] on the [key]s (OperatorResolverLambda's merge of two values).
 */
interface Ranked {
    val rank: Int
    val key: Any?
}

/** Decides between two values of equal rank by their keys. */
fun interface Tiebreaker {
    /** Whether the incoming value (key [incoming]) replaces the existing one (key [existing]). */
    fun preferIncoming(incoming: Any?, existing: Any?): Boolean
}

/** Whether the incoming key wins the tie against the existing one under [tiebreaker]. */
fun breakTie(incoming: Any?, existing: Any?, tiebreaker: Tiebreaker): Boolean =
    tiebreaker.preferIncoming(incoming, existing)
