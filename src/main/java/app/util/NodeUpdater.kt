package app.util

/** Hash helpers of compiled data classes. */
object NodeUpdater {

    /** One step of a data class hash: ([hash] + the float's hash) * [multiplier]. */
    @JvmStatic
    fun hashFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
