package app.charging4

import app.charging4.Image as Image2

import app.syletec.preview.MockDataFactory
import app.pricing.Price

data class Operator(
    val id: OperatorId,
    /**
     * BDEW-Code
     */
    val bdewId: BdewId,
    val name: String,
    val logo: Image2?,
    val contact: Contact?,
    val reservationAmount: Price?,
    val legalDocuments: LegalDocuments?
) {

    companion object {
        /**
         * Built on first access, then the same MockDataFactory is reused by every caller.
         */
        val lazyConfig = lazy { MockDataFactory(25) }
    }
}
