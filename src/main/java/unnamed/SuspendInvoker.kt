package unnamed

// Exposes the delegate's invoke as a suspending one-argument function.
class SuspendInvoker(val delegate: suspend (Any?) -> Any?) : suspend (Any?) -> Any? {
    /**
     * Forwards the argument unchanged and returns the delegate's result as is.
     */
    override suspend fun invoke(value: Any?): Any? = delegate.invoke(value)
}
