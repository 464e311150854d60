/*
 * A list row standing for one calendar date; get returns that date, and equality, hashing and text
 * output all depend on the date alone.
 */
package app.dispatch2

import java.time.LocalDate

internal class DateHeader(
    val date: LocalDate
): Item {
    private val cachedDate = date

    override fun get(): Any {
        return cachedDate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateHeader) return false

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "Header(date=$date)"
    }
}
