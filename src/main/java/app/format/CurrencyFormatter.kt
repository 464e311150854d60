/*
 * Formats amounts for display in one of three ways, chosen by the type of the amount. A bare
 * locale number is used when the currency is unknown, an ICU currency measure when it is known,
 * and a placeholder string for a card payment method. Both number formats are built lazily on
 * first use.
 */
package app.format

import de.syletec.ladeapp.R
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.UnknownCurrencyAmount
import android.icu.text.DecimalFormat
import java.util.Locale

class CurrencyFormatter internal constructor(
    val locale: Locale,
    private val context: Context,
) {
    private val currencyNumberFormat: NumberFormat by lazy {
        numberFormatWithoutSymbol()
    }

    internal val measureFormat: MeasureFormat by lazy {
        MeasureFormat.getCurrencyFormat(locale)
    }

    /** Same as [formatCurrency]. */
    fun format(currencyAmount: ComposeRequestState): String = formatCurrency(currencyAmount)

    /**
     * The when has no else, so these three branches cover every ComposeRequestState.
     * CardPaymentMethod is matched by equality, not by type.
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
            CardPaymentMethod -> context.getString(R.string.currency_placeholder)
        }

    /**
     * The currency format of the default locale with blanked currency symbols: amounts keep the
     * locale's grouping and decimals without a sign (1234.5 in German gives 1.234,50).
     */
    private fun numberFormatWithoutSymbol(): NumberFormat {
        val format = NumberFormat.getCurrencyInstance()
        val decimalFormat = format as DecimalFormat
        // The getter returns a copy, so the edited symbols take effect only once they are assigned
        // back below. Both the local and the international symbol are cleared, so neither pattern
        // form prints a currency mark.
        val symbols = decimalFormat.decimalFormatSymbols
        symbols.currencySymbol = ""
        symbols.internationalCurrencySymbol = ""
        decimalFormat.decimalFormatSymbols = symbols
        return format
    }
}
