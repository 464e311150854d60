/*
 * Renders one of six slot bodies inside a row, column or lazy-list item receiver, chosen by
 * variant: an icon-and-label badge row, a full-width labeled button, a profile card or empty
 * state, a button whose click can be withheld, a provider row with a loading or action control,
 * and a profile comparison row. The three typed constructors fix the variant at 5, 4 or 1, and
 * variants 0, 2 and 3 come only from the general constructor. Branches 0 and 4 build layout nodes
 * by hand through the composer in one order: start the node, create or reuse it, set measure
 * policy, locals, key hash and modifier, emit children, then end the node.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import app.charging4.Profile as ProfileDetails
import app.navigation.routes.ProfileScreenActions
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import app.provider.ProviderInfo
import app.ui.common.ButtonContentLambda
import app.ui.profile.ProfileRows
import app.ui.sections.SectionUiState
import app.ui.sections.SectionViews
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.ui.components.ProviderRowIcons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.lazy.LazyItemScope

class ComposableSlotLambda : Function3<Any?, Any?, Any?, Unit> {
    // Selects which composable body invoke() runs
    val variant: Int
    /**
     * Meaning depends on variant: it enlarges the badge row in 0, is passed to the button in 1,
     * chooses the profile card over the empty state in 2, withholds the click in 3, shows the
     * progress indicator in 4, and is handed to the comparison row otherwise.
     */
    val flag: Boolean
    /**
     * Untyped inputs cast per variant inside invoke; a typed constructor may put its argument in
     * either first or second, so check the branch before reading them.
     */
    val first: Any?
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?, flag: Boolean) {
        this.variant = variant; this.flag = flag; this.first = first; this.second = second
    }
    /**
     * Current goes to first and other to second, and the else branch reads them back in that
     * order.
     */
    constructor(current: ProfileScreenActions, other: ProfileScreenActions, flag: Boolean) {
        this.variant = 5; this.first = current; this.second = other; this.flag = flag
    }
    /**
     * Provider goes to first and onClick to second, matching the casts in variant 4.
     */
    constructor(provider: ProviderInfo, flag: Boolean, onClick: Function0<Unit>) {
        this.variant = 4; this.first = provider; this.flag = flag; this.second = onClick
    }
    /**
     * The arguments are stored in reverse of the parameter order, onClick in first and text in
     * second, as variant 1 expects.
     */
    constructor(text: String, flag: Boolean, onClick: Function0<Unit>) {
        this.variant = 1; this.second = text; this.flag = flag; this.first = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // Hoisted once because several branches share the vertical alignment and the bare
        // Modifier.
        val centerVertically = Alignment.CenterVertically
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                val icon = first as ImageVector?
                val label = second as String?
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // With a receiver the mask widens to 0x11: changed = 16 keeps 16, so the composer
                // may skip; changed = 17 or 0 gives a different value and forces the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // flag selects the large badge, with 10 dp padding and a 32 dp minimum against
                    // 4 dp and 20 dp; items are spaced 4 dp apart.
                    val padding: Float = if (flag) 10f else 4f
                    val minWidth: Float = if (flag) 32f else 20f
                    val arrangement = Arrangement.spacedBy(4.dp)
                    // minWidth is applied as a minimum height, and the padding sits inside that
                    // minimum, so a large badge is at least 32 dp tall with 12 dp left for
                    // content.
                    val modifier = modifierCompanion.heightIn(min = minWidth.dp).padding(padding.dp)
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, centerVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the row node: on first composition a new ComposeUiNode is created, on
                    // recomposition the existing one is reused, and each Updater.set below applies
                    // only on insertion or when its value differs.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is kept in a remembered slot and pushed to the node
                    // only on insertion or when it differs, so an unchanged key costs no apply on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Each optional child uses replace groups whose keys differ between present
                    // and absent, so switching icon or label to null drops that child's slots.
                    // With both null the row still renders as an empty padded box of the minimum
                    // height.
                    if (icon == null) {
                        composer.startReplaceGroup(-1893054132)
                    } else {
                        composer.startReplaceGroup(-1893054131)
                        ComposeUiHelper.icon(icon, null, modifierCompanion.size(16.dp), 0L, composer, 384, 8)
                    }
                    composer.endReplaceGroup()
                    if (label != null) {
                        composer.startReplaceGroup(-1892811277)
                        ComposeComponents.text(label, null, 0L, 0, 0, 0, null,
                            (composer.consume(ThemeLocals.typography) as AppTypography).badge(), null, composer, 0, 382)
                    } else {
                        composer.startReplaceGroup(-1895881052)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node opened above; every child must be emitted before this
                    // call.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val text = second as String
                val onClick = first as Function0<Unit>
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ComposeUiHelper.labeledButton(384, 8, composer, Modifier.fillMaxWidth(), text, onClick, flag, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val profile = first as ProfileDetails?
                val state = second as SectionUiState?
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // There are three outcomes. With flag and a profile the card shows with 16 dp
                    // padding. Without flag the empty state shows, even when a profile is set.
                    // With flag but no profile only an empty group is emitted.
                    if (flag && profile != null) {
                        composer.startReplaceGroup(-1733206705)
                        SectionViews.profileCard(profile, modifierCompanion.padding(16.dp), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        if (!flag) {
                            composer.startReplaceGroup(-1733010599)
                            // state must be non-null whenever flag is false, because the title is
                            // read through a non-null assertion.
                            SectionViews.emptyState(state!!.section.title, null, composer, 0)
                        } else {
                            composer.startReplaceGroup(-1737364704)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Both inputs must come from the general constructor, since no typed constructor
                // yields variant 3.
                val onClick = first as Function0<Unit>
                val modifier = second as Modifier
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The click handler is withheld while the flag is set
                    ButtonComponents.button(modifier, if (flag) null else onClick, true, true, false, false, false, null, null,
                        composableLambda(composer, -1310884006, true, ButtonContentLambda(flag, 1, 0.toByte())), composer, 805309830, 496)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Builds a row with the provider name, its image, and a box that centers the
                // trailing control.
                val provider = first as ProviderInfo
                val onClick = second as Function0<Unit>
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val name = provider.name
                    val style = (composer.consume(ThemeLocals.typography) as AppTypography).label()
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The name takes weight 1 with fill, so it absorbs all width left after the
                    // image and the trailing box and pushes both to the row's end.
                    val element = LayoutWeightElement(1.0f, true)
                    val spacing = 8f
                    // The padding follows the weight, 16 dp horizontally and 8 dp vertically, so
                    // it lies inside the weighted width.
                    ComposeComponents.text(name, element.padding(horizontal = 16.dp, vertical = spacing.dp), 0L, 0, 0, 0, null, style,
                        null, composer, 0, 380)
                    ComposeUiHelper.image(ComposeUiHelper.painter(provider.iconRes, composer, 0),
                        modifierCompanion.heightIn(max = 40.dp).widthIn(max = 100.dp), null, null, null, null, composer, 197040, 24)
                    // A nested box node opens inside the still-open row and reuses the row's
                    // constructor and setters.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    // While flag is set, a progress indicator with 8 dp padding replaces the
                    // action button, so onClick cannot be triggered until flag clears.
                    if (flag) {
                        composer.startReplaceGroup(-1515428745)
                        ComposeUiHelper.progressIndicator(6, 0, composer, modifierCompanion.padding(spacing.dp))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1515319129)
                        ComposeUiHelper.iconButton(ProviderRowIcons.actionIcon(), null, onClick, null, 0L, 0L, composer, 48, 120)
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the box and the second closes the row; dropping or
                    // reordering either would leave the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant outside 0 to 4 lands here, so both inputs must be
                // ProfileScreenActions.
                val current = first as ProfileScreenActions
                val other = second as ProfileScreenActions
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = modifierCompanion.padding(horizontal = 16.dp)
                    ProfileRows.comparisonRow(current, other, flag, modifier, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
