package app.charging4

import app.api.enums.ContractStatus

import java.time.OffsetDateTime

data class ContractDetails(
    val contractId: String,
    val status: ContractStatus,
    val startedDateTime: OffsetDateTime,
    val endDateTime: OffsetDateTime?,
    val billingAddress: UserAddress,
    val shippingAddress: UserAddress,
    val paymentMethod: PaymentMethod,
    val countOfAssignedCards: Int,
    val countOfOrderedCards: Int,
    val nextPossibleCancellation: List<PossibleCancellation>,
    val isRevocable: Boolean,
    val paymentDescription: String?,
    val pelraDor: PelraDor,
    val provider: Provider,
    val version: Int,
) {
    /**
     * Only these four statuses are shown. Any other status makes the contract hidden.
     */
    val isVisible = (status == ContractStatus.ACTIVE) || (status == ContractStatus.CANCELED) ||
            (status == ContractStatus.REQUESTED) || (status == ContractStatus.FUTURE)

    val isActive = (status == ContractStatus.ACTIVE)

    /**
     * Revoking needs a canceled or active status and also isRevocable. For example, ACTIVE with
     * isRevocable false gives false.
     */
    val canRevoke = ((status == ContractStatus.CANCELED) || (status == ContractStatus.ACTIVE))
            && isRevocable

    /**
     * contractId is wrapped in ContractId, so it prints as ContractId(value=1) rather than the
     * bare string.
     */
    override fun toString(): String {
        return "ContractDetails(contractId=${ContractId(contractId)}, status=$status, startedDateTime=$startedDateTime, endDateTime=$endDateTime, billingAddress=$billingAddress, shippingAddress=$shippingAddress, paymentMethod=$paymentMethod, countOfAssignedCards=${countOfAssignedCards}, countOfOrderedCards=$countOfOrderedCards, nextPossibleCancellation=$nextPossibleCancellation, isRevocable=$isRevocable, paymentDescription=$paymentDescription, pelraDor=$pelraDor, provider=$provider, version=$version)"
    }

    companion object {
        /**
         * Both dates come from now() when the companion loads, so endDateTime equals or slightly
         * follows startedDateTime.
         */
        val SAMPLE = ContractDetails(
            contractId = "1",
            status = ContractStatus.ACTIVE,
            startedDateTime = OffsetDateTime.now(),
            endDateTime = OffsetDateTime.now(),
            billingAddress = UserAddress.SAMPLE,
            shippingAddress = UserAddress.SAMPLE,
            paymentMethod = PaymentMethod.CREDIT_CARD,
            countOfAssignedCards = 1,
            countOfOrderedCards = 1,
            nextPossibleCancellation = listOf(
                PossibleCancellation.noticePeriod,
                PossibleCancellation.extraordinary
            ),
            isRevocable = true,
            paymentDescription = "payment description",
            pelraDor = PelraDor.DEFAULT,
            provider = Provider.LAZY_ONE.value,
            version = 1,
        )
    }
}
