/*
 * A function object whose fixed index chooses what invoke returns. Indexes 0 to 23 return one of
 * six view-model values in a repeating cycle. Index 24 computes a validation state for the typed
 * IBAN. Any other index returns whether the selected payment method may be submitted. The return
 * type is Any? because these cases return different kinds of values.
 */
package app.events

import app.charging4.PaymentMethod
import app.invoice.compose.PelraDorViewModel
import app.ui.components.EmptySlot as ValidationEmpty
import app.ui.components.ValidationIncomplete
import app.ui.components.ValidationState
import java.util.Locale
import java.util.regex.Pattern

class PaymentCheck(
    private val viewModel: PelraDorViewModel,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val i = index
        val model = viewModel
        // The six fields repeat every six indexes, so the index modulo 6 picks the field: 13 gives
        // 13 % 6 = 1, which is creditCardTermsState2, the same as index 1. Indexes 4, 10, 16 and
        // 22 return the ibanState2 holder itself, not its text.
        when (i) {
            0 -> return model.paypalTermsState2
            1 -> return model.creditCardTermsState2
            2 -> return model.sepaTermsState2
            3 -> return model.invoiceTermsState2
            4 -> return model.ibanState2
            5 -> return model.ibanValidationState
            6 -> return model.paypalTermsState2
            7 -> return model.creditCardTermsState2
            8 -> return model.sepaTermsState2
            9 -> return model.invoiceTermsState2
            10 -> return model.ibanState2
            11 -> return model.ibanValidationState
            12 -> return model.paypalTermsState2
            13 -> return model.creditCardTermsState2
            14 -> return model.sepaTermsState2
            15 -> return model.invoiceTermsState2
            16 -> return model.ibanState2
            17 -> return model.ibanValidationState
            18 -> return model.paypalTermsState2
            19 -> return model.creditCardTermsState2
            20 -> return model.sepaTermsState2
            21 -> return model.invoiceTermsState2
            22 -> return model.ibanState2
            23 -> return model.ibanValidationState
            else -> {}
        }
        // In the IBAN branch, all whitespace is removed and the text is upper-cased before
        // matching. For example, " de 12 34" becomes "DE1234", which is Valid. Input that is empty
        // or only whitespace skips the pattern and yields ValidationEmpty.
        return if (i != 24) {
            // Whether the selected payment method may be submitted
            val selected = model.selectedPaymentMethod
            // A null or unlisted selection yields false, so nothing can be submitted until a
            // listed method is chosen.
            val invoked = when (selected) {
                PaymentMethod.PAYPAL -> model.paypalTermsState2
                PaymentMethod.CREDIT_CARD -> model.creditCardTermsState2
                // SEPA also requires the IBAN's validation state to be ValidationState.Valid.
                PaymentMethod.SEPA -> model.sepaTermsState2 && model.ibanValidationState is ValidationState.Valid
                PaymentMethod.INVOICE -> model.invoiceTermsState2
                else -> false
            }
            invoked
        } else {
            // IBAN check on the input without whitespace, upper-cased
            Regex("\\s")
                .replace(model.ibanState2.value.text, "")
                .uppercase(Locale.ROOT)
                .takeIf { it.isNotEmpty() }?.let { iban ->
                    val matcher = Pattern.compile("^[A-Z]{2}\\d{1,32}$").matcher(iban)
                    // "DE" fails at the end of input and gives ValidationIncomplete;
                    // "D1" fails before the end and gives ValidationState.Invalid.
                    if (matcher.matches()) {
                        // The pattern needs exactly two letters followed by 1 to 32 digits. At 33
                        // digits, matching stops early, so hitEnd is false and the result is
                        // Invalid.
                        ValidationState.Valid
                    } else if (!matcher.hitEnd()) {
                        ValidationState.Invalid
                    } else ValidationIncomplete
                } ?: ValidationEmpty
        }
    }
}
