package app.filter3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** A filter's icon and label: the content of its row in the filter list. */
@Composable
internal fun FilterItemContent(filter: FilterItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(filter.icon, null)
        Spacer(Modifier.width(8.dp))
        Text(filter.displayName(LocalContext.current))
    }
}
