/*
 * Holds one charging card's data, including its contract as a ContractId, its status, activation
 * time and version. The companion's invoke lets callers pass the contract id as a plain string and
 * wraps it. Four mock cards come from MockDataFactory.
 */
package app.charging4

import app.syletec.preview.MockDataFactory
import java.time.OffsetDateTime

data class ChargingCard(
	val id: String,
	val contractId: ContractId,
	val customerId: String,
	val pelraDorName: String,
	val status: CardStatus,
	val activatedAt: OffsetDateTime?,
	val version: Int,
	val description: String?,
	val expiredCardUrl: String,
) {

	/**
	 * Lists all nine properties in declaration order as name=value pairs, and string concatenation
	 * prints a null as "null".
	 */
	override fun toString() =
		"ChargingCard(" + "id=" + id +
			", contractId=" + contractId +
			", customerId=" +
			customerId +
			", pelraDorName=" +
			pelraDorName +
			", status=" +
			status +
			", activatedAt=" +
			activatedAt +
			", version=" +
			version +
			", description=" +
			description +
			", expiredCardUrl=" +
			expiredCardUrl + ")"

	/**
	 * Each mock is lazy, so MockDataFactory runs only when that mock is first read.
	 */
	companion object {
		val MOCK by lazy { MockDataFactory.defaultMock() }
		val MOCK2 by lazy { MockDataFactory.defaultMock2() }
		val TERMINATED_PRIVATE_NUMBER_PRIVATE_EXPIRATION_MOCK by lazy { MockDataFactory.defaultMock3() }
		val TERMINATED_OTHER_NUMBER_OTHER_EXPIRATION_MOCK by lazy { MockDataFactory.defaultMock4() }

		/** Takes the contract id as its plain string, as the API and the samples give it. */
		operator fun invoke(
			id: String,
			contractId: String,
			customerId: String,
			pelraDorName: String,
			status: CardStatus,
			activatedAt: OffsetDateTime?,
			version: Int,
			description: String?,
			expiredCardUrl: String,
		) = ChargingCard(id, ContractId(contractId), customerId, pelraDorName, status, activatedAt, version, description, expiredCardUrl)
	}
}
