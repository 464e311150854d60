package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** LazyListScope.item with a compiled item lambda, as the compiled callers pass it. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.m(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType, content.asComposableOf<@Composable LazyItemScope.() -> Unit>())

/** A compiled composable lambda with a receiver (scope), run as compiled callers run it. */
internal fun androidx.compose.runtime.internal.ComposableLambda.e(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
    invoke(scope, composer, changed)
