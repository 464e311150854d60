package app.filter

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Emits a header button and two filter chips. A third chip is added only when extended.
 */
class LazyRowContent(val extended: Boolean, val enabled: Boolean, val onHeaderClick: Function0<Unit>,
                     val paddingStart: Float, val paddingEnd: Float,
                     val onSelect: QuickFilterState, val onFilterChange: Function1<Any?, Unit>) : Function1<Any?, Unit> {
   override fun invoke(scope: Any?) {
      val lazyListScope = scope as m0.f_2
      val header = LazyItemContent(enabled, onHeaderClick, paddingStart, paddingEnd)
      m0.f_2.n(lazyListScope, null, null, M0.c_2(1535839173, header, true), 3)
      // The trailing 0, 1 and 2 choose which chip FilterChipItem renders. Every chip shares the
      // same state, callback and paddings.
      val firstItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 0)
      m0.f_2.n(lazyListScope, null, null, M0.c_2(256471470, firstItem, true), 3)
      val secondItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 1)
      m0.f_2.n(lazyListScope, null, null, M0.c_2(-1347532403, secondItem, true), 3)
      // When extended is false, the row has exactly three items.
      if (extended) {
         val thirdItem = FilterChipItem(onSelect, onFilterChange, paddingStart, paddingEnd, 2)
         m0.f_2.n(lazyListScope, null, null, M0.c_2(2055824138, thirdItem, true), 3)
      }
   }
}
