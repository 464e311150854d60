/*
 * Holds one charging contract and derives display values from it once, when it is built. The name,
 * tariff terms, pricing text, minimum term and card limit all come from pelraDor, and the flags
 * come from status. These are body properties, so the data class's equals, hashCode and copy
 * parameters cover only the constructor values.
 */
package app.charging4

import app.api.enums.ContractStatus

import java.time.OffsetDateTime

data class ContractDetails(
    val contractId: String,
    @JvmField
    val status: ContractStatus,
    val startedDateTime: OffsetDateTime,
    val endDateTime: OffsetDateTime?,
    val billingAddress: UserAddress,
    val shippingAddress: UserAddress,
    @JvmField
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
    // The tariff's name, terms and pricing text as the details screen shows them (from the offer).
    @JvmField
    val name: String = pelraDor.name

    /**
     * Computed once here; copy() runs the constructor again, so a new pelraDor yields new terms.
     */
    @JvmField
    val tariff: TariffTerms = TariffTerms.of(pelraDor)

    /**
     * A missing additionalInformation becomes an empty string before ContractPricing receives it.
     */
    @JvmField
    val pricing: ContractPricing = ContractPricing(pelraDor.additionalInformation.orEmpty())

    /** The minimum term in months. */
    @JvmField
    val minimumTerm: Int = pelraDor.initialDuration.inMonths()

    /** How many charging cards the contract may have. */
    @JvmField
    val limit: Int = pelraDor.maxCountOfCards

    /**
     * Visible for ACTIVE, CANCELED, REQUESTED and FUTURE; any other status hides the contract.
     */
    val isVisible = (status == ContractStatus.ACTIVE) || (status == ContractStatus.CANCELED) ||
            (status == ContractStatus.REQUESTED) || (status == ContractStatus.FUTURE)

    val isActive = (status == ContractStatus.ACTIVE)

    /**
     * Needs both a status of CANCELED or ACTIVE and isRevocable; for example, REQUESTED with
     * isRevocable true gives false.
     */
    val canRevoke = ((status == ContractStatus.CANCELED) || (status == ContractStatus.ACTIVE))
            && isRevocable

    /**
     * Prints contractId wrapped as ContractId, which gives "ContractId(value=1)" for the sample.
     */
    override fun toString(): String {
        return "ContractDetails(contractId=${ContractId(contractId)}, status=$status, startedDateTime=$startedDateTime, endDateTime=$endDateTime, billingAddress=$billingAddress, shippingAddress=$shippingAddress, paymentMethod=$paymentMethod, countOfAssignedCards=${countOfAssignedCards}, countOfOrderedCards=$countOfOrderedCards, nextPossibleCancellation=$nextPossibleCancellation, isRevocable=$isRevocable, paymentDescription=$paymentDescription, pelraDor=$pelraDor, provider=$provider, version=$version)"
    }

    companion object {
        /**
         * The start and end times are read from the clock when the companion first loads.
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
