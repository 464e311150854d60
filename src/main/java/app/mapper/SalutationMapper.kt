package app.mapper

import app.charging4.Salutation
import app.ui2.toPlaceCategory

/** Salutation to its API value; OTHER has none and maps to null. */
object SalutationMapper {
    fun toDto(salutation: Salutation): app.api.enums.Salutation? = salutation.toPlaceCategory()
}
