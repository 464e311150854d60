/*
 * Holds a per-kWh price cap that Filter counts as a criterion only while isActive is true; it
 * defaults to inactive.
 */
package app.fenrelio

import android.icu.util.Currency
import app.currency.CurrencyConstants
import java.math.BigDecimal

data class MaxKWHPrice(
    @JvmField
    val isActive: Boolean = false,
    @JvmField
    val amount: BigDecimal? = null,
    val currency: Currency = CurrencyConstants.EUR
)
