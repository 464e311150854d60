/*
 * Turns price amounts into CurrencyAmount values. For a PriceDto the currency comes from the API
 * enum: EUR maps to CurrencyConstants.EUR, and an unrecognised value gives UnknownCurrencyAmount
 * with the same amount. A bare BigDecimal is paired with CurrencyConstants.EUR. Both functions
 * build their result through a local toPrice helper.
 */
package app.ui2

import de.syletec.ladeapp.apimodel.model.PriceDto
import app.currency.ComposeRequestState as CurrencyAmount
import app.currency.CurrencyAmount2
import app.currency.UnknownCurrencyAmount
import app.currency.CurrencyConstants
import app.api.enums.Currency2
import java.math.BigDecimal

/**
 * Mapper for converting API price DTOs to domain entities
 */

/**
 * Convert PriceDto from API to CurrencyAmount domain entity
 */
fun PriceDto.toPrice(): CurrencyAmount {
    val amount = this.value
    val currencyCode = this.currency

    // Exhaustive over Currency2 because the when is used as a value, so a new currency must be
    // mapped here before the code compiles.
    val currency = when (currencyCode) {
        Currency2.EUR -> CurrencyConstants.EUR
        Currency2.UNKNOWN_API_VALUE -> null
    }

    fun toPrice(): CurrencyAmount {
        return if (currency != null) {
            CurrencyAmount2(amount, currency)
        } else {
            UnknownCurrencyAmount(amount)
        }
    }

    return toPrice()
}
fun BigDecimal.toPriceFromDecimal(): CurrencyAmount {
    val amount = this
    val currency = CurrencyConstants.EUR

    fun toPrice(): CurrencyAmount {
        return if (currency != null) {
            CurrencyAmount2(amount, currency)
        } else {
            UnknownCurrencyAmount(amount)
        }
    }

    return toPrice()
}
