package app.list.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R

/** Fixed content slots of the station list (compiled (Composer, Int) lambdas). */
object ListComposables {

    private val toggleLabelContent: @Composable () -> Unit = { Text(stringResource(R.string.filter_option_23)) }

    private val searchIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }

    /** The label of the list's checkbox row, which limits the list to available stations. */
    @Suppress("UNCHECKED_CAST")
    val toggleLabel: (Composer, Int) -> Any? = toggleLabelContent as (Composer, Int) -> Any?

    /** The trailing search icon of the list's search field. */
    @Suppress("UNCHECKED_CAST")
    val searchIcon: (Composer, Int) -> Any? = searchIconContent as (Composer, Int) -> Any?
}
