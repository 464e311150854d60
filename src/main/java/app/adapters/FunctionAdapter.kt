package app.adapters

/** A one-argument function passed on as is (kind 4): how an error mapper becomes a handler. */
class FunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        4 -> function(argument)
        else -> throw IllegalArgumentException("unknown adapter kind $kind")
    }
}
