package work.result

data class Loading<V : Any>(
    override val value: V?,
) : ScreenState<V>(value) {
    /**
     * The hourglass marks a value that is still loading.
     */
    override fun toString(): String = "\u231b $value"
}
