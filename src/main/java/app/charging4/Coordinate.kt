package app.charging4

import java.math.BigDecimal

/** A latitude or longitude in degrees, rounded to six decimals. */
typealias Coordinate = BigDecimal
