/*
 * Fills a lazy row, first with the tune button item and then with filter chip items. Each chip is
 * built from the same QuickFilterState, change callback and padding, and is given its index. Chips
 * 0 and 1 always appear, and chip 2 appears only when extended is true, so the row has three or
 * four items.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.components.asComposableOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyRowContent(val extended: Boolean, val enabled: Boolean, val onHeaderClick: Function0<Unit>,
                     val paddingStart: Float, val paddingEnd: Float,
                     val onSelect: QuickFilterState, val onFilterChange: Function1<Any?, Unit>) : Function1<Any?, Unit> {
   override fun invoke(scope: Any?) {
      val lazyListScope = scope as LazyListScope
      val header = LazyItemContent(enabled, onHeaderClick, paddingStart, paddingEnd)
      lazyListScope.item(content = composableLambdaInstance(1535839173, true, header).asComposableOf<@Composable LazyItemScope.() -> Unit>())
      val firstItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 0)
      lazyListScope.item(content = composableLambdaInstance(256471470, true, firstItem).asComposableOf<@Composable LazyItemScope.() -> Unit>())
      val secondItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 1)
      lazyListScope.item(content = composableLambdaInstance(-1347532403, true, secondItem).asComposableOf<@Composable LazyItemScope.() -> Unit>())
      // With extended false the row ends after index 1, so no chip with index 2 is composed.
      if (extended) {
         val thirdItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 2)
         lazyListScope.item(content = composableLambdaInstance(2055824138, true, thirdItem).asComposableOf<@Composable LazyItemScope.() -> Unit>())
      }
   }
}
