/*
 * A read-only list over a fixed array of enum constants that also serves as EnumEntries. Lookups
 * rely on each constant sitting at its own ordinal, so contains and indexOf check a single slot.
 */
package app.enumlist

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

internal class EnumEntryList<E : Enum<E>>(private val entries: Array<out E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size
    override fun contains(element: E): Boolean {
        // A constant whose ordinal falls past the array's end yields false, not an exception. For
        // example, with 3 entries, ordinal 5 gives false here and -1 from indexOf.
        return element.ordinal in entries.indices && entries[element.ordinal] == element
    }
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] == element) ordinal else -1
    }
    /**
     * Each enum constant occurs once, so its first index is also its last.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
