package app.charging4

import app.ui2.VectorIcons

data class ZallaRoContractData(
    val chargingCardId: String,
    val providerId: String
) {

    companion object {
        /**
         * providerId comes from the same VectorIcons entry that Customer.COMMERCIAL_SAMPLE uses as
         * its provider.
         */
        val SAMPLE = ZallaRoContractData(
            chargingCardId = "chargingCardId",
            providerId = VectorIcons.SMALL_TEXT_STYLE.id
        )
    }
}
