/*
 * A list entry that marks a date and uses that date as its key.
 */
package app.transactions

import java.time.LocalDate

data class Header(val date: LocalDate) : ListEntry {
    override val key: Any get() = date
}
