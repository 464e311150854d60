/*
 * Packs many small composable bodies and item-key functions into one two-argument function, with
 * selector choosing which body runs on each call. Composable bodies take a Composer and its
 * changed flags and emit text, an icon, an indicator, an onboarding step or a hand-built column.
 * Key bodies take an index and an item and return a key built from the item alone. The selector is
 * fixed at construction, so one instance always runs the same body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui4

import address.AddressUi
import app.filter3.CostTypeFilter
import app.filter3.ProviderFilter
import app.charging4.StationId
import app.favorites.ui.FavoriteUI
import graphics.ColorConversions
import androidx.compose.ui.graphics.SolidColor
import app.ui2.CheckoutUtils
import icons.GlyphIcons
import icons.IconCache
import app.ui2.PriceUtils
import app.ui2.VectorIcons
import app.filter2.ProviderItem
import app.filter2.StatusItem
import androidx.compose.foundation.layout.Arrangement
import material.IconWidgets
import material.TextWidgets
import app.ui3.NavigationScreens
import moreicons.ReceiptIconSource
import app.onboarding.screens.OnboardingScreens
import resources.StringResources
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import shortcuts.ComposeShortcuts
import app.filter4.SelectableTariff
import text.Formats
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import vector.EmptyPathData
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.theme.main
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

/**
 * selector picks the branch in invoke. Values from 0 to 28 each have a branch of their own, and
 * any other value falls to the final else branch.
 */
