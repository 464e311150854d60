/*
 * Wraps a kWh amount ordered by BigDecimal.compareTo, so 1.0 and 1.00 compare as equal.
 */
package app.charging4

import java.math.BigDecimal

/**
 * kwh = kilowatt hours
 */
data class Kwh(
  val value: BigDecimal,
) : Comparable<Kwh> {
  private val sortKey = value

  override fun compareTo(other: Kwh) = this.sortKey.compareTo(other.sortKey)
}
