/*
 * Draws the station filter chips in one of two forms chosen by kind. Kind 0 hands the show flags,
 * plug types and filters to StationComponents.featureChips. Any other kind emits the chips itself:
 * first the optional chips controlled by showCharging and showAvailable, then one label-and-icon
 * chip for each plug type and for each feature that has a label. Those label-and-icon chips are
 * sorted with a collator for the current locale and kept in the composer's remembered slot until
 * either input list changes. Strings come from the LocalContext and colors from
 * ThemeLocals.LocalAppColors.
 */
package app.dispatch

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.charging4.PlugType
import app.charging4.FilterKind as StationFeature
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Garage
import androidx.compose.material.icons.outlined.LocalParking
import androidx.compose.material.icons.outlined.Public
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppColors
import app.theme.ThemeLocals
import app.ui2.FilterResources
import java.text.Collator
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.toImmutableList
import app.theme.positive
import app.theme.neutral

class FilterRowContent(
    val showCharging: Boolean,
    val showAvailable: Boolean,
    val plugTypes: List<*>,
    val filters: List<*>,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Kind 0 selects the featureChips call, and every other value selects the hand-built row.
        when (kind) {
            0 -> chipsItem(p2 as Composer, p3 as Int)
            else -> flowRowContent(p2 as Composer, p3 as Int)
        }
        return Unit
    }

    private fun chipsItem(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val items = this.plugTypes.toImmutableList()
            val chips = this.filters.toImmutableList()
            val modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp)
            StationComponents.featureChips(this.showCharging, this.showAvailable, items, chips, modifier, composer, 24576)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun flowRowContent(composer: Composer, changed: Int) {
        // These casts run before the skip check, so in this form both lists must be ImmutableList
        // even when the body is skipped; otherwise a ClassCastException is thrown.
        val plugs = this.plugTypes as ImmutableList<*>
        val features = this.filters as ImmutableList<*>
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (this.showCharging) {
                // Each optional chip sits in a replace group whose key differs between the shown
                // and hidden branches, which lets the composer tell the two cases apart.
                composer.startReplaceGroup(-249557265)
                StationComponents.featureChip(h4.g_2.b(2131951952, composer), Icons.Outlined.Public, 0L, composer, 0, 4)
            } else {
                composer.startReplaceGroup(-251813166)
            }
            composer.endReplaceGroup()
            if (this.showAvailable) {
                composer.startReplaceGroup(-249328640)
                // The availability chip takes the theme's positive color, while the sorted chips
                // below use neutral.
                StationComponents.featureChip(
                    h4.g_2.b(2131951950, composer),
                    Icons.Outlined.CheckCircle,
                    (composer.consume(ThemeLocals.LocalAppColors) as AppColors).positive.color,
                    composer,
                    0,
                    0
                )
            } else {
                composer.startReplaceGroup(-251813166)
            }
            composer.endReplaceGroup()
            val context = composer.consume(LocalContext) as Context
            // The collator follows the configuration's locale, so the order of the sorted chips
            // follows that language's collation rather than raw character codes.
            val collator = Collator.getInstance((composer.consume(LocalConfiguration) as Configuration).locale)
            // Using or instead of || calls composer.changed for both lists on every pass, so both
            // are always recorded.
            val listsChanged = composer.changed(plugs) or composer.changed(features)
            var chips = composer.rememberedValue()
            // The chips are rebuilt only when a list changed or nothing has been remembered yet.
            // Otherwise the sorted list stored on an earlier pass is drawn as it is.
            if (listsChanged || chips === Composer.Empty) {
                val featureChips = ArrayList<Any?>()
                for (item in features as Iterable<*>) {
                    val feature = item as StationFeature
                    val labelRes = FilterResources.featureLabel(feature)
                    var chip: Any? = null
                    // A feature whose featureLabel is null, or whose string is null, produces no
                    // chip and is dropped.
                    if (labelRes != null) {
                        val label = context.getString(labelRes)
                        if (label != null) {
                            // Ordinals 1, 2 and 6 get their own icon, and 0, 3, 4 and 5 fall back
                            // to the parking icon. Any other ordinal throws, so a new StationFeature
                            // constant needs a case here.
                            when (feature.ordinal) {
                                0, 3, 4, 5 -> {}
                                1, 2 -> chip = Icons.Outlined.Garage
                                6 -> chip = Icons.AutoMirrored.Outlined.HelpOutline
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (chip == null) {
                                chip = Icons.Outlined.LocalParking
                            }
                            chip = Pair(label, chip)
                        }
                    }
                    if (chip != null) {
                        featureChips.add(chip)
                    }
                }
                // Every plug type yields a chip, with its label from plugLabel and its icon from
                // plugIcon.
                val plugChips = ArrayList<Any?>(plugs.size)
                for (item in plugs as Iterable<*>) {
                    val plugType = item as PlugType
                    val label = context.getString(FilterResources.plugLabel(plugType))
                    val icon = FilterResources.plugIcon(plugType)
                    plugChips.add(Pair(label, icon))
                }
                // Plug chips and feature chips are merged before sorting, so they can interleave.
                // The order comes from CollatorComparator using the locale collator.
                chips = (plugChips + featureChips).sortedWith(CollatorComparator(collator, 0))
                composer.updateRememberedValue(chips)
            }
            // Each remembered pair must hold a String label and an ImageVector icon, or the casts
            // throw.
            for (item in chips as List<*>) {
                val pair = item as Pair<*, *>
                StationComponents.featureChip(
                    pair.first as String,
                    pair.second as ImageVector,
                    (composer.consume(ThemeLocals.LocalAppColors) as AppColors).neutral.color,
                    composer,
                    0,
                    0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
