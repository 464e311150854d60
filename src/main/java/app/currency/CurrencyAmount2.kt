package app.currency

import android.icu.util.Currency

/** A numeric amount paired with its [currency]. */
data class CurrencyAmount2(
    val number: Number,
    val currency: Currency,
) : ComposeRequestState {
    /**
     * Prints the label Currency instead of the class name, with both fields.
     */
    override fun toString(): String = "Currency(number=$number, currency=$currency)"

    companion object {
        /** The amount in [currency], or an amount of unknown currency when there is none. */
        fun fromNullable(amount: Number, currency: Currency?): ComposeRequestState =
            if (currency != null) CurrencyAmount2(amount, currency) else UnknownCurrencyAmount(amount)
    }
}
