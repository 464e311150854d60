package app.navigation.routes

import androidx.compose.runtime.Composer
import app.filter4.FilterSelectionSummary
import app.ui.components.bridge

/**
 * The body of a filter's selection row (filter4 SwitchableContent; [kind] 2 the operators, 3 the
 * tariffs): the names of the picked [items], "All" while none is picked, and an arrow to the list.
 */
class ChargingBodyContent(
    val items: List<*>,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = bridge(composer) { FilterSelectionSummary(items, null) }
}
