/*
 * Summarises one contract for listing: id, status, display name, optional start and end times,
 * provider id, and a derived active flag. The constructor copies each plain parameter into a
 * read-only property, so an instance never changes after construction. Equality and hashing cover
 * the six stored values and leave out active, which follows from status. toString passes the
 * contract id through ContractId.format rather than printing it raw. The companion holds one
 * sample for each of five statuses.
 */
package app.charging4

import app.api.enums.ContractStatus

import java.time.OffsetDateTime

class ContractPreview(
    contractId: String,
    status: ContractStatus,
    pelraDorName: String,
    startedDateTime: OffsetDateTime?,
    endDateTime: OffsetDateTime?,
    providerId: String,
) {

    val contractId: String = contractId

    val status: ContractStatus = status

    val pelraDorName: String = pelraDorName

    val startedDateTime: OffsetDateTime? = startedDateTime

    val endDateTime: OffsetDateTime? = endDateTime

    val providerId: String = providerId

    /**
     * True for ACTIVE and also for CANCELED, and false for TERMINATED, EXPIRED, FUTURE and any
     * other status. It is computed once, at construction.
     */
    val active = status == ContractStatus.ACTIVE || status == ContractStatus.CANCELED

    companion object {
        /**
         * The list is built on first companion access, and the times stay fixed after that. Each
         * item calls now() separately, so an end time lies one day plus the time between the two
         * calls after its start. The first three samples use LAZY_ONE's provider id and the last
         * two use LAZY_TWO's, so the list spans two providers.
         */
        val SAMPLE_ITEMS = listOf(
            ContractPreview(
                contractId = "contractid-mock-active",
                status = ContractStatus.ACTIVE,
                pelraDorName = "MOCK CONTRACT",
                startedDateTime = OffsetDateTime.now(),
                endDateTime = OffsetDateTime.now().plusDays(1),
                providerId = Provider.LAZY_ONE.value.id.value,
            ),
            ContractPreview(
                contractId = "contractid-mock-canceled",
                status = ContractStatus.CANCELED,
                pelraDorName = "MOCK CONTRACT",
                startedDateTime = OffsetDateTime.now(),
                endDateTime = OffsetDateTime.now().plusDays(1),
                providerId = Provider.LAZY_ONE.value.id.value,
            ),
            ContractPreview(
                contractId = "contractid-mock-terminated",
                status = ContractStatus.TERMINATED,
                pelraDorName = "MOCK CONTRACT",
                startedDateTime = OffsetDateTime.now(),
                endDateTime = OffsetDateTime.now().plusDays(1),
                providerId = Provider.LAZY_ONE.value.id.value,
            ),
            ContractPreview(
                contractId = "contractid-mock-expired",
                status = ContractStatus.EXPIRED,
                pelraDorName = "MOCK CONTRACT",
                startedDateTime = OffsetDateTime.now(),
                endDateTime = OffsetDateTime.now().plusDays(1),
                providerId = Provider.LAZY_TWO.value.id.value,
            ),
            ContractPreview(
                contractId = "contractid-mock-future",
                status = ContractStatus.FUTURE,
                pelraDorName = "MOCK CONTRACT",
                startedDateTime = OffsetDateTime.now(),
                endDateTime = OffsetDateTime.now().plusDays(1),
                providerId = Provider.LAZY_TWO.value.id.value,
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractPreview) return false

        if (contractId != other.contractId) return false
        if (status != other.status) return false
        if (pelraDorName != other.pelraDorName) return false
        // OffsetDateTime equality compares both the local date-time and the offset. The same
        // instant written in two different offsets is therefore unequal here.
        if (startedDateTime != other.startedDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (providerId != other.providerId) return false

        return true
    }

    /**
     * A null time adds 0 to the fold, and active adds nothing, which matches equals.
     */
    override fun hashCode(): Int {
        var result = contractId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + pelraDorName.hashCode()
        result = 31 * result + (startedDateTime?.hashCode() ?: 0)
        result = 31 * result + (endDateTime?.hashCode() ?: 0)
        result = 31 * result + providerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContractPreview(" +
                "contractId=${ContractId.format(contractId)}, " +
                "status=$status, " +
                "pelraDorName=$pelraDorName, " +
                "startedDateTime=$startedDateTime, " +
                "endDateTime=$endDateTime, " +
                "providerId=$providerId" +
                ")"
    }

}
