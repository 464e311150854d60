/*
 * Returns a composable that takes outer content padding and shows a full-size LazyColumn filled by
 * LazyListContent for the given kind, with that padding applied inside the list.
 */
package app.pricing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import work.result.ScreenState

fun ContentPaddingContent(
    uiState: ScreenState<*>?,
    onRetry: () -> Unit,
    kind: Int
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val padding = Modifier.fillMaxSize().consumeWindowInsets(contentPadding)
    val contentInsets = padding.imePadding()
    val listContent = remember(uiState, onRetry) { LazyListContent(uiState, onRetry, kind) }
    LazyColumn(
        modifier = contentInsets,
        contentPadding = contentPadding,
        content = listContent
    )
}
