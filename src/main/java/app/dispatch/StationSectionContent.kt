/*
 * Renders a station's features as chips and, for kind 0, wraps them in a flow row with a caption
 * below. Kind 0 builds a second instance of this class with kind 1 and passes it as the flow row's
 * content, so the chip branch runs inside the row with the same stations and categories. The chip
 * branch turns both lists into label and icon pairs and sorts them with a collator for the current
 * locale. It keeps that sorted list in a remembered slot until either input list changes.
 */
package app.dispatch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Garage
import androidx.compose.material.icons.outlined.LocalParking
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.components.ComposeComponents
import kotlinx.collections.immutable.ImmutableList
import android.content.Context
import android.content.res.Configuration
import java.text.Collator
import kotlin.jvm.functions.Function3
import labels.StationLabels
import app.charging4.FilterKind as Category
import app.charging4.PlugType as StationAttribute
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement

/**
 * Content of the station section. Kind 0 is the card body (chips plus a caption),
 * any other kind renders the chips for the station's attributes and categories.
 */
class StationSectionContent(
    val stations: ImmutableList<StationAttribute>,
    val categories: ImmutableList<Category>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the row scope and is not read. p2 must be the Composer and p3 the changed flags.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask 0x11 tests bits 0 and 4. With changed = 16 the masked value is 16, so
                // the composer may skip. With changed = 17 the masked value is 17 and the body
                // runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 8f
                    // Chips are spaced 8 dp apart both horizontally and vertically. The content
                    // lambda is created with tracking on, so it recomposes when the stations or
                    // categories it captures change.
                    FlowRows.flowRow(
                        null,
                        Arrangement.spacedBy(spacing.dp),
                        Arrangement.spacedBy(spacing.dp),
                        null,
                        0,
                        0,
                        composableLambda(composer, 1598309416, true, StationSectionContent(stations, categories, 1)),
                        composer,
                        1573296,
                        57,
                    )
                    val stringResource = h4.g_2.b(2131951986, composer)
                    val captionStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).caption()
                    val secondary = (composer.consume(ThemeLocals.LocalColors) as AppColors).secondary.color
                    // The caption text is drawn in the secondary colour with the caption style, 8
                    // dp below the chips.
                    ComposeComponents.StyledText(
                        stringResource,
                        Modifier.padding(top = spacing.dp),
                        secondary,
                        0,
                        0,
                        0,
                        null,
                        captionStyle,
                        null,
                        composer,
                        48,
                        376,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val context = composer.consume(LocalContext) as Context
                    val configuration = composer.consume(LocalConfiguration) as Configuration
                    // The collator follows the configuration's locale, so the sort order matches
                    // the language of the labels.
                    val collator = Collator.getInstance(configuration.locale)
                    // The non-short-circuit or makes both changed calls run every time. Each call
                    // consumes a slot, and skipping the second would shift every later slot.
                    val inputsChanged = composer.changed(stations) or composer.changed(categories)
                    var items = composer.rememberedValue()
                    // The chip list is rebuilt only when the inputs change and is sorted by its localized label.
                    if (inputsChanged || items === Composer.Empty) {
                        val categoryItems =
                            categories.mapNotNull { category ->
                                val labelRes = StationLabels.categoryLabel(category)
                                // A category without a label resource gets no label and is left
                                // out of the chips.
                                val label: String? = if (labelRes != null) context.getString(labelRes) else null
                                if (label != null) {
                                    val icon =
                                        when (category.ordinal) {
                                            1, 2 -> Icons.Outlined.Garage
                                            6 -> Icons.AutoMirrored.Outlined.HelpOutline
                                            0, 3, 4, 5 -> null
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    Pair(label, icon ?: Icons.Outlined.LocalParking)
                                } else {
                                    null
                                }
                            }
                        // Every attribute yields one chip, since its name and icon are looked up
                        // directly.
                        val attributeItems =
                            stations.map { attribute ->
                                Pair(
                                    context.getString(StationLabels.attributeName(attribute)),
                                    StationLabels.attributeIcon(attribute),
                                )
                            }
                        // Attributes and categories are merged before sorting, so their chips
                        // appear interleaved in label order.
                        items = (attributeItems + categoryItems).sortedWith(CollatorComparator(collator, 1))
                        composer.updateRememberedValue(items)
                    }
                    @Suppress("UNCHECKED_CAST")
                    for ((label, icon) in items as List<Pair<String, ImageVector>>) {
                        // Draws one chip per pair, in the sorted order, with default colour and
                        // flags.
                        StationComponents.featureChip(label, icon, 0L, composer, 0, 4)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
