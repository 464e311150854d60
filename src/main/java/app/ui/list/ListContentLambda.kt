package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.ListModel
import de.syletec.ladeapp.R

/**
 * The rows of a sheet list: while the sheet is collapsed only the first entry of [items], when
 * [expanded] every entry and a close button ([onDismiss]). A tap on an entry reports it to [onSelect].
 */
class ListContentLambda(
    private val items: ListModel,
    private val expanded: Boolean,
    private val onSelect: Function1<*, *>,
    private val onDismiss: Function0<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val select = onSelect as (String) -> Unit
        val shown = if (expanded) items.entries else items.entries.take(1)
        scope.items(shown) { entry ->
            ListItem(headlineContent = { Text(entry) }, modifier = Modifier.clickable { select(entry) })
        }
        if (expanded) {
            scope.item { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.close)) } }
        }
    }
}
