package app.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.fenrelio.FilteredOperator
import app.helpers.SharedHelpers
import app.ui.components.bridge

/** The key of one operator of a list: its bdewId and name ([kind] is the compiled lambda's id). */
class OperatorKeys(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        val operator = item as FilteredOperator
        return SharedHelpers.combine(operator.bdewId, operator.name)
    }
}

/** The key of the entry at an index of [list], as [keyOf] gives it for the entry. */
class ItemKeyLambda(
    @Suppress("unused") private val kind: Int,
    private val keyOf: (Any?) -> Any,
    private val list: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(list[index])
}

/** The content type of the entry at an index of [list]: all entries are of one type (null). */
class ItemContentTypeLambda(
    @Suppress("unused") private val kind: Int,
    private val list: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

/**
 * One operator of [items] as a lazy list item (scope, index, composer, changed): its name.
 * [selected] is the list the compiled code captured a second time; it is not read.
 */
class OperatorItemContent(
    @Suppress("unused") private val kind: Int,
    private val items: List<*>,
    @Suppress("unused") private val selected: List<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val operator = items[index] as FilteredOperator
        bridge(composer) { ListItem(headlineContent = { Text(operator.name) }) }
    }
}
