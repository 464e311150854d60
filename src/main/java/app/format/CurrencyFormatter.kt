package app.format

import de.syletec.ladeapp.R
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.UnknownCurrencyAmount
import app.dispatch.SwitchedThunk
import app.navigation.routes.NavRouteFactory
import java.util.Locale

class CurrencyFormatter internal constructor(
    val locale: Locale,
    private val context: Context,
) {
    private val currencyNumberFormat: NumberFormat by lazy {
        NavRouteFactory(22).invoke() as NumberFormat
    }

    internal val measureFormat: MeasureFormat by lazy {
        SwitchedThunk(this, 8).invoke() as MeasureFormat
    }

    /**
     * The when has no else, so every ComposeRequestState subtype must be listed here. Only
     * CurrencyAmount2 puts a currency into the output; UnknownCurrencyAmount prints a bare number.
     */
    fun formatCurrency(currencyAmount: ComposeRequestState): String =
        when (currencyAmount) {
            is UnknownCurrencyAmount -> currencyNumberFormat.format(currencyAmount.number)
            is CurrencyAmount2 -> measureFormat.format(
                    android.icu.util.CurrencyAmount(
                            currencyAmount.number,
                            currencyAmount.currency,
                    ),
            )
            // Shows a fixed placeholder resource; no amount is formatted.
            CardPaymentMethod -> context.getString(R.string.currency_placeholder)
        }
}