class ScreenContentLambda(@JvmField val selector: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    // The argument is ignored; instances made this way always run branch 10.
    constructor(unused: Int) : this(10, 0)

    /**
     * p0 and p1 mean different things per branch: a Composer and changed flags for composable
     * bodies, or an Int index and an item for key bodies. Passing the wrong argument types throws
     * ClassCastException at the first cast.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The Modifier companion is the empty starting modifier, used by branches 12 and 13.
        val modifier = Modifier
        return when (selector) {
            // Text branches such as this one pass a fixed group key and a string resource id to
            // resourceTextGroup and return its result. The changed flags are cast but not read
            // here.
            0 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, -176597544, 2131952884, composer, false)
            }
            1 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, 1227271642, 2131952883, composer, false)
            }
            2 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // The body runs unless the low two bits of changed equal 2. For example, changed =
                // 2 or 6 lets the composer skip when it can, and skipToGroupEnd then keeps the
                // output of the last run, while changed = 0 or 3 runs the body. Bit 0 is passed on
                // separately.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Check icon with a content description, tinted with the main primary colour
                    // read from LocalColors.
                    IconWidgets.icon(
                        PriceUtils.check16dp(),
                        StringResources.stringResource(2131952942, composer),
                        null,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).primary.main,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Chevron with no description, tinted with the theme's inversePrimary colour.
                    IconWidgets.icon(
                        CheckoutUtils.chevronRight(),
                        null,
                        null,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).inversePrimary,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p0 as Composer
                p1 as Int
                // Same text pattern as branch 0, with a different group key and string resource.
                ComposeShortcuts.resourceTextGroup(composer, 1959916086, 2131953132, composer, false)
            }
            5 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, 691246007, 2131953131, composer, false)
            }
            6 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, 458195393, 2131952975, composer, false)
            }
            7 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, 2088161248, 2131952974, composer, false)
            }
            8 -> {
                // Key branches cast the index to Int only for its type check and build the key
                // from the item alone. Two items with the same session_id therefore produce the
                // same key.
                p0 as Int
                Formats.join("provider-", (p1 as ProviderItem).session_id)
            }
            // Uses plain string concatenation rather than Formats.join, so the status is turned
            // into text by its toString.
            9 -> {
                p0 as Int
                "statusFilter-" + (p1 as StatusItem).status
            }
            10 -> {
                val composer = p0 as Composer
                p1 as Int
                // Shows onboarding step 1. This branch does no changed-flag check of its own.
                OnboardingScreens.showStep(ComposeHelpers.stepOf(1), composer)
                Unit
            }
            11 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same shape and tint as branch 3, but draws the receipt icon.
                    IconWidgets.icon(
                        ReceiptIconSource.icon(),
                        null,
                        null,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).inversePrimary,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The account icon is built once and cached for later compositions.
                    var icon = IconCache.accountCircle
                    // A null cache means nothing has been built yet. Once it is set, the path is
                    // not rebuilt even if the theme changes: the fill is baked into the vector and
                    // only the tint varies.
                    if (icon == null) {
                        // Path coordinates are in a 960 by 960 viewport with a 24 by 24 default
                        // size, so the point 480, 480 is the centre of the drawing.
                        val builder = ImageVectorBuilder("Filled.AccountCircle", 24f, 24f, 960f, 960f)
                        // This fill colour is fixed inside the vector. The tint applied at draw
                        // time comes separately from the theme's surface colour.
                        val fill = SolidColor(ColorConversions.color(4293454573L))
                        val emptyPath = EmptyPathData.nodes
                        val path = ComposeShortcuts.startPath(234f, 684f)
                        path.quadToRelative(51f, -39f, 114f, -61.5f)
                        path.reflectiveQuadTo(480f, 600f)
                        path.quadToRelative(69f, 0f, 132f, 22.5f)
                        path.reflectiveQuadTo(726f, 684f)
                        path.quadToRelative(35f, -41f, 54.5f, -93f)
                        path.reflectiveQuadTo(800f, 480f)
                        path.quadToRelative(0f, -133f, -93.5f, -226.5f)
                        path.reflectiveQuadTo(480f, 160f)
                        path.quadToRelative(-133f, 0f, -226.5f, 93.5f)
                        path.reflectiveQuadTo(160f, 480f)
                        path.quadToRelative(0f, 59f, 19.5f, 111f)
                        ComposeShortcuts.endRelativeSubpath(path, 54.5f, 93f, 480f, 520f)
                        path.quadToRelative(-59f, 0f, -99.5f, -40.5f)
                        path.reflectiveQuadTo(340f, 380f)
                        path.quadToRelative(0f, -59f, 40.5f, -99.5f)
                        path.reflectiveQuadTo(480f, 240f)
                        path.quadToRelative(59f, 0f, 99.5f, 40.5f)
                        path.reflectiveQuadTo(620f, 380f)
                        path.quadToRelative(0f, 59f, -40.5f, 99.5f)
                        ComposeShortcuts.endSubpath(path, 480f, 520f, 480f, 880f)
                        path.quadToRelative(-83f, 0f, -156f, -31.5f)
                        path.reflectiveQuadTo(197f, 763f)
                        path.quadToRelative(-54f, -54f, -85.5f, -127f)
                        path.reflectiveQuadTo(80f, 480f)
                        path.quadToRelative(0f, -83f, 31.5f, -156f)
                        path.reflectiveQuadTo(197f, 197f)
                        path.quadToRelative(54f, -54f, 127f, -85.5f)
                        path.reflectiveQuadTo(480f, 80f)
                        path.quadToRelative(83f, 0f, 156f, 31.5f)
                        path.reflectiveQuadTo(763f, 197f)
                        path.quadToRelative(54f, 54f, 85.5f, 127f)
                        path.reflectiveQuadTo(880f, 480f)
                        path.quadToRelative(0f, 83f, -31.5f, 156f)
                        path.reflectiveQuadTo(763f, 763f)
                        path.quadToRelative(-54f, 54f, -127f, 85.5f)
                        ComposeShortcuts.endSubpath(path, 480f, 880f, 480f, 800f)
                        path.quadToRelative(53f, 0f, 100f, -15.5f)
                        path.reflectiveQuadToRelative(86f, -44.5f)
                        path.quadToRelative(-39f, -29f, -86f, -44.5f)
                        path.reflectiveQuadTo(480f, 680f)
                        path.quadToRelative(-53f, 0f, -100f, 15.5f)
                        path.reflectiveQuadTo(294f, 740f)
                        path.quadToRelative(39f, 29f, 86f, 44.5f)
                        ComposeShortcuts.endSubpath(path, 480f, 800f, 480f, 440f)
                        path.quadToRelative(26f, 0f, 43f, -17f)
                        path.reflectiveQuadToRelative(17f, -43f)
                        path.quadToRelative(0f, -26f, -17f, -43f)
                        path.reflectiveQuadToRelative(-43f, -17f)
                        path.quadToRelative(-26f, 0f, -43f, 17f)
                        path.reflectiveQuadToRelative(-17f, 43f)
                        path.quadToRelative(0f, 26f, 17f, 43f)
                        path.reflectiveQuadToRelative(43f, 17f)
                        path.close()
                        path.moveTo(480f, 380f)
                        path.close()
                        path.moveTo(480f, 740f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
                        icon = builder.build()
                        IconCache.accountCircle = icon
                    }
                    val tint = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
                    // The size modifier fixes the drawn icon at 48 dp, twice the vector's default
                    // size of 24.
                    IconWidgets.icon(icon, null, modifier.size(48.dp), tint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits a layout node by hand and fills it with a title and a body text.
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the endNode below. Between them,
                    // createNode builds a new node on first composition and useNode reuses the
                    // existing node on later ones.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when the node is new or the value differs
                    // from the one last applied. Unchanged policy and locals are therefore not
                    // re-applied on recomposition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash gets the same check written out by hand. It is applied when the
                    // node is being inserted or when the remembered hash differs from the current
                    // compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val title = StringResources.stringResource(2131952991, composer)
                    val typography = ThemeLocals.LocalTypography
                    // The title and body texts become children of this node because they are
                    // emitted before endNode. Both read their styles from LocalTypography and pass
                    // the same trailing flags.
                    TextWidgets.text(
                        title, null, 0L, 0, 0, 0, null,
                        (composer.consume(typography) as AppTypography).title(), null, composer, 0, 382
                    )
                    TextWidgets.text(
                        StringResources.stringResource(2131952992, composer), null, 0L, 0, 0, 0, null,
                        (composer.consume(typography) as AppTypography).body(), null, composer, 0, 382
                    )
                    // Closes the node opened by startReusableNode. Leaving it out would leave the
                    // composer's node stack unbalanced for everything emitted afterwards.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                p0 as Int
                // Same key shape as branch 8, but for provider filter items keyed by id.
                Formats.join("provider-", (p1 as ProviderFilter).id)
            }
            15 -> {
                // The cost type id becomes text through its toString when it is concatenated.
                p0 as Int
                "costType-" + (p1 as CostTypeFilter).id
            }
            16 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Indicator coloured with the theme's main primary colour and showing the
                    // glyph icon.
                    TextWidgets.indicator(
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).primary.main,
                        null,
                        null,
                        false,
                        GlyphIcons.icon(),
                        0L,
                        composer,
                        0,
                        110
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Chevron with a zero colour argument rather than a theme colour. Branch 19
                    // draws exactly the same.
                    IconWidgets.icon(CheckoutUtils.chevronRight(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Navigation icon drawn through iconWithColors, with both colour arguments
                    // zero.
                    IconWidgets.iconWithColors(NavigationScreens.icon(), null, null, null, 0L, 0L, null, composer, 48, 124)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconWidgets.icon(CheckoutUtils.chevronRight(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                p0 as Int
                // The station id goes through StationId.format before joining, so the key uses its
                // formatted text rather than the raw value.
                Formats.join("fav-", StationId.format((p1 as FavoriteUI).station_id))
            }
            21 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Check icon with no description and a zero colour argument. Branch 22 draws
                    // exactly the same.
                    IconWidgets.icon(PriceUtils.check16dp(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconWidgets.icon(PriceUtils.check16dp(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p0 as Composer
                p1 as Int
                // Text group like branch 0, with its own group key and string resource.
                ComposeShortcuts.resourceTextGroup(composer, -647556697, 2131951805, composer, false)
            }
            24 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, -596871704, 2131951804, composer, false)
            }
            25 -> {
                val composer = p0 as Composer
                p1 as Int
                ComposeShortcuts.resourceTextGroup(composer, -735704014, 2131951835, composer, false)
            }
            // The key is taken directly from the tariff's compositeKey, with no prefix added.
            26 -> {
                p0 as Int
                (p1 as SelectableTariff).compositeKey
            }
            27 -> {
                // Branches 27 and 28 build the same key, "address-" plus the id, so both give
                // equal keys for equal ids.
                p0 as Int
                "address-" + (p1 as AddressUi).id
            }
            28 -> {
                p0 as Int
                "address-" + (p1 as AddressUi).id
            }
            else -> {
                // Selectors above 28 or below 0 land here and draw the vector icon from
                // VectorIcons, with the same skip check as the other icon branches.
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconWidgets.icon(VectorIcons.icon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
