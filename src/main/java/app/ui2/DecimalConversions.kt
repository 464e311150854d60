package app.ui2

import app.api.enums.CoordinateDto
import app.charging4.Coordinate
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal.toString can use exponent form, e.g. BigDecimal("1E+3") gives "1E+3", not "1000".
 */
fun BigDecimal.toDto(): String = toString()

/**
 * Throws NumberFormatException on non-numeric text; rounds half up to 6 places, e.g. "1.2345675"
 * becomes 1.234568 and "2" becomes 2.000000.
 */
fun String.toModel(): BigDecimal = BigDecimal(this).setScale(6, RoundingMode.HALF_UP)

/** An API coordinate as a latitude or longitude with six decimals (see [toModel]). */
fun CoordinateDto.toCoordinate(): Coordinate = value.toModel()
