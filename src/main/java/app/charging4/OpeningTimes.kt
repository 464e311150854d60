/*
 * Describes when a site is open: a 24/7 flag, regular hours, exceptional openings and closings,
 * and a closed-charging flag, all compared by value. The three lists are typed as ImmutableList,
 * so callers get no mutating methods through them. Equality and hashing rely on the elements' own
 * equals and hashCode.
 */
package app.charging4

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class OpeningTimes(
    val twentyFourSeven: Boolean,
    val regularHours: ImmutableList<RegularHours>,
    val exceptionalOpenings: ImmutableList<ExceptionalPeriod>,
    val exceptionalClosings: ImmutableList<ExceptionalPeriod>,
    val closedCharging: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpeningTimes) return false

        if (twentyFourSeven != other.twentyFourSeven) return false
        // List equality is element-wise and order-sensitive, so the same hours in a different
        // order count as a different value.
        if (regularHours != other.regularHours) return false
        if (exceptionalOpenings != other.exceptionalOpenings) return false
        if (exceptionalClosings != other.exceptionalClosings) return false
        if (closedCharging != other.closedCharging) return false

        return true
    }

    override fun hashCode(): Int {
        var result = twentyFourSeven.hashCode()
        result = 31 * result + regularHours.hashCode()
        result = 31 * result + exceptionalOpenings.hashCode()
        result = 31 * result + exceptionalClosings.hashCode()
        result = 31 * result + closedCharging.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpeningTimes(" +
                "twentyFourSeven=$twentyFourSeven, " +
                "regularHours=$regularHours, " +
                "exceptionalOpenings=$exceptionalOpenings, " +
                "exceptionalClosings=$exceptionalClosings, " +
                "closedCharging=$closedCharging" +
                ")"
    }

    companion object {
        /**
         * This is a Lazy rather than an instance, and callers read DEFAULT.value. The first read
         * builds an always-open schedule with no exceptions, and later reads return that same
         * object.
         */
        val DEFAULT = lazy {
            OpeningTimes(
                twentyFourSeven = true,
                regularHours = persistentListOf(),
                exceptionalOpenings = persistentListOf(),
                exceptionalClosings = persistentListOf(),
                closedCharging = false
            )
        }
    }

}
