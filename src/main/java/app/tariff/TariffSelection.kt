/*
 * An immutable row describing one tariff option: its position number, the charging component, the
 * tariff name and whether it is selected.
 */
package app.tariff

import app.charging4.ChargingSiteData

data class TariffSelection(
    val index: Int,
    val component: ChargingSiteData,
    val name: String,
    val isSelected: Boolean
)  {
    companion object {
        /**
         * Returns a copy that differs only in isSelected, the same result as copy(isSelected =
         * isSelected).
         */
        fun withSelection(
            currentSelection: TariffSelection, 
            isSelected: Boolean
        ): TariffSelection{
           return TariffSelection(
               currentSelection.index,
               currentSelection.component,
               currentSelection.name,
               isSelected
            )
        }

    }
}
