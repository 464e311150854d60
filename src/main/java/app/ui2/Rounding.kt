package app.ui2

import java.math.BigDecimal

/** This coordinate as a BigDecimal with six decimals, rounded half up (see [PriceUtils.roundToSixDecimals]). */
fun Double.roundToSixDecimals(): BigDecimal = PriceUtils.roundToSixDecimals(this)
