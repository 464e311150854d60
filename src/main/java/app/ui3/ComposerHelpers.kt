/*
 * Groups stateless static helpers: a composable that forwards vertical pager settings to
 * PagerLayout.pager, array routines that return a new array with a pair of entries added or
 * dropped at an index, and a five-bit field extractor. Nothing here keeps state between calls, so
 * the helpers can be called in any order.
 */
package app.ui3

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// -------------------------------------------------------------------------------------------------

abstract class ComposerHelpers
    {
    // Members sit in the companion with @JvmStatic so that Java callers reach them as static
    // methods on ComposerHelpers.
    companion object
        {
        // -----------------------------------------------------------------------------------------

        // Vertically paging layout
        @Composable
        @JvmStatic
        fun renderContent(state: PagerState,
                          modifier: Modifier = Modifier,
                          contentPadding: PaddingValues = PaddingValues(0.dp),
                          pageSize: PageSize = PageSize.Fill,
                          beyondViewportPageCount: Int = 0,
                          pageSpacing: Dp = 0.dp,
                          horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
                          flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
                          userScrollEnabled: Boolean = true,
                          pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
                          snapPosition: SnapPosition = SnapPosition.Start,
                          overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
                          pageContent: @Composable PagerScope.(page: Int) -> Unit
                ) {

        // Arguments go positionally in an order unlike the parameter list, so they must follow
        // pager's own signature; the default flingBehavior and pageNestedScrollConnection are both
        // derived from the same state.
        PagerLayout.pager(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, horizontalAlignment,
                snapPosition, pageContent)

        }

        // -----------------------------------------------------------------------------------------

        @JvmStatic
        fun insertPair(list: Array<Any?>, at: Int, l1: Any?, l2: Any?): Array<Any?>
            {
            // The result is two slots longer, and at must lie in 0..list.size so that ret[at + 1]
            // exists; for example, size 4 with at 4 gives a length-6 array written at 4 and 5.
            val ret = arrayOfNulls<Any?>(list.size + 2)
            // Copy list before insert to NewList
            ArrayCopy.copyRangeDefault(0, at, 6, list, ret)

            // Copy old list after insert
            ArrayCopy.copyRange(at + 2, at, list.size, list, ret)

            // Output insertion
            ret[at] = l1
            // These writes come after both copies, so l1 and l2 overwrite whatever the copies put
            // at at and at + 1; with size 4 and at 2 the pair lands at indices 2 and 3.
            ret[at + 1] = l2
            return ret
            }

        // -----------------------------------------------------------------------------------------

        @JvmStatic
        fun removePair(at: Int, list: Array<Any?>): Array<Any?>
            {
            // An input shorter than two gives a negative size, and arrayOfNulls then throws
            // NegativeArraySizeException.
            val ret = arrayOfNulls<Any?>(list.size - 2)
            // Copy list before the removed pair to NewList
            ArrayCopy.copyRangeDefault(0, at, 6, list, ret)

            // Copy old list after the removed pair
            ArrayCopy.copyRange(at, at + 2, list.size, list, ret)
            return ret
            }

        // -----------------------------------------------------------------------------------------

        @JvmStatic
        fun extractBits(value: Int, position: Int): Int {
          // 0x1F keeps the low five bits, so results range 0..31; for value 2912 and position 5,
          // 2912 shr 5 is 91, and 91 and 31 gives 27.
          val mask = 0x1F
          // shr is an arithmetic shift, but the mask clears any copied sign bits; the JVM uses
          // only the low five bits of position, so 32 acts like 0.
          return (value shr position) and mask
        } //extractBits

        
        } // companion object
    }

// -------------------------------------------------------------------------------------------------
