/*
 * Supplies many small composable bodies through one Function3 object, where the constructor index
 * picks which body runs for lazy-list items and for box, column, row and padded content. Every
 * branch follows the same path: it casts the first argument to the scope type it expects, treats
 * the second as the Composer and the third as change flags, and asks the composer whether to run
 * or to skip to the group end. Some branches emit a layout node themselves, which requires the
 * start, create-or-reuse, set-properties, children, endNode order. Click handlers are stored in
 * composer slots, and one drawn icon is cached in StatefulContent.placeholderIcon, which other
 * compositions also read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.charge.ui

import app.ui2.CheckoutUtils
import app.charge.ui.ChargeIcons as PaymentIcons
import app.charge.ui.ChargeIcons as PaymentUiKt
import app.ui2.StatefulContent
import app.charge.ui.ChargeIcons as ChargingIcons
import app.charge.ui.ChargeIcons as QrCodeScannerScreen
import app.ui3.TransactionsScreen
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.charge.ui.ArgbColors
import androidx.compose.ui.graphics.SolidColor
import app.chargepoint.ChargePointFilterMapper
import app.dispatch.NavRouteProvider
import app.charge.ui.IconPaths
import app.charge.ui.StationDetailEntries as StationDetailComposablesKt
import app.charge.ui.StationSpacers
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import app.charge.ui.PathDataDefaults as EmptyPathData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import app.charge.ui.LayoutPolicies as BoxLayoutHelper
import androidx.compose.foundation.layout.ColumnScope
import app.charge.ui.Spacers as ColumnInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import app.charge.ui.Preconditions as PreconditionChecks
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size

/**
 * Composable content lambdas; [index] selects which body runs.
 */
