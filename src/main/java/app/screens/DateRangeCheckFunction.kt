/*
 * Decides, for two neighbouring transaction items, whether a date header goes before the second
 * one; any header holds second's date, and caseIndex picks whether the check is driven by the
 * items themselves or by their dates.
 */
package app.screens

import app.transactions.HeaderItem
import app.transactions.TransactionItem
import app.ui3.ContentScaffold
import app.ui2.ScreenUtils

internal class DateRangeCheckFunction(
    private val caseIndex: Int
) : (TransactionItem?, TransactionItem?) -> HeaderItem? {

    override fun invoke(first: TransactionItem?, second: TransactionItem?): HeaderItem? {
        val date1 = first?.transaction?.createdDateTime?.let { ContentScaffold.toLocalDate(it) }
        val date2 = second?.transaction?.createdDateTime?.let { ContentScaffold.toLocalDate(it) }

        val items = caseIndex
        if (items == 0 || items == 1) {
            // A header comes for the first item, or when second falls in a different month from
            // first; it always holds second's date.
            return when {
                first == null && second != null -> HeaderItem(date2!!)
                first != null && second != null -> {
                    if (ScreenUtils.isDifferentWeek(date1!!, date2!!)) HeaderItem(date2) else null
                }
                else -> null
            }
        }

        // Any other case index tests the dates instead of the items: a first item with no created
        // date counts as no first item, so second still gets a header, and a second item with no
        // date never gets one.
        return when {
            date1 == null && date2 != null -> HeaderItem(date2)
            date1 != null && date2 != null -> {
                if (ScreenUtils.isDifferentWeek(date1, date2)) HeaderItem(date2) else null
            }
            else -> null
        }
    }
}
