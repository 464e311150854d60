package app.currency

import android.icu.util.Currency

/**
 * EUR is built by Currency.getInstance once, on the first access of this object.
 */
object CurrencyConstants {
    /** The euro currency. */
    val EUR: Currency = Currency.getInstance("EUR")

    /** The currency of prices that name none. */
    val DEFAULT_CURRENCY: Currency get() = EUR
}
