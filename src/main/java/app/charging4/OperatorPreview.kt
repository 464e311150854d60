package app.charging4

/**
 * enough data to populate a list item
 */
data class OperatorPreview(
    /**
     * BDEW-ID
     */
    val bdewId: BdewId,
    // TODO: would probably be better not to use a data class anymore for this
    val partnerName: String,
    // TODO: optimize - add image path here
) {
    /**
     * Prints the same format a data class would generate for these two fields.
     */
    override fun toString(): String {
        return "OperatorPreview(bdewId=${bdewId}, partnerName=$partnerName)"
    }

}
