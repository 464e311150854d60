/*
 * Shows the filter panel and supplies its icon. showFilterPanel derives the visible items from the
 * current selection and remembers that list. It also remembers the LazyListScope lambda that
 * dispatch builds around the list, and hands it to ColumnHelper. buildFilterIcon creates the
 * vector icon once and keeps it in filterIcon, a companion field shared by every caller.
 */
package app.ui3

import app.filter3.FilterState
import app.filter3.FilterItem as ProfileItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// -------------------------------------------------------------------------------------------------

abstract class FilterPanel {
  companion object {
    @JvmField
    var filterIcon: ImageVector? = null

    /**
     * Reading each selectedState.value during composition subscribes this function to those
     * states. The mapped key list compares by content, so filters changes only when a selection
     * flips or the item count changes. For example, with item A selected, item B not, and extra X,
     * filters is A, X; selecting B gives A, B, X.
     */
    @Composable
    @JvmStatic
    fun showFilterPanel(filterState: FilterState, onAllFiltersClicked: () -> Unit, modifier: Modifier) {
      // State
      val filters = remember(filterState, filterState.items.map { it.selectedState.value }) {
        // remember is keyed on filterState and the selection of its items, so this list is
        // rebuilt when either changes and kept across other recompositions.
        filterState.items
          .filter {
            it.selectedState.value
            }
          .plus(filterState.extraItems)
        }

      // Layout
      ColumnHelper(modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(filterState, onAllFiltersClicked, filters) { dispatch(filters, filterState, onAllFiltersClicked) })
      }

    @Suppress("RedundantVisibilityModifier")
    @JvmStatic
    public fun buildFilterIcon(): ImageVector {
      // Check if already created..
      val curr = filterIcon
      // Any non-null value wins, even one assigned from outside, so later calls reuse that one
      // instance.
      if (null != curr)
        return curr

      // The 960 by 960 viewport is drawn at 24 by 24 dp, so one path unit is 0.025 dp; the first
      // point, 460 and 760, lands at 11.5 dp and 19 dp.
      val bld = ImageVector.Builder(name = "Power24Dp000000FILL0Wght400GRAD0Opsz24", defaultWidth = 24f.dp, defaultHeight = 24f.dp, viewportWidth = 960f, viewportHeight = 960f)
      with(bld) {
      addPath(
        pathData = PathBuilder().apply {
          // Relative commands offset from the current point, so horizontalLineToRelative(40) moves
          // x from 460 to 500.
          moveTo(460f, 760f)
          horizontalLineToRelative(40f)
          verticalLineToRelative(-74f)
          lineToRelative(140f, -140f)
          verticalLineToRelative(-186f)
          lineTo(320f, 360f)
          verticalLineToRelative(186f)
          lineToRelative(140f, 140f)
          verticalLineToRelative(74f)
          close()
          moveTo(380f, 800f)
          verticalLineToRelative(-80f)
          lineTo(263f, 603f)
          quadToRelative(-11f, -11f, -17f, -25.5f)
          reflectiveQuadToRelative(-6f, -30.5f)
          verticalLineToRelative(-187f)
          quadToRelative(0f, -33f, 23.5f, -56.5f)
          reflectiveQuadTo(320f, 280f)
          horizontalLineToRelative(40f)
          lineToRelative(-40f, 40f)
          verticalLineToRelative(-160f)
          quadToRelative(0f, -17f, 11.5f, -28.5f)
          reflectiveQuadTo(360f, 120f)
          quadToRelative(17f, 0f, 28.5f, 11.5f)
          reflectiveQuadTo(400f, 160f)
          verticalLineToRelative(120f)
          horizontalLineToRelative(160f)
          verticalLineToRelative(-120f)
          quadToRelative(0f, -17f, 11.5f, -28.5f)
          reflectiveQuadTo(600f, 120f)
          quadToRelative(17f, 0f, 28.5f, 11.5f)
          reflectiveQuadTo(640f, 160f)
          verticalLineToRelative(160f)
          lineToRelative(-40f, -40f)
          horizontalLineToRelative(40f)
          quadToRelative(33f, 0f, 56.5f, 23.5f)
          reflectiveQuadTo(720f, 360f)
          verticalLineToRelative(187f)
          quadToRelative(0f, 16f, -6f, 30.5f)
          reflectiveQuadTo(697f, 603f)
          lineTo(580f, 720f)
          verticalLineToRelative(80f)
          quadToRelative(0f, 17f, -11.5f, 28.5f)
          reflectiveQuadTo(540f, 840f)
          lineTo(420f, 840f)
          quadToRelative(-17f, 0f, -28.5f, -11.5f)
          reflectiveQuadTo(380f, 800f)
          close()
          moveTo(480f, 560f)
          close()
          }.nodes,
        fill = SolidColor(Color(0xFF_00_00_00)), strokeAlpha = 1f, fillAlpha = 1f, stroke = null,
        strokeLineMiter = 4f)
      }

      // Storing before returning is what lets the check above skip the build on later calls.
      filterIcon = bld.build()
      return filterIcon!!
      }


    /**
     * The lambda captures filters, filterState and callback, and calls ListMask only when it runs
     * in a LazyListScope.
     */
    private fun dispatch(filters: List<ProfileItem>, filterState: FilterState, callback: () -> Unit): LazyListScope.() -> Unit = { ListMask(filters, filterState, callback) }

    }
  }

// -------------------------------------------------------------------------------------------------
