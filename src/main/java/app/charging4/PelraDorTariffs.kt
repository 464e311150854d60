/*
 * Ties a list of tariff names to a pelraDor id, pelraDor name and provider id. All four fields
 * take part in equality, hashing and text output.
 */
package app.charging4

class PelraDorTariffs(
    val pelraDorId: String,
    val pelraDorName: String,
    val providerId: String,
    val tariffNames: List<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PelraDorTariffs) return false

        // Fields are checked in a different order than they are declared, but every one is
        // covered, so the result stays consistent with hashCode.
        if (pelraDorId != other.pelraDorId) return false
        if (pelraDorName != other.pelraDorName) return false
        if (tariffNames != other.tariffNames) return false
        if (providerId != other.providerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pelraDorId.hashCode()
        result = 31 * result + pelraDorName.hashCode()
        // The list contributes a content-based hash, so equal names in equal order hash alike
        // whatever List implementation holds them.
        result = 31 * result + tariffNames.hashCode()
        result = 31 * result + providerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PelraDorTariffs(" +
                "pelraDorId=$pelraDorId, " +
                "pelraDorName=$pelraDorName, " +
                "tariffNames=$tariffNames, " +
                "providerId=$providerId" +
                ")"
    }

}
