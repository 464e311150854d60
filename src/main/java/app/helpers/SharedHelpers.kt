package app.helpers

/** Small helpers the compiled list code shares. */
object SharedHelpers {

    /** A key of two values: their texts one after the other (a FilteredOperator's bdewId and name). */
    fun combine(first: Any?, second: Any?): String = first.toString() + second.toString()
}
