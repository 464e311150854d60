/*
 * Cache key pairing an EVSE with an optional charging card; two keys match only when both fields
 * are equal, two null card ids counting as equal.
 */
package pricing

public class PricingKey(
    public val evseId: String,
    public val chargingCardId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PricingKey) {
            return false
        }
        if (evseId != other.evseId) {
            return false
        }
        if (chargingCardId != other.chargingCardId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, a null card contributes 0, so the hash is just evseId.hashCode() * 31.
        return evseId.hashCode() * 31 + (chargingCardId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Key(evseId=$evseId, chargingCardId=$chargingCardId)"
    }
}
