package de.syletec.ladeapp.screens.creditcardform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the credit card check page hands back: its [status] ("VALID" when the card was accepted),
 * the pseudo card number that stands for the card in payments, the masked number, the expiry
 * date (YYMM) and, on failure, the page's error text.
 */
@Parcelize
data class CreditCardResponse(
    val status: String?,
    val pseudoCardPan: String?,
    val truncatedCardPan: String?,
    val cardExpireDate: String?,
    val errorMessage: String?,
) : Parcelable {
    /** The pseudo card number, the token payments are made with. */
    val token: String?
        get() = pseudoCardPan

    /** The masked card number shown to the user. */
    val maskedPan: String?
        get() = truncatedCardPan

    /** Same as [errorMessage]. */
    val error: String?
        get() = errorMessage
}
