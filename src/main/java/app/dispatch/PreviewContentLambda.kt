/*
 * Acts as a two-argument function whose behaviour is fixed by the kind passed at construction.
 * Kinds 1 and 2 are plain mappers: kind 1 returns its second argument and kind 2 returns a plug
 * group's id. Every other kind reads p1 as the Composer and p2 as the changed flags, then emits
 * one piece of preview content. That content is a station list, a close or search icon, a numbered
 * text row, a search field, a sheet preview, an icon button, a tinted arrow, or nothing at all.
 * Each composing branch first asks the composer whether it must run and otherwise skips to the end
 * of its group.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.dispatch

import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import search.SearchFields
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import common.CloseIcon
import app.ui2.IconPath
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.PaddingValues
import common.PreviewDefaults
import common.QrCodeScannerIcon
import common.SearchIcon
import filters.PlugGroup
import filters.PlugSettings
import kotlin.jvm.functions.Function2
import labels.PreviewSamples
import model.ListMode
import search.StationQuery
import sheet.SheetPreview
import sheet.SheetPreviewContent
import work.result.Success as LoadedState
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** Preview and sample content, selected by [kind]. */
class PreviewContentLambda(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for every composing kind, a String for kind 1 and the group id for kind 2. An
     * argument of the wrong type fails with ClassCastException at the first cast of the chosen
     * branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // rememberedValue returns this marker for a slot that was never written, so an identity
        // check against it separates first composition from later ones.
        val empty = Composer.Empty
        // The Modifier companion serves as the empty starting modifier that kinds 5 to 10 pad by
        // 16 dp.
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when the low two bits of changed are not 2, or when the composer
                // cannot skip. With changed = 2, 2 and 3 is 2, so the first argument is false and
                // the composer may skip. With changed = 0 the first argument is true and the body
                // runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val contentPadding = PaddingValues(vertical = 16.dp)
                    val listStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
                    @Suppress("UNCHECKED_CAST")
                    val listState = (listStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
                    // The preview list starts loaded, with the default plug settings, false and an
                    // empty persistent list as its query.
                    val state =
                        LoadedState(StationQuery(PlugSettings.defaultInstance.value as PlugSettings, false, persistentListOf()))
                    val actions = PreviewDefaults.rememberActions(composer)
                    val listModes = ListMode.entries
                    val listMode = PreviewSamples.listMode()
                    // Each rememberedValue call reads the next slot in order, so the four remember
                    // steps must keep the same order and count on every composition. Otherwise a
                    // later step would read another step's callback.
                    var onSelect = composer.rememberedValue()
                    if (onSelect === empty) {
                        // The callback object is created only on first composition; later
                        // compositions reuse the stored instance.
                        onSelect = PreviewCallback(0)
                        composer.updateRememberedValue(onSelect)
                    }
                    var onRefresh = composer.rememberedValue()
                    if (onRefresh === empty) {
                        onRefresh = PreviewAction(0)
                        composer.updateRememberedValue(onRefresh)
                    }
                    var onQueryChange = composer.rememberedValue()
                    if (onQueryChange === empty) {
                        onQueryChange = PreviewCallback(1)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    var onOpen = composer.rememberedValue()
                    if (onOpen === empty) {
                        onOpen = PreviewCallback(2)
                        composer.updateRememberedValue(onOpen)
                    }
                    // The four callbacks are the remembered instances, so StationList receives the
                    // same objects on every recomposition. The list mode comes from the preview
                    // samples.
                    StationList(
                        contentPadding,
                        listState,
                        actions,
                        true,
                        state,
                        onSelect as Function1<*, *>,
                        onRefresh as Function0<*>,
                        onQueryChange as Function1<*, *>,
                        onOpen as Function1<*, *>,
                        true,
                        listMode,
                        null,
                        composer,
                        920325126,
                        2048,
                    )
                } else {
                    // Skipping keeps whatever this group emitted last time, without running any of
                    // the calls above.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // p1 is ignored here; p2 must be a String and is returned unchanged.
            1 -> {
                val url = p2 as String
                return url
            }

            // p1 is ignored; p2 must be a PlugGroup, and only its id is returned.
            2 -> {
                val plugGroup = p2 as PlugGroup
                return plugGroup.id
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The same check as kind 0, with the arguments of the bitwise and written the
                // other way round.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The icon is built once and cached in its holder.
                    var icon = CloseIcon.cached
                    // The holder lives outside this object, so after any one branch fills it,
                    // every later composition and every instance reuses that vector.
                    if (icon == null) {
                        // The viewport is 24 by 24 on a 24 dp size, so each path coordinate equals
                        // one dp.
                        val builder = ImageVector.Builder("Filled.Close", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
                        val emptyPath = EmptyPath
                        val fill = SolidColor(Color.Black)
                        // All points of the close shape lie between 5 and 19 in each axis, leaving
                        // a 5-unit margin inside the 24-unit viewport.
                        val path = IconPath(19f, 6.41f).p(17.59f, 5f)
                        path.p(12f, 10.59f)
                        path.p(6.41f, 5f)
                        path.p(5f, 6.41f)
                        path.p(10.59f, 12f)
                        path.p(5f, 17.59f)
                        path.p(6.41f, 19f)
                        path.p(12f, 13.41f)
                        path.p(17.59f, 19f)
                        path.p(19f, 17.59f)
                        path.p(13.41f, 12f)
                        path.g()
                        // The shape is filled with solid black at full alpha and has no stroke, so
                        // the stroke settings have no visible effect.
                        builder.addPath(path.a, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
                        icon = builder.build()
                        CloseIcon.cached = icon
                    }
                    // The icon is announced with the fixed text "Localized description".
                    MaterialComponentsKt.Icon(icon, "Localized description", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Apart from PreviewSamples.firstItem as the slot content, every argument is
                    // null, false or zero, which leaves the row to its defaults.
                    ComposeComponents.WeightedRowWithSlot(
                        Modifier,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0f,
                        0f,
                        PreviewSamples.firstItem,
                        composer,
                        100663302,
                        254,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The theme's typography must be an AppTypography, or the cast throws. Its
                    // body style sets the text look.
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    // Draws "Item 2" with 16 dp padding on every side.
                    ComposeComponents.text(
                        "Item 2",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kinds 6 to 10 repeat kind 5 with the labels "Item 3" to "Item 7". A change to the
            // row's style or padding has to be made in all six branches.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    ComposeComponents.text(
                        "Item 3",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    ComposeComponents.text(
                        "Item 4",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    ComposeComponents.text(
                        "Item 5",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    ComposeComponents.text(
                        "Item 6",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body()
                    ComposeComponents.text(
                        "Item 7",
                        modifier.padding(16.dp),
                        0L, 0, 0, 0, null, style, null, composer, 54, 380,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Uses the library's auto-mirrored arrow, which flips in right-to-left
                    // layouts, with the text "Arrow Forward".
                    MaterialComponentsKt.Icon(Icons.AutoMirrored.Filled.ArrowForward, "Arrow Forward", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The icon is built once and cached in its holder.
                    var icon = SearchIcon.cached
                    if (icon == null) {
                        // The 24 dp size is paired with a 960 by 960 viewport, so one viewport
                        // unit is 24 / 960 = 0.025 dp. The starting point (380, 640) therefore
                        // lands at 9.5 dp, 16 dp.
                        val size = 24f
                        val builder =
                            ImageVector.Builder(
                                "Search24dp000000Fill0Wght400Grad0Opsz24",
                                size.dp,
                                size.dp,
                                960f,
                                960f,
                            )
                        val fill = SolidColor(Color(4278190080L))
                        val emptyPath = EmptyPath
                        // Each IconPath call after this point works in viewport units, not dp, so
                        // new coordinates must stay within 0 to 960.
                        val path = IconPath(380f, 640f)
                        path.u(-109f, 0f, -184.5f, -75.5f)
                        path.w(120f, 380f)
                        path.u(0f, -109f, 75.5f, -184.5f)
                        path.w(380f, 120f)
                        path.u(109f, 0f, 184.5f, 75.5f)
                        path.w(640f, 380f)
                        path.u(0f, 44f, -14f, 83f)
                        path.x(-38f, 69f)
                        path.q(224f, 224f)
                        path.u(11f, 11f, 11f, 28f)
                        path.x(-11f, 28f)
                        path.u(-11f, 11f, -28f, 11f)
                        path.x(-28f, -11f)
                        path.p(532f, 588f)
                        path.u(-30f, 24f, -69f, 38f)
                        path.x(-83f, 14f).g().r(380f, 560f)
                        path.u(75f, 0f, 127.5f, -52.5f)
                        path.w(560f, 380f)
                        path.u(0f, -75f, -52.5f, -127.5f)
                        path.w(380f, 200f)
                        path.u(-75f, 0f, -127.5f, 52.5f)
                        path.w(200f, 380f)
                        path.u(0f, 75f, 52.5f, 127.5f)
                        path.w(380f, 560f)
                        path.g()
                        // Filled, with no stroke and a stroke width of 0, so only the fill colour
                        // shows.
                        builder.addPath(path.a, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
                        icon = builder.build()
                        SearchIcon.cached = icon
                    }
                    // The content description is null, so accessibility services get no text for
                    // this icon.
                    MaterialComponentsKt.Icon(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Two remembered slots, read in this fixed order, hold the query and search
                    // callbacks across recompositions.
                    var onQueryChange = composer.rememberedValue()
                    if (onQueryChange === empty) {
                        onQueryChange = PreviewCallback(3)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    var onSearch = composer.rememberedValue()
                    if (onSearch === empty) {
                        onSearch = PreviewCallback(4)
                        composer.updateRememberedValue(onSearch)
                    }
                    // The field always starts with an empty query, and the remembered callbacks
                    // are passed in.
                    SearchFields.searchField(
                        "",
                        onQueryChange as Function1<*, *>,
                        onSearch as Function1<*, *>,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0f,
                        composer,
                        438,
                        48,
                        2040,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Kinds 14 and 15 emit nothing. The check only lets the composer skip their empty
                // group.
                if (!composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Full-width, centered text padded 16 dp that marks the area above the sheet.
                    // Kind 18 draws the same row.
                    ComposeComponents.text(
                        "Above Sheet Content",
                        Modifier.fillMaxWidth().padding(16.dp),
                        0L, 0, 0, 0, null, null, TextAlign.Center, composer, 54, 252,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The theme colours must be an AppColors, or the cast throws. Its surface
                    // colour becomes the sheet background.
                    val surface = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
                    // Kinds 17 and 19 differ only in the sheet content: collapsed here, expanded
                    // in kind 19.
                    SheetPreview(
                        Modifier.fillMaxWidth(),
                        null,
                        surface,
                        null,
                        SheetPreviewContent.collapsed,
                        composer,
                        24582,
                        10,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    ComposeComponents.text(
                        "Above Sheet Content",
                        Modifier.fillMaxWidth().padding(16.dp),
                        0L, 0, 0, 0, null, null, TextAlign.Center, composer, 54, 252,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val surface = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
                    SheetPreview(
                        Modifier.fillMaxWidth(),
                        null,
                        surface,
                        null,
                        SheetPreviewContent.expanded,
                        composer,
                        24582,
                        10,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Kinds 20 to 26 and 28 are, like 14 and 15, empty groups that can only run or
                // skip.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val icon = QrCodeScannerIcon.icon()
                    // The click action is remembered once, so the button keeps the same lambda
                    // across recompositions.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = PreviewAction(14)
                        composer.updateRememberedValue(onClick)
                    }
                    // An enabled icon button announced as "QrCodeScanner" that runs the remembered
                    // action.
                    MaterialComponentsKt.DefaultIconButton(icon, "QrCodeScanner", onClick as () -> Unit, null, true, composer, 432)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every kind not listed above falls here, including negative values and values
                // above 28.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val secondary = (composer.consume(ThemeLocals.LocalColors) as AppColors).secondary
                    // Tints the arrow with the theme's secondary colour, whose packed color value
                    // is passed as a Long. The content description is null.
                    MaterialComponentsKt.Icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, secondary.color.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
