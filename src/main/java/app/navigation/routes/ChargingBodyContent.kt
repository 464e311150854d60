package app.navigation.routes

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fenrelio.FilteredOperator
import app.fenrelio.FilteredTariff
import app.filter4.SelectableTariff
import app.ui.components.bridge
import de.syletec.ladeapp.R

/**
 * The body of a filter's selection row (filter4 SwitchableContent; [kind] 2 the operators, 3 the
 * tariffs): the names of the picked [items], "All" while none is picked, and an arrow to the list.
 */
class ChargingBodyContent(
    val items: List<*>,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        val names = items.mapNotNull {
            when (it) {
                is FilteredOperator -> it.name
                is SelectableTariff -> it.name
                is FilteredTariff -> it.name
                else -> null
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (names.isEmpty()) stringResource(R.string.filter_all) else names.joinToString(", "),
                Modifier.weight(1f),
                maxLines = 2,
            )
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
        }
    }
}
