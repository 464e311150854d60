package app.binding

/** Turns calls with a result into plain click actions. */
object UnitActions {
    /** An action that runs [block] and drops its result (e.g. popBackStack's Boolean). */
    @JvmStatic
    fun refresh(block: () -> Any?): () -> Unit = { block() }
}
