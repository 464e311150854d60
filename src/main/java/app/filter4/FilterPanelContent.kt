/*
 * Shows the filter panel as a full-size LazyColumn. The column's body comes from
 * FilterListContent, which receives every callback together with the filter state and the expanded
 * flag. The body is remembered, so it is rebuilt only when one of those inputs changes.
 */
package app.filter4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fenrelio.Filter
import androidx.compose.foundation.lazy.LazyColumn

@Composable
internal fun FilterPanelContent(
    contentPadding: PaddingValues,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    onClear: (String) -> Unit,
    onApply: (Filter) -> Unit,
    onSortChange: (String) -> Unit,
    onRangeChange: (Filter) -> Unit,
    onDateChange: (Filter) -> Unit,
    onCategoryChange: (Filter) -> Unit,
    onStatusChange: (Filter) -> Unit,
    onTypeChange: (Filter) -> Unit,
    onPriorityChange: (Filter) -> Unit,
    onTagChange: (Filter) -> Unit,
    onOwnerChange: (Filter) -> Unit,
    onLabelChange: (Filter) -> Unit,
    state: Filter,
    expanded: Boolean
) {
    // consumeWindowInsets marks the insets inside contentPadding as used. Because of this,
    // imePadding adds only the part of the keyboard height that goes beyond them, and the space is
    // not counted twice.
    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
    // The keys list each of the sixteen values passed to FilterListContent. A key left out here
    // would keep a stale callback or state after the caller changes it.
    val content = remember(
        state, onClear, onApply, expanded,
        onSortChange, onRangeChange, onDateChange, onCategoryChange,
        onStatusChange, onTypeChange, onPriorityChange,
        onTagChange, onOwnerChange, onLabelChange, onDismiss, onReset
    ) {
        FilterListContent(
            onDismiss,
            onReset,
            onClear,
            onApply,
            onSortChange,
            onRangeChange,
            onDateChange,
            onCategoryChange,
            onStatusChange,
            onTypeChange,
            onPriorityChange,
            onTagChange,
            onOwnerChange,
            onLabelChange,
            state,
            expanded
        )
    }
    // The same contentPadding is given to the column, so items are inset by it but can still
    // scroll through that area.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        content = content
    )
}
