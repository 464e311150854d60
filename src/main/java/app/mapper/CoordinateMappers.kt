package app.mapper

import app.api.enums.CoordinateDto
import java.math.BigDecimal

/** A latitude or longitude as the API takes it: its decimal text. */
fun BigDecimal.toDto(): CoordinateDto = CoordinateDto(toString())
