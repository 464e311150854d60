/*
 * Describes a charging operator: typed ids, display name, and optional logo, contact, reservation
 * amount and legal documents. The secondary constructor wraps raw string ids in OperatorId and
 * BdewId.
 */
package app.charging4

import app.charging4.Image as Image2

import app.syletec.preview.MockDataFactory
import app.currency.ComposeRequestState as Price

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
    /** Takes both ids as the API gives them, as plain strings. */
    constructor(
        id: String,
        bdewId: String,
        name: String,
        logo: Image2?,
        contact: Contact?,
        reservationAmount: Price?,
        legalDocuments: LegalDocuments?,
    ) : this(OperatorId(id), BdewId(bdewId), name, logo, contact, reservationAmount, legalDocuments)

    companion object {
        // Calls MockDataFactory(25) only on first access and casts the result to Operator. If the
        // result is not an Operator, that first access throws ClassCastException.
        val lazyConfig = lazy { MockDataFactory(25)() as Operator }
    }
}
