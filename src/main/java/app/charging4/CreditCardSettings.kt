/*
 * Holds a card's pseudo PAN, masked PAN and valid-until text as plain strings.
 */
package app.charging4

data class CreditCardSettings(
    val pseudoCardPan: String,
    val maskedCardPan: String,
    val validUntil: String
)
