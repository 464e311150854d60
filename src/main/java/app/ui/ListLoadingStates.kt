package app.ui

import androidx.compose.foundation.lazy.LazyListScope

/** The loading item of a list ([LazyListScope.ListLoadingState]) in the form compiled callers use. */
fun ListLoadingState(scope: LazyListScope) = scope.ListLoadingState()
