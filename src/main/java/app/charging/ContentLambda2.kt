/*
 * Gathers many small Compose UI bodies, plus one preference lookup, behind a single three-argument
 * function whose branch is fixed by the index given at construction. Most branches take a scope,
 * the active Composer and a changed mask. They run their content only when the composer agrees
 * that the call cannot be skipped, and otherwise skip to the end of the current group. Several
 * branches build layout nodes by hand: they compute a measure policy, open a reusable node, write
 * the policy, composition locals, key hash and modifier into it, emit children and close it. The
 * private helpers at the end adapt argument orders and signatures so these bodies can call shared
 * components and runtime functions directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.charging

import android.content.SharedPreferences

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.animation.AnimatedVisibilityScope

import app.charging4.DateBasedPricingCondition
import app.charging4.TariffPricingBlock
import app.charging4.TimeRangeBasedPricingCondition
import app.charging4.WeekdayPricingCondition

import app.chargepoint.ChargePointFilterMapper

import app.home.PricingScreens

import app.list.ui.LegalDocumentScreens

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils

import app.ui.components.MaterialComponentsKt as CommonComponents
import app.ui.components.MaterialComponentsKt
import app.ui.components.bridge
import app.ui.components.ComposeComponents
import app.ui.components.ComposeComponents2

import app.ui2.FavoriteIcons
import app.ui2.GavelIconFactory
import app.ui2.IllustrationIcons
import app.ui2.ImageViews
import app.ui2.WarningIcons

import androidx.core.graphics.ColorUtils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.material3.LocalContentColor

import androidx.compose.foundation.lazy.grid.LazyGridItemScope


import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.ui.layout.ContentScale

import app.createcontract.registration.FullProgress


import androidx.compose.runtime.Composer

import androidx.compose.ui.text.TextStyle as TextStyle2

import androidx.compose.ui.Modifier.Companion as ModifierCompanion

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

import java.util.Locale
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.theme.value
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

/** Composable lambda bodies, selected by [index]. */
class ContentLambda2(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on index. Branch 8 returns the preference string and every other branch returns
     * Unit, so a caller must know which index it holds to read the result. The scope argument p0
     * is cast only to check its type. A caller that passes a different scope from the one a branch
     * expects gets a ClassCastException before anything is emitted.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val index = this.index
        // The bare Modifier companion starts every padding or size chain below, so each chain
        // begins empty and never carries a caller's modifier.
        val modifier = Modifier
        return when (index) {
            0 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                // This call uses the (flags, Boolean) order, which the private overload at the end
                // swaps into the runtime's (Boolean, flags) order. Worked case: intValue 16 gives
                // 16 and 0x11 = 16, so the Boolean is false; intValue 0 gives 0, which is not 16,
                // so the Boolean is true. The composer decides from these two values whether the
                // spacer is emitted.
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // At runtime a @Composable lambda is a function that takes the Composer and a
                    // changed int, so the cast on the next line runs it inside the current
                    // composition, with 0 passed as its changed mask.
                    val spacer: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // In the skip path nothing is emitted. The composer moves past the group, so
                    // the spacer composed earlier stays in place unchanged.
                    composer.skipToGroupEnd()
                }
                // Unit is the branch value because invoke must return Any?.
                Unit
            }
            // This is the same 24 dp spacer as branch 0. Branches 0, 1 and 24 produce identical
            // output, so changing one height leaves the other two untouched.
            1 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val spacer2: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer2 as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This spacer is 16 dp tall, shorter than branches 0 and 1.
            2 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val spacer3: @Composable () -> Unit = { Spacer(modifier.height(16.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer3 as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This spacer is 32 dp, the tallest spacer among the LazyItemScope branches.
            3 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val spacer4: @Composable () -> Unit = { Spacer(modifier.height(32.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer4 as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The ColumnScope branches pass the Boolean first and the low flag second. That
                // order matches the runtime member directly, so the reordering overload is not
                // used here.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Shows the default pricing condition for the weekday tariff block, with 12 dp
                    // of padding above and below.
                    PricingScreens.DefaultCondition(
                        TariffPricingBlock.WEEKDAY,
                        modifier.padding(vertical = 12.dp),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Shows the Monday–Tuesday weekday condition sample, with the same 12 dp
                    // vertical padding as branch 4.
                    PricingScreens.WeekdayCondition(
                        WeekdayPricingCondition.mondayTuesday,
                        modifier.padding(vertical = 12.dp),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Shows the default date-range condition, with the same 12 dp vertical padding
                    // as branches 4 and 5.
                    PricingScreens.DateRangeCondition(
                        DateBasedPricingCondition.DEFAULT,
                        modifier.padding(vertical = 12.dp),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Shows the weekday time-range sample. Branches 4 to 7 differ only in the
                    // screen function and the condition value passed to it.
                    PricingScreens.TimeRangeCondition(
                        TimeRangeBasedPricingCondition.WEEKDAY_SAMPLE,
                        modifier.padding(vertical = 12.dp),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch builds no UI. The three arguments are the preferences, the key and a
            // fallback, and the result is a String, not Unit.
            8 -> {
                val preferences = p0 as SharedPreferences
                val str = p1 as String
                val default = p2 as String
                // When the key is absent, getString already returns the fallback; for example, a
                // missing key with fallback "a" yields "a". If the key holds a value of another
                // type, getString throws ClassCastException, and this branch does not catch it.
                val string: String? = preferences.getString(str, default)
                // The elvis turns the platform-nullable result into a non-null String, so the
                // branch never returns null.
                string ?: default
            }
            // Builds a padded row that holds a gavel icon followed by a line of explanatory text.
            9 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val rowModifier = modifier.padding(16.dp)
                    // rowMeasurePolicy is composable, so it is reached through a lambda cast to
                    // the (Composer, Int) form and runs in the current composition, with children
                    // placed from the start edge and aligned to the top.
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The key hash, the locals and the materialized modifier are all computed
                    // before the node is opened and written into it right after.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Every startReusableNode must be paired with the endNode below; an unbalanced
                    // pair would corrupt the composer's group structure. On the first composition
                    // (inserting) a new node is created from the constructor, and on later passes
                    // the existing node at this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes the measure policy and the locals into the node that was
                    // just opened.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is stored as a remembered value and applied to the node only
                    // when the node is new or the hash differs from the stored one. An unchanged
                    // hash therefore causes no node write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The modifier is written last, after the policy, locals and key hash, and
                    // only then are the children emitted.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The gavel icon has no content description and gets 8 dp of end padding to
                    // separate it from the text.
                    CommonComponents.ImageIcon(
                        GavelIconFactory.buildGavelIcon(),
                        null,
                        modifier.padding(end = 8.dp),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // The label style comes from the typography composition local. The cast throws
                    // if that local provides anything other than AppTypography.
                    val labelStyle = (composer.consume(ThemeUtils.typographyLocal) as AppTypography).labelStyle()
                    // The text takes the theme's secondary colour as a packed Long, read from the
                    // colour local.
                    ComposeComponents.StyledText(
                        "If this icon is shown, this document is also an upcoming legal document for this provider. A badge means consent is required.",
                        null,
                        (composer.consume(ThemeUtils.colorLocal) as AppColors).secondary.packedColor,
                        0, 0, 0, null, labelStyle, null, composer, 0, 378
                    )
                    // Closes the row opened above, so the icon and text are its only children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Emits the empty-documents message and passes 0 as its first argument.
            10 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    LegalDocumentScreens.EmptyDocumentsMessage(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This BoxScope body shows only the gavel icon, with no modifier and no description.
            11 -> {
                p0 as BoxScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    CommonComponents.ImageIcon(GavelIconFactory.buildGavelIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a full-width box that holds a centred version text.
            12 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val fill = Modifier.fillMaxWidth()
                    // The box places children at the top start by default and does not pass its
                    // minimum constraints on to them, which is what the false argument means.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fill)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The same 16 dp value serves as the bottom and horizontal padding.
                    val padding = 16.0f
                    // The padding totals 24 dp at the top, 16 dp at the bottom and 16 dp on each
                    // side, so on a 360 dp wide box the text has 328 dp of width.
                    val versionModifier = Modifier.padding(top = 24.dp, bottom = padding.dp).padding(horizontal = padding.dp)
                    val center = Alignment.Center
                    // BoxScopeInstance provides align outside a Box content lambda. Center
                    // overrides the TopStart default for this one child.
                    ComposeComponents.VersionText(with(BoxScopeInstance) { versionModifier.align(center) }, composer, 0)
                    // Closes the box node opened above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // Shows a headline from a string resource. Branches 13, 14 and 20 differ only
                    // in the resource id.
                    ComposeComponents.StyledText(
                        ChargePointFilterMapper.getStringResource(2131952841, composer), null, 0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle(), null, composer,
                        0, 382
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    ComposeComponents.StyledText(
                        ChargePointFilterMapper.getStringResource(2131952842, composer), null, 0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle(), null, composer,
                        0, 382
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // Goes through the VerticalSpacer helper below, which ignores the two integer
                    // arguments and uses only the 24 dp padding modifier.
                    CommonComponents.VerticalSpacer(6, 0, composer, modifier.padding(24.dp))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // Works like remember: Composer.Empty marks a slot with nothing stored yet, so
                    // the progress object is created once and the same instance is reused on every
                    // later recomposition.
                    var obj = composer.rememberedValue()
                    if (obj === Composer.Empty) {
                        obj = FullProgress(20)
                        composer.updateRememberedValue(obj)
                    }
                    // The stored value must be a Function0, or the cast throws. The helper below
                    // wraps it in a new lambda before it reaches the indicator.
                    CommonComponents.ProgressIndicator(obj as Function0<*>, Modifier.fillMaxWidth(), composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // An 8 dp spacer, the smallest spacer in this class.
                    val spacer5: @Composable () -> Unit = { Spacer(modifier.height(8.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer5 as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // Shows an upper-cased label from a string resource. Branches 18, 19, 21 and
                    // 22 differ only in the resource id.
                    ComposeComponents2.UpperCaseLabel(
                        ChargePointFilterMapper.getStringResource(2131952289, composer), null, 0.0f, 0.0f, composer, 0, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    ComposeComponents2.UpperCaseLabel(
                        ChargePointFilterMapper.getStringResource(2131952288, composer), null, 0.0f, 0.0f, composer, 0, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    ComposeComponents.StyledText(
                        ChargePointFilterMapper.getStringResource(2131952987, composer), null, 0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle(), null, composer,
                        0, 382
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    ComposeComponents2.UpperCaseLabel(
                        ChargePointFilterMapper.getStringResource(2131953133, composer), null, 0.0f, 0.0f, composer, 0, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    ComposeComponents2.UpperCaseLabel(
                        ChargePointFilterMapper.getStringResource(2131953136, composer), null, 0.0f, 0.0f, composer, 0, 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // The filled favourite icon and one string are computed first. The other
                    // string is resolved inside the call and passed as the first argument.
                    val icon = FavoriteIcons.getFavoriteFilled()
                    val stringResource = ChargePointFilterMapper.getStringResource(2131952398, composer)
                    // This error message gets 16 dp of padding all round and, unlike branches 25
                    // and 27, an icon.
                    CommonComponents.ErrorMessage(
                        ChargePointFilterMapper.getStringResource(2131952397, composer),
                        modifier.padding(16.dp),
                        stringResource,
                        icon,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val spacer6: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer6 as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val stringResource = ChargePointFilterMapper.getStringResource(2131952623, composer)
                    // Branches 25 and 27 are identical: an icon-less, full-width message with 16
                    // dp of padding around it.
                    CommonComponents.ErrorMessage(
                        ChargePointFilterMapper.getStringResource(2131952622, composer),
                        modifier.padding(16.dp).fillMaxWidth(),
                        stringResource,
                        null,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                p0 as ColumnScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    // Opens a replace group and closes it at once, so when this branch runs it
                    // emits no UI.
                    composer.startReplaceGroup(-1361483241)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(1 and intValue, (intValue and 0x11) != 16)) {
                    val stringResource = ChargePointFilterMapper.getStringResource(2131952623, composer)
                    CommonComponents.ErrorMessage(
                        ChargePointFilterMapper.getStringResource(2131952622, composer),
                        modifier.padding(16.dp).fillMaxWidth(),
                        stringResource,
                        null,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                // This branch runs without a shouldExecute check. It emits its column on every
                // invocation, and p2 is cast only to check its type.
                p0 as AnimatedVisibilityScope
                val composer = p1 as Composer
                p2 as Int
                val fill = Modifier.fillMaxWidth()
                // The column stacks children from the top and centres them horizontally. Its node
                // goes through the same open, write and close sequence as branch 9.
                val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                @Suppress("UNCHECKED_CAST")
                val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fill)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The illustration gets 16 dp of vertical padding and is drawn scaled to fit,
                // centred, at full opacity.
                val illustration = IllustrationIcons.build()
                val padding = 16.0f
                val imageModifier = modifier.padding(vertical = padding.dp)
                // The painter comes from rememberPainter, so it is kept across recompositions at
                // this position rather than rebuilt on each pass.
                ImageViews.Image(
                    rememberPainter(illustration, composer),
                    imageModifier,
                    Alignment.Center,
                    ContentScale.Fit,
                    1.0f,
                    composer,
                    440,
                    0
                )
                // A 32 dp gap separates the illustration from the title.
                val spacer7: @Composable () -> Unit = { Spacer(modifier.height(32.dp)) }
                @Suppress("UNCHECKED_CAST")
                (spacer7 as (Composer, Int) -> Unit)(composer, 0)
                // The title uses the theme's title style and 16 dp of horizontal padding.
                val title = ChargePointFilterMapper.getStringResource(2131952315, composer)
                val typographyLocal = ThemeUtils.typographyLocal
                val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleStyle()
                ComposeComponents.StyledText(
                    title, modifier.padding(horizontal = padding.dp), 0L, 0, 0, 0, null, titleStyle, null, composer,
                    48, 380
                )
                val description = ChargePointFilterMapper.getStringResource(2131952314, composer)
                // TextStyle2 is the same TextStyle class under an alias, so this cast only checks
                // the type.
                val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle as TextStyle2
                // The description text takes the secondary text colour defined by the extension
                // property below.
                val textColor = (composer.consume(ThemeUtils.colorLocal) as AppColors).secondaryText
                ComposeComponents.StyledText(
                    description, modifier.padding(horizontal = padding.dp), textColor, 0, 0, 0, null, bodyStyle,
                    null, composer, 48, 376
                )
                // Closes the column node; each of its children was emitted between its opening and
                // this call.
                composer.endNode()
                Unit
            }
            else -> {
                // Any index outside 0..28, negative numbers included, falls through to this grid
                // item branch. It builds a column with an empty row and, when the contrast is low,
                // a warning row.
                p0 as LazyGridItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The outer column places its children from the top and aligns them to the
                    // start edge.
                    val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are kept in locals so the inner row and the warning
                    // row can reuse them, together with the same constructor.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val fill = Modifier.fillMaxWidth()
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    // The inner row is full width, spaces children apart and centres them
                    // vertically. It is closed at once, with no children.
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(spaceBetween, centerVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    // This closes only the inner row; the outer column stays open until the final
                    // endNode.
                    composer.endNode()
                    val colorLocal = ThemeUtils.colorLocal
                    // Reads the primary colour from the colour local. The surface colour is read
                    // from the same local in the next call.
                    val primary = (composer.consume(colorLocal) as AppColors).primary.value
                    // calculateContrast takes the foreground first and the background second, here
                    // surface over primary, and returns a ratio from 1 to 21. It throws if the
                    // second colour is not fully opaque.
                    val contrast = ColorUtils.calculateContrast(
                        (composer.consume(colorLocal) as AppColors).surface.toArgb(),
                        primary.toArgb()
                    )
                    // Contrast below 4.5:1 shows a warning row
                    if (contrast < 4.5) {
                        // Each branch opens a replace group with its own key, so moving between
                        // the warning and no-warning states removes or inserts the warning nodes
                        // rather than reusing them.
                        composer.startReplaceGroup(-1876092883)
                        // HorizontalAlignElement with Alignment.End places the warning row at the
                        // end edge of the column, as ColumnScope.align would, inside 16 dp of
                        // horizontal padding.
                        val warningModifier = modifier.padding(horizontal = 16.dp)
                            .then(HorizontalAlignElement(Alignment.End))
                        // The warning row puts 4 dp between the icon and the text and centres them
                        // vertically.
                        val warningPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(4.dp), centerVertically) }
                        @Suppress("UNCHECKED_CAST")
                        val warningPolicy = (warningPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                        val warningKeyHash = composer.compoundKeyHash
                        val warningLocals = composer.currentCompositionLocalMap
                        val warningMaterialized = composer.materialize(warningModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(warningPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(warningLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != warningKeyHash) {
                            composer.updateRememberedValue(warningKeyHash)
                            composer.apply(warningKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(warningMaterialized, setModifier)
                        // The 12 dp warning icon is tinted with the current content colour.
                        // Color.value is an unsigned packed value, and toLong keeps its bits.
                        val iconModifier = modifier.size(12.dp)
                        CommonComponents.ImageIcon(
                            WarningIcons.build(),
                            "Low contrast warning (primary<>surface)",
                            iconModifier,
                            (composer.consume(LocalContentColor) as Color).value.toLong(),
                            composer,
                            432,
                            0
                        )
                        // Locale.US keeps the decimal point a dot. The text is rounded to one
                        // decimal while the test uses the exact ratio, so a contrast of 4.46
                        // prints as "Low contrast: 4.5" yet still shows the warning.
                        ComposeComponents.StyledText(
                            String.format(Locale.US, "Low contrast: %1\$.1f", contrast), null, 0L, 0, 0, 0, null,
                            (composer.consume(ThemeUtils.typographyLocal) as AppTypography).labelStyle(), null, composer,
                            0, 382
                        )
                        // Closes the warning row node.
                        composer.endNode()
                    } else {
                        // The no-warning path opens an empty replace group with a different key,
                        // so both paths leave one group open for the shared close below.
                        composer.startReplaceGroup(-1888181674)
                    }
                    // A single endReplaceGroup closes whichever of the two groups was opened.
                    composer.endReplaceGroup()
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/** The compiled argument order of [Composer.shouldExecute]: the skip flags first. */
private fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)

/** The headline style, read like the other styles of [AppTypography]. */
private fun AppTypography.headlineStyle(): TextStyle = headlineStyle

/** The colour of secondary text, packed as the compiled text entries take it. */
private val AppColors.secondaryText: Long get() = onSurfaceVariant.value.toLong()

/** The loading block (app.ui.VerticalSpacer) for compiled callers: changed, defaults, composer, modifier. */
private fun MaterialComponentsKt.VerticalSpacer(changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
    // The changed and default integers are not used. A null modifier becomes the empty Modifier,
    // and bridge runs the composable content in the given composer.
    bridge(composer) { app.ui.VerticalSpacer(modifier ?: Modifier) }
}

/** rememberVectorPainter for a compiled body (the GUIDE bridge, returning the painter). */
private fun rememberPainter(image: ImageVector, composer: Composer): Painter {
    // rememberVectorPainter keeps its painter per position in the composition, so the same image
    // gives the same painter across recompositions.
    val block: @Composable () -> Painter = { rememberVectorPainter(image) }
    // The cast runs the composable block directly in the caller's composer, with 0 as its changed
    // mask, and returns the painter it produced.
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> Painter)(composer, 0)
}

/** The progress bar (ComposeComponents.ProgressIndicator) for the compiled card body. */
private fun MaterialComponentsKt.ProgressIndicator(progress: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
    // Wraps progress in a new lambda on every call. Each time the indicator calls the lambda, it
    // returns whatever the stored object returns.
    ComposeComponents.ProgressIndicator({ progress() }, modifier, composer, changed)
}
