/*
 * Records one ZallaRo with its type, status, creation time, optional typed ids and optional
 * contract, ad hoc and live data. It also holds a message, an expiry time and the times charging
 * began and ended. The secondary constructor accepts raw string ids and maps each non-null one
 * into its wrapper, so a null id stays null. The constructor's startDate and stopDate fill
 * chargingInitiatedDateTime and chargingFinishedDateTime. The companion holds three samples whose
 * status goes with which charging times are set.
 */
package app.charging4

import app.charging4.ChargePointId as EvseId

import app.charging4.BdewId as EMobPartyId

import java.time.OffsetDateTime

/**
 * The ids are typed wrappers; the EvseId and EMobPartyId names here are import aliases for
 * ChargePointId and BdewId.
 */
data class ZallaRo(
    val id: ZallaRoId,
    val type: ZallaRoType,
    val status: ZallaRoStatus,
    val createdDateTime: OffsetDateTime,
    val directId: DirectId?,
    val evseId: EvseId?,
    val operatorBdewId: EMobPartyId?,
    val contractData: ZallaRoContractData?,
    val adhocData: ZallaRoAdhocData?,
    val liveData: ZallaRoLiveData?,
    val message: String?,
    val timeToLive: OffsetDateTime?,
    val chargingInitiatedDateTime: OffsetDateTime?,
    val chargingFinishedDateTime: OffsetDateTime?
) {
    /** Takes the ids as the API gives them, as plain strings, and the charging times as start and stop. */
    constructor(
        id: String,
        type: ZallaRoType,
        status: ZallaRoStatus,
        createdDateTime: OffsetDateTime,
        directId: String?,
        evseId: String?,
        operatorBdewId: String?,
        contractData: ZallaRoContractData?,
        adhocData: ZallaRoAdhocData?,
        liveData: ZallaRoLiveData?,
        message: String?,
        timeToLive: OffsetDateTime?,
        startDate: OffsetDateTime?,
        stopDate: OffsetDateTime?,
    ) : this(
        ZallaRoId(id), type, status, createdDateTime, directId?.let { DirectId(it) }, evseId?.let { EvseId(it) },
        operatorBdewId?.let { EMobPartyId(it) }, contractData, adhocData, liveData, message, timeToLive,
        startDate, stopDate,
    )

    /**
     * The safe call prints "null" when there is no operatorBdewId, instead of calling formatValue
     * on it.
     */
    override fun toString(): String {
        // operatorBdewId is printed in its formatted form
        return "ZallaRo(id=$id, type=$type, status=$status, createdDateTime=$createdDateTime, " +
                "directId=$directId, evseId=$evseId, operatorBdewId=${operatorBdewId?.formatValue()}, " +
                "contractData=${contractData}, adhocData=${adhocData}, " +
                "liveData=$liveData, message=$message, timeToLive=$timeToLive, " +
                "chargingInitiatedDateTime=$chargingInitiatedDateTime, chargingFinishedDateTime=$chargingFinishedDateTime" +
                ")"
    }

    /**
     * These samples are created eagerly when the companion is first initialized. Each
     * OffsetDateTime.now() call is separate, so the fields can differ by a few moments. If they
     * are created at 12:00:00, timeToLive is 12:10:00 and stays fixed, so that time can lie in the
     * past by the time the samples are read.
     */
    companion object {
        /**
         * Has status READY_TO_CONNECT and no charging start or finish time.
         */
        val STARTED_SAMPLE = ZallaRo(
            id = ZallaRoId("id"),
            type = ZallaRoType.CONTRACT,
            status = ZallaRoStatus.READY_TO_CONNECT,
            createdDateTime = OffsetDateTime.now(),
            directId = DirectId("DIRECT-ID"),
            evseId = EvseId("EVSE-ID"),
            operatorBdewId = EMobPartyId("somebdew"),
            contractData = ZallaRoContractData.SAMPLE,
            adhocData = ZallaRoAdhocData.SAMPLE,
            liveData = ZallaRoLiveData.SAMPLE,
            timeToLive = OffsetDateTime.now().plusMinutes(10),
            message = "the message",
            chargingInitiatedDateTime = null,
            chargingFinishedDateTime = null
        )
        /**
         * Has status STARTED; chargingInitiatedDateTime is set and chargingFinishedDateTime is
         * still null.
         */
        val SAMPLE = ZallaRo(
            id = ZallaRoId("id-started"),
            type = ZallaRoType.CONTRACT,
            status = ZallaRoStatus.STARTED,
            createdDateTime = OffsetDateTime.now(),
            directId = DirectId("DIRECT-ID"),
            evseId = EvseId("EVSE-ID"),
            operatorBdewId = EMobPartyId("somebdew"),
            contractData = ZallaRoContractData.SAMPLE,
            adhocData = ZallaRoAdhocData.SAMPLE,
            liveData = ZallaRoLiveData.SAMPLE,
            timeToLive = OffsetDateTime.now().plusMinutes(10),
            message = "the message",
            chargingInitiatedDateTime = OffsetDateTime.now(),
            chargingFinishedDateTime = null
        )
        /**
         * Has status FINISHED, with both charging times set to the moment the companion was
         * initialized.
         */
        val FINISHED_SAMPLE = ZallaRo(
            id = ZallaRoId("id-finished"),
            type = ZallaRoType.CONTRACT,
            status = ZallaRoStatus.FINISHED,
            createdDateTime = OffsetDateTime.now(),
            directId = DirectId("DIRECT-ID"),
            evseId = EvseId("EVSE-ID"),
            operatorBdewId = EMobPartyId("somebdew"),
            contractData = ZallaRoContractData.SAMPLE,
            adhocData = ZallaRoAdhocData.SAMPLE,
            liveData = ZallaRoLiveData.SAMPLE,
            timeToLive = OffsetDateTime.now().plusMinutes(10),
            message = "the message",
            chargingInitiatedDateTime = OffsetDateTime.now(),
            chargingFinishedDateTime = OffsetDateTime.now()
        )
    }
}