class ScreenContentLambda(
    val index: Int,
) : Function3<Any, Any, Int, Unit> {
    /**
     * The scope cast in each branch throws ClassCastException if the caller passes a different
     * scope type for that index. For example, index 5 needs a BoxScope, and index 14 needs
     * PaddingValues. The Composer must be the one currently composing, because every branch reads
     * and writes its slots in a fixed order.
     */
    override operator fun invoke(
        arg1: Any,
        arg2: Any,
        arg3: Int,
    ) {
        // Composer.Empty is the value rememberedValue returns for a slot that has never been
        // written. Branches that cache click handlers compare against it to decide whether to
        // create the handler.
        val emptyMarker = Composer.Empty
        // Indices 0 to 28 have their own branches. Any other value, including a negative one,
        // falls through to the else branch, which also expects a LazyItemScope.
        when (index) {
            0 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                // If bits 1 and 2 are both clear, the caller did not say whether the scope
                // changed. composer.changed records the scope in a slot and reports whether it
                // differs from the last one, and the result sets bit 2 (value 4, different) or bit
                // 1 (value 2, same).
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // With mask 0x13, the body counts as unchanged only when the scope bits say same
                // (2) and bit 4 is set, with bit 0 clear. For example, flags 16 become 18 after an
                // unchanged scope, and 18 and 0x13 is 18, so the composer may skip. Flags 0 with a
                // changed scope become 4, which is not 18, so the body runs. Bit 0 of the flags is
                // also passed to shouldExecute.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // fillParentMaxSize is only reachable through the LazyItemScope receiver,
                    // which is why the scope has to be read and tracked in this branch.
                    val modifier =
                        with(scope) { Modifier.fillParentMaxSize() }
                    // The box measure policy places children at the top start, and the false
                    // argument means minimum constraints are not passed down to children.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and the composition locals are captured before the node starts,
                    // so they describe this call site and not the node's children.
                    val stateHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements against the current
                    // composition before the modifier is stored on the node.
                    val valueModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A reusable node group has to be open before createNode or useNode, and it
                    // has to be closed later by endNode. Dropping either call leaves the slot
                    // table unbalanced.
                    composer.startReusableNode()
                    // On the first composition a new UI node is built from the factory. On later
                    // passes the existing node is reused, and only its properties are updated
                    // below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the locals are written through the Updater. The
                    // Updater is expected to apply a setter only when the stored value differs.
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is kept in its own remembered slot, so the setter runs
                    // on insertion or when the hash differs from the stored one. Otherwise this
                    // step costs only one slot read.
                    if (composer.inserting || composer.rememberedValue() != stateHash) {
                        composer.updateRememberedValue(stateHash)
                        composer.apply(stateHash, setter)
                    }
                    // The modifier is set after the policy and the locals because it was resolved
                    // against those same locals.
                    Updater<ComposeUiNode>(composer).set(valueModifier, ComposeUiNode.SetModifier)
                    // The message text comes from a string resource looked up by numeric id
                    // through the composer. The message is padded 16 dp on every side.
                    MaterialComponentsKt.InfoMessage(
                        ChargePointFilterMapper.getStringResource(2131951776, composer),
                        Modifier.Companion.padding(16.dp),
                        null,
                        null,
                        composer,
                        48,
                        12,
                    )
                    // The divider gets a fixed 140 by 140 dp size before the alignment is added.
                    val centeredModifier =
                        Modifier.Companion.size(140.dp)
                    val vertAlign = Alignment.CenterVertically
                    // The vertical-centre alignment is built through RowScopeInstance, so the
                    // modifier is created without a real row receiver, even though the divider is
                    // a child of the box emitted above.
                    MaterialComponentsKt.SectionDivider(
                        with(RowScopeInstance) { centeredModifier.align(vertAlign) },
                        composer,
                        0,
                    )
                    // This closes the node opened by startReusableNode. Both children above become
                    // children of that box.
                    composer.endNode()
                } else {
                    // When execution is not needed, the composer skips over this body's previously
                    // recorded group, and the existing UI stays as it is.
                    composer.skipToGroupEnd()
                }
            }

            // This index emits a single spacer stretched to the lazy list's full width, so it
            // reads the item scope like index 0.
            1 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The spacer receives two leading zero integers, the composer and the
                    // modifier, in that order. The same argument order is used at indices 19, 24
                    // and 26.
                    StationSpacers.VerticalSpacer(
                        0,
                        0,
                        composer,
                        with(scope) { Modifier.fillParentMaxWidth() },
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This branch never reads the scope, so it doesn't record it with changed. Its skip
            // test masks only bits 0 and 4.
            2 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                // With mask 0x11, the body may be skipped only when bit 4 is set and bit 0 is
                // clear. Flags 16 give 16, so the composer may skip. Flags 17 give 17, so the body
                // runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // An 8 dp high spacer separates list items.
                    ColumnInsets.Spacer(
                        composer,
                        Modifier.Companion.height(8.dp),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indices 3 and 4 differ only in the string resource id of their heading.
            3 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val value = ChargePointFilterMapper.getStringResource(2131951768, composer)
                    // The two padding calls add up to 16 dp at start and end, 16 dp at the top and
                    // nothing at the bottom.
                    val modifier =
                        Modifier.Companion.padding(horizontal = 16.dp).padding(top = 16.dp)
                    StationDetailComposablesKt.showHeading(value, modifier, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val value = ChargePointFilterMapper.getStringResource(2131951953, composer)
                    val modifier =
                        Modifier.Companion.padding(horizontal = 16.dp).padding(top = 16.dp)
                    StationDetailComposablesKt.showHeading(value, modifier, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index is a box child that shows an error icon at the vertical centre of the
            // box's start edge.
            5 -> {
                val scope = arg1 as BoxScope
                val composer = arg2 as Composer
                var flags = arg3
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // align is reached through the BoxScope receiver, so this branch tracks the
                    // scope with changed.
                    val modifier = with(scope) { Modifier.align(Alignment.CenterStart) }
                    val errorIcon = PaymentIcons.getErrorIcon()
                    // The icon tint is the theme's onSurfaceVariant colour, read from a
                    // composition local and turned into its packed Long value for ImageIcon.
                    val onSurfaceVariant = (composer.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant.value.toLong()
                    MaterialComponentsKt.ImageIcon(errorIcon, null, modifier, onSurfaceVariant, composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This branch shows the fixed text "Item 1" in the title style from the typography
            // composition local. The colour argument is zero.
            6 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    ComposeComponents.StyledText(
                        "Item 1",
                        null,
                        0L,
                        0,
                        0,
                        0,
                        null,
                        (composer.consume(ThemeUtils.typographyLocal) as AppTypography).getTitleStyle(),
                        null,
                        composer,
                        6,
                        382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indices 7, 8, 9, 10, 13, 14, 16, 18, 20, 21 and 22 emit nothing. Each still casts
            // its scope and runs the skip check, so a wrong scope type still throws.
            7 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index places a single action button labelled "Reset" with the reset-settings
            // icon.
            11 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val resetIcon = TransactionsScreen.resetSettingsIcon
                    // The first composition finds Composer.Empty, builds NavRouteProvider(3) and
                    // stores it. Later passes get the same instance back, so the button always
                    // receives an identical handler.
                    var cached = composer.rememberedValue()
                    if (cached == emptyMarker) {
                        cached = NavRouteProvider(3)
                        composer.updateRememberedValue(cached)
                    }
                    // The stored object is cast to a no-argument function before it is passed as
                    // the click handler.
                    MaterialComponentsKt.ActionButton(resetIcon, "Reset", cached as () -> Unit, null, 0L, 0L, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The empty-state content sits inside a themed surface that fills the width,
                    // with 16 dp of horizontal padding and 16 dp of bottom padding.
                    val emptyStateContent = EmptyStates.EmptyStateContent
                    val modifier =
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp)
                    ComposeComponents.ThemedSurface(emptyStateContent, modifier, 0f, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                val scope = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index shows a directions button and a QR-code scanner button, each with its own
            // stored handler built from NavRouteProvider with ids 10 and 11.
            15 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val dirIcon = PaymentUiKt.getDirectionsIcon()
                    // Each rememberedValue call reads the next slot in order, so the directions
                    // handler must always be read before the scanner handler. Swapping the reads
                    // would give each button the other's stored object.
                    var cached = composer.rememberedValue()
                    if (cached == emptyMarker) {
                        cached = NavRouteProvider(10)
                        composer.updateRememberedValue(cached)
                    }
                    MaterialComponentsKt.IconActionButton(dirIcon, "Directions", cached as () -> Unit, null, 0L, 0L, false, composer, 432, 120)
                    val qrIcon = QrCodeScannerScreen.createQrCodeScannerIcon()
                    // The second slot is filled independently. A pass that finds the first slot
                    // filled still checks this one against Composer.Empty.
                    var cached2 = composer.rememberedValue()
                    if (cached2 == emptyMarker) {
                        cached2 = NavRouteProvider(11)
                        composer.updateRememberedValue(cached2)
                    }
                    MaterialComponentsKt.IconActionButton(qrIcon, "QrCodeScanner", cached2 as () -> Unit, null, 0L, 0L, false, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                val scope = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index has the same layout as index 15, but its buttons store NavRouteProvider
            // with ids 12 and 13.
            17 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val dirIcon = PaymentUiKt.getDirectionsIcon()
                    var cached = composer.rememberedValue()
                    if (cached == emptyMarker) {
                        cached = NavRouteProvider(12)
                        composer.updateRememberedValue(cached)
                    }
                    MaterialComponentsKt.IconActionButton(dirIcon, "Directions", cached as () -> Unit, null, 0L, 0L, false, composer, 432, 120)
                    val qrIcon = QrCodeScannerScreen.createQrCodeScannerIcon()
                    // The slot order rule from index 15 applies here too: directions first,
                    // scanner second.
                    var cached2 = composer.rememberedValue()
                    if (cached2 == emptyMarker) {
                        cached2 = NavRouteProvider(13)
                        composer.updateRememberedValue(cached2)
                    }
                    MaterialComponentsKt.IconActionButton(qrIcon, "QrCodeScanner", cached2 as () -> Unit, null, 0L, 0L, false, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                val scope = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index is a full-size lazy-item spacer. fillParentMaxSize needs the item scope,
            // so the scope is tracked with changed as in index 0.
            19 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier =
                        with(scope) { Modifier.fillParentMaxSize() }
                    StationSpacers.VerticalSpacer(0, 0, composer, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                val scope = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // empty composable body
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index shows a string resource in the display style, tinted with the theme's
            // onSurfaceVariant colour.
            23 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val greetingText = ChargePointFilterMapper.getStringResource(2131951971, composer)
                    // The typography and colour locals are each read once per pass. A change in
                    // either one recomposes this body.
                    val displayStyle = (composer.consume(ThemeUtils.typographyLocal) as AppTypography).getDisplayStyle()
                    val onSurfaceVariant = (composer.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant
                    ComposeComponents.StyledText(greetingText, null, onSurfaceVariant, 0, 0, 0, null, displayStyle, null, composer, 0, 378)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index passes 6 instead of 0 as the spacer's first integer, with a full-width
            // modifier. Index 26 does the same from a ColumnScope.
            24 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier =
                        Modifier.fillMaxWidth()
                    StationSpacers.VerticalSpacer(6, 0, composer, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index emits a layout node directly, with a title that takes the remaining space
            // and a bolt icon after it, all inside 16 dp horizontal and 12 dp vertical padding.
            25 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier =
                        Modifier.Companion.padding(horizontal = 16.dp, vertical = 12.dp)
                    val centerHorizontal = Alignment.CenterHorizontally
                    // The measure policy is built from a top arrangement and a horizontal-centre
                    // alignment, and it becomes this node's measure policy below.
                    val rowPolicy =
                        BoxLayoutHelper.layoutPolicy(Arrangement.Top, centerHorizontal, composer, 48)
                    // The node sequence here matches index 0: capture the hash and locals, open
                    // the node, set its properties, emit children and call endNode.
                    val stateHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalMap
                    val valueModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != stateHash) {
                        composer.updateRememberedValue(stateHash)
                        composer.apply(stateHash, setter)
                    }
                    Updater<ComposeUiNode>(composer).set(valueModifier, ComposeUiNode.SetModifier)
                    // The title text comes from a string resource and uses the display style from
                    // the typography local.
                    val chargerTitle = ChargePointFilterMapper.getStringResource(2131952005, composer)
                    val headlineMediumStyle = (composer.consume(ThemeUtils.typographyLocal) as AppTypography).getDisplayStyle()
                    if (!(1f > 0f)) {
                        PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true gives the title all space left over
                    // after the icon is measured.
                    ComposeComponents.StyledText(chargerTitle, LayoutWeightElement(1f, true), 0L, 0, 0, 0, null, headlineMediumStyle, null, composer, 0, 380)
                    val bolt = ChargingIcons.getBoltIcon()
                    // The bolt icon's tint is the theme's secondary colour, read as a packed Long.
                    val primaryColor = (composer.consume(ThemeUtils.colorLocal) as AppColors).secondary.packedColor
                    MaterialComponentsKt.ImageIcon(bolt, null, null, primaryColor, composer, 48, 4)
                    // This closes the node opened above. The title and the icon are its only
                    // children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index is the same as index 24, a full-width spacer with a first argument of 6,
            // but it is called from a ColumnScope.
            26 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier =
                        Modifier.fillMaxWidth()
                    StationSpacers.VerticalSpacer(6, 0, composer, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index builds a row-like entry with a leading account icon, a weighted text and
            // a trailing chevron, emitted as a node with a plain modifier.
            27 -> {
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The policy uses a start arrangement and top alignment, and it is installed
                    // as the node's measure policy.
                    val rowPolicy =
                        BoxLayoutHelper.layoutPolicy(Arrangement.Start, Alignment.Top, composer, 6)
                    val stateHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalMap
                    // The bare Modifier.Companion is materialized, so the node itself has no
                    // padding or size, and its children carry their own spacing.
                    val valueModifier = composer.materialize(Modifier.Companion)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != stateHash) {
                        composer.updateRememberedValue(stateHash)
                        composer.apply(stateHash, setter)
                    }
                    Updater<ComposeUiNode>(composer).set(valueModifier, ComposeUiNode.SetModifier)
                    // The account icon is built once and cached for later compositions.
                    val accountIcon = StatefulContent.placeholderIcon
                    // A null value means no icon has been built yet. In that case the vector is
                    // drawn here and stored, and every later pass takes the else branch.
                    val iconToDisplay = if (accountIcon == null) {
                        // The outline is recorded as a sequence of move, line, relative curve and
                        // smooth-curve commands in a 960 by 960 coordinate space. It is closed
                        // before it is turned into path nodes.
                        val path = IconPaths.createPath(234f, 684f)
                        path.curveTo(51f, -39f, 114f, -61.5f)
                        path.lineTo(480f, 600f)
                        path.curveTo(69f, 0f, 132f, 22.5f)
                        path.lineTo(726f, 684f)
                        path.curveTo(35f, -41f, 54.5f, -93f)
                        path.lineTo(800f, 480f)
                        path.curveTo(0f, -133f, -93.5f, -226.5f)
                        path.lineTo(480f, 160f)
                        path.curveTo(-133f, 0f, -226.5f, 93.5f)
                        path.lineTo(160f, 480f)
                        path.curveTo(0f, 59f, 19.5f, 111f)
                        IconPaths.addCurveSegment(path, 54.5f, 93f, 480f, 520f)
                        path.curveTo(-59f, 0f, -99.5f, -40.5f)
                        path.lineTo(340f, 380f)
                        path.curveTo(0f, -59f, 40.5f, -99.5f)
                        path.lineTo(480f, 240f)
                        path.curveTo(59f, 0f, 99.5f, 40.5f)
                        path.lineTo(620f, 380f)
                        path.curveTo(0f, 59f, -40.5f, 99.5f)
                        IconPaths.addLineSegment(path, 480f, 520f, 480f, 880f)
                        path.curveTo(-83f, 0f, -156f, -31.5f)
                        path.lineTo(197f, 763f)
                        path.curveTo(-54f, -54f, -85.5f, -127f)
                        path.lineTo(80f, 480f)
                        path.curveTo(0f, -83f, 31.5f, -156f)
                        path.lineTo(197f, 197f)
                        path.curveTo(54f, -54f, 127f, -85.5f)
                        path.lineTo(480f, 80f)
                        path.curveTo(83f, 0f, 156f, 31.5f)
                        path.lineTo(763f, 197f)
                        path.curveTo(54f, 54f, 85.5f, 127f)
                        path.lineTo(880f, 480f)
                        path.curveTo(0f, 83f, -31.5f, 156f)
                        path.lineTo(763f, 763f)
                        path.curveTo(-54f, 54f, -127f, 85.5f)
                        IconPaths.addLineSegment(path, 480f, 880f, 480f, 800f)
                        path.curveTo(53f, 0f, 100f, -15.5f)
                        path.smoothCurveTo(86f, -44.5f)
                        path.curveTo(-39f, -29f, -86f, -44.5f)
                        path.lineTo(480f, 680f)
                        path.curveTo(-53f, 0f, -100f, 15.5f)
                        path.lineTo(294f, 740f)
                        path.curveTo(39f, 29f, 86f, 44.5f)
                        IconPaths.addLineSegment(path, 480f, 800f, 480f, 440f)
                        path.curveTo(26f, 0f, 43f, -17f)
                        path.smoothCurveTo(17f, -43f)
                        path.curveTo(0f, -26f, -17f, -43f)
                        path.smoothCurveTo(-43f, -17f)
                        path.curveTo(-26f, 0f, -43f, 17f)
                        path.smoothCurveTo(-17f, 43f)
                        path.curveTo(0f, 26f, 17f, 43f)
                        path.smoothCurveTo(43f, 17f)
                        path.close()
                        path.moveTo(480f, 380f)
                        path.close()
                        path.moveTo(480f, 740f)
                        path.close()
                        // The image is 24 by 24 dp, and the 960 by 960 viewport matches the path
                        // coordinates, so one viewport unit is 24/960 dp.
                        val imageBuilder = ImageVector.Builder("Account", 24.dp, 24.dp, 960f, 960f)
                        // The fill colour is built from a fixed packed ARGB Long and wrapped in a
                        // solid brush.
                        val color = ArgbColors.fromArgb(4293454573L)
                        val brush = SolidColor(color)
                        val nodes = path.nodes
                        val pathData = EmptyPathData.empty
                        // The path is added as fill only: stroke is null and the stroke width is
                        // zero, so the cap, join and miter settings have no visible effect.
                        imageBuilder.addPath(nodes, fill = brush, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
                        // The built vector is written back to the shared holder before it is used,
                        // so other readers of StatefulContent.placeholderIcon see it too.
                        imageBuilder.build().also { StatefulContent.placeholderIcon = it }
                    } else {
                        accountIcon
                    }
                    val contentModifier =
                        Modifier.Companion.padding(16.dp)
                    // The account icon gets 16 dp of padding on every side, and the colour
                    // argument is zero.
                    MaterialComponentsKt.ImageIcon(iconToDisplay, null, contentModifier, 0L, composer, 432, 8)
                    val loginText = ChargePointFilterMapper.getStringResource(2131952810, composer)
                    // Each child centres itself vertically in the row through its own alignment
                    // element.
                    val alignedModifier =
                        VerticalAlignElement(Alignment.CenterVertically)
                    if (!(1f > 0f)) {
                        PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The login text is centred vertically and takes all leftover width with
                    // weight 1, which pushes the chevron to the end.
                    ComposeComponents.StyledText(loginText, alignedModifier.then(LayoutWeightElement(1f, true)), 0L, 0, 0, 0, null, null, null, composer, 0, 508)
                    val chevron = CheckoutUtils.chevronRight()
                    // The trailing chevron is centred vertically and padded 16 dp on every side,
                    // matching the leading icon.
                    val trailingModifier =
                        VerticalAlignElement(Alignment.CenterVertically).padding(16.dp)
                    MaterialComponentsKt.ImageIcon(chevron, null, trailingModifier, 0L, composer, 48, 8)
                    // This closes the node. Its children are the icon, the text and the chevron,
                    // in that order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 28 adds a spacer with 16 dp of padding on every side instead of a fixed
            // height.
            28 -> {
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    ColumnInsets.Spacer(
                        composer,
                        Modifier.Companion.padding(16.dp),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any index outside 0 to 28 lands here and adds a 16 dp high spacer, and it still
                // requires a LazyItemScope as the first argument.
                val scope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                var flags = arg3
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    ColumnInsets.Spacer(
                        composer,
                        Modifier.Companion.height(16.dp),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
