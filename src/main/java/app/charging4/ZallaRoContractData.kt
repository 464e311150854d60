/*
 * Links a charging card id to a provider id. SAMPLE takes its provider id from Provider.LAZY_ONE.
 */
package app.charging4


data class ZallaRoContractData(
    val chargingCardId: String,
    val providerId: String
) {

    companion object {
        val SAMPLE = ZallaRoContractData(
            chargingCardId = "chargingCardId",
            providerId = Provider.LAZY_ONE.value.id.value
        )
    }
}
