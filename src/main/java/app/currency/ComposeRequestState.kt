package app.currency

/**
 * A price: an amount with its currency ([CurrencyAmount2]), an amount whose currency is not known
 * ([UnknownCurrencyAmount]), or nothing to pay ([CardPaymentMethod]).
 */
sealed interface ComposeRequestState {
    companion object {
        /** Nothing to pay. */
        val FREE: ComposeRequestState get() = CardPaymentMethod
    }
}

/** The price of nothing; shown as a placeholder instead of an amount. */
data object CardPaymentMethod : ComposeRequestState {
    /** This object, under the names the pricing code compares and assigns it by. */
    val FREE: ComposeRequestState get() = this
    val card: ComposeRequestState get() = this
}
