package app.syletec.preview

import app.charging4.HourlyUtilization
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * List helpers of the preview samples ([MockDataFactory]): the empty persistent list the sample
 * lists are built from, the arrays they are built of, and the sample day's hourly utilisation.
 */
object SampleLists {
    /** The empty persistent list; [addAll] gives it the element type of what is added. */
    val EMPTY: PersistentList<Nothing> = persistentListOf()

    fun <T> asList(items: Array<out T>): List<T> = items.asList()

    /** The hourly utilisation of the sample day (MockDataFactory kind 16), hours 0 to 23. */
    @Suppress("UNCHECKED_CAST")
    fun hourly(): ImmutableList<HourlyUtilization> = MockDataFactory(16)() as ImmutableList<HourlyUtilization>
}

/** [items] as a persistent list, built on the empty [SampleLists.EMPTY]. */
fun <T> PersistentList<Nothing>.addAll(items: List<T>): PersistentList<T> = items.toPersistentList()
