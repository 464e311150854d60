package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope

/** The list error item with the default operation and view type (see app.ui.ErrorStateWithDefaults). */
fun LazyListScope.ErrorStateWithDefaults(error: Any?, onRetry: () -> Unit) =
    app.ui.ErrorStateWithDefaults(this, error, onRetry)
