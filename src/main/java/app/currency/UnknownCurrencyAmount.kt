package app.currency

/** A numeric amount whose currency is not specified. */
data class UnknownCurrencyAmount(
    val number: Number,
) : ComposeRequestState {
    /**
     * Prints the label Unknown instead of the class name; only number is shown.
     */
    override fun toString(): String = "Unknown(number=$number)"
}
