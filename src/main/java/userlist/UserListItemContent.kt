/*
 * Draws one element of a lazy list or grid, with kind choosing which. Kind 0 takes a LazyItemScope
 * and shows items[index] as a Provider section with 16 dp horizontal and 12 dp vertical padding.
 * Other kinds take a LazyGridItemScope and show a ColorSwatch. Both branches build the same dirty
 * mask before deciding whether to skip.
 */
package userlist

import de.syletec.ladeapp.R
import androidx.compose.foundation.lazy.LazyItemScope
import userlist.ProviderSections
import app.ui.components.ColorSwatch
import userlist.ColorSwatchCells as ColorSwatchViews
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.charging4.Provider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class UserListItemContent(
    val kind: Int,
    val items: List<*>,
) : Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (this.kind) {
            0 -> {
                val itemScope = lazyItemScope as LazyItemScope
                var dirty = changed
                // When changed has no bits under mask 6, the scope's state is filled in by asking
                // the composer: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // The same is done for index under mask 0x30, giving 32 if it changed and 16 if
                // not. For changed = 0, with an unchanged scope and a changed index, dirty = 2 or
                // 32 = 34.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The first argument is false only when dirty and 0x93 equals 146. For dirty = 34
                // the masked value is 2, so the argument is true.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // An element of another type, or an index outside items, throws here.
                    val provider = this.items[index] as Provider
                    // This group must be closed by the endReplaceGroup below on this same path.
                    composer.startReplaceGroup(1923632903)
                    ProviderSections.ShowSection(
                        R.string.transaction_charging_station_details_provider,
                        provider.name,
                        provider.logo,
                        provider.contact,
                        ModifierCompanion.padding(horizontal = 16.dp, vertical = 12.dp),
                        composer,
                        24576,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // A non-zero kind expects grid items of type ColorSwatch; the dirty mask is
                // computed the same way as in branch 0.
                val itemScope = lazyItemScope as LazyGridItemScope
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val color = this.items[index] as ColorSwatch
                    composer.startReplaceGroup(1523279792)
                    ColorSwatchViews.showSwatch(color, composer, 48)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
