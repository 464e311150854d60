package app.country

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** The modifier of a lazy list row: [modifier] with the item's placement animation of [scope]. */
internal fun animatedItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
