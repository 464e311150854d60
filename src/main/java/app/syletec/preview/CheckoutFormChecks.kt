package app.syletec.preview

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.ContentSlot

/** Checks of the order-cards form ([CheckoutViewModel]). */
object CheckoutFormChecks {
    /** The form state before both the offer and the card count are known. */
    object Pending

    /**
     * Blank input is REQUIRED; otherwise valid when its length lies within
     * [minLength]..[maxInputLength], else invalid.
     */
    fun validateLength(input: TextFieldValue, minLength: Int, maxInputLength: Int): ContentSlot =
        app.ui.components.validateLength(input.text, minLength, maxInputLength)
}
