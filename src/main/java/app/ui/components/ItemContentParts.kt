package app.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.onboarding.screens.GroupedListItem
import app.theme.AppColors
import app.theme.AppElevation

/*
 * Pieces of the list and pager slots of ItemContentLambda.
 */

/** Index of the first item [controller] shows (kind 0), read inside a derived state. */
class ListIndexLambda(private val controller: LazyListState, @Suppress("unused") private val kind: Int) : () -> Int {
    override fun invoke(): Int = controller.firstVisibleItemIndex
}

/** Background of a pager page. */
internal val AppColors.pageBackground: Color get() = surface

/** Colour of the page indicator dots of pages not shown. */
internal val AppColors.indicatorInactive: Color get() = outlineVariant

/** Horizontal padding of list rows, in dp. */
internal val AppElevation.spacing: Float get() = 16f

/** [animateDpAsState] towards [target] dp, for compiled callers. */
internal fun animateDp(target: Float, composer: Composer): State<Dp> {
    var state: State<Dp>? = null
    bridge(composer) { state = animateDpAsState(target.dp, label = "dp") }
    return state!!
}

/** An empty box drawn by [modifier] alone (compiled `Box(modifier)`). */
internal fun box(modifier: Modifier, composer: Composer, changed: Int) = bridge(composer) { Box(modifier) }

/** Grouped list rows in compiled form. */
object ListItems {
    /**
     * A row of a grouped list ([isFirst]/[isLast] round the group's corners): [leadingIcon],
     * [content], [trailingText], then a check mark when [selected] and a chevron when
     * [showChevron]; [showDivider] rules it off from the next row. Compiled form: composer,
     * changed, default mask.
     */
    @JvmStatic
    fun groupedItem(
        modifier: Modifier?,
        onClick: () -> Unit,
        isFirst: Boolean,
        isLast: Boolean,
        showChevron: Boolean,
        selected: Boolean,
        showDivider: Boolean,
        leadingIcon: ImageVector?,
        trailingText: String?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = bridge(composer) {
        GroupedListItem(modifier ?: Modifier, onClick, isFirst, isLast) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (leadingIcon != null) Icon(leadingIcon, contentDescription = null)
                    Box(Modifier.weight(1f)) { content(currentComposer, 0) }
                    if (trailingText != null) Text(trailingText)
                    if (selected) Icon(Icons.Filled.Check, contentDescription = null)
                    if (showChevron) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
                if (showDivider && !isLast) HorizontalDivider(Modifier.padding(top = 12.dp))
            }
        }
    }
}
