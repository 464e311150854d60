package app.charging4

import app.ui3.ListFactory.listOf as listOfValues

data class ContractTariffsResponse(
    val basicTariff: ContractTariff,
    val specificTariffs: List<ContractTariff>,
) {

    companion object {
        /** The response as the mapper names its parts: the basic tariff and the specific ones. */
        operator fun invoke(basic: ContractTariff, specific: List<ContractTariff>) =
            ContractTariffsResponse(basicTariff = basic, specificTariffs = specific)

        /**
         * DEFAULT pairs the basic tariff with two specific sample tariffs.
         */
        val DEFAULT = ContractTariffsResponse(
            basicTariff = ContractTariff.BASIC,
            specificTariffs = listOfValues(ContractTariff.AC_ONLY, ContractTariff.AAA),
        )
    }

}
