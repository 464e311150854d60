/*
 * Renders one of four button slots chosen by messageIndex, each calling onClick when pressed.
 * Branch 0 places an IconButton with WidgetIcons.icon() at the top start of a full-width box
 * padded 8 dp vertically. Branch 1 hands onClick to WidgetButtons.Button. Branch 2 and every other
 * value show a full-width TextButton with text from a string resource; they differ only in that
 * resource and in the bottom padding. The index is fixed at construction, so an instance always
 * renders the same branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import app.ui.components.MaterialComponentsKt
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.CardRetryButton as WidgetButtons
import app.ui2.CloseIcons as WidgetIcons
import app.ui2.align
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class MessageLambda : Function2<Composer, Int, Unit> {
    val messageIndex: Int
    val onClick: Function0<Unit>

    /**
     * Always selects branch 1; the changed argument is not stored.
     */
    constructor(changed: Int, onClick: Function0<Unit>) {
        messageIndex = 1
        this.onClick = onClick
    }

    /**
     * marker is never read.
     */
    constructor(onClick: Function0<Unit>, messageIndex: Int, marker: Byte) {
        this.messageIndex = messageIndex
        this.onClick = onClick
    }

    operator override fun invoke(composer: Composer, changed: Int): Unit {
        when (messageIndex) {
            0 -> {
                // Only the low two bits are tested: changed = 2 lets the composer skip, while 0 or
                // 3 recomposes.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    val topStart = Alignment.TopStart
                    val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val set = ComposeUiNode.Constructor
                    // The box node is emitted directly. startReusableNode must be matched by the
                    // endNode below. The node is created on first insertion and reused afterwards,
                    // and the measure policy, composition locals and modifier are handed to it
                    // through Updater.set.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(set)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is applied only on insertion or when it differs from
                    // the value remembered on the previous pass, and that remembered value is then
                    // replaced.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        composer.updateRememberedValue(currentCompositeKeyHash)
                        composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val icon = WidgetIcons.icon()
                    val contentDescription = StringResources.stringResource(2131952152, composer)
                    // Places the button at the top start of the box, matching the TopStart
                    // alignment used for the box's measure policy.
                    val align = BoxScopeInstance.align(Modifier.Companion, topStart)
                    MaterialComponentsKt.IconButton(
                        icon, contentDescription, onClick, align, 0L, 0L,
                        composer, 0, 112
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // There is no skip check in this branch. The flags come from 1, the low force bit,
                // so the incoming changed value is not forwarded to Button.
                val s = updateChangedFlags(1)
                WidgetButtons.Button(onClick, composer, s)
            }
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val contentDescription = StringResources.stringResource(2131952930, composer)
                    // Same full-width TextButton as the default branch, but with 20 dp bottom
                    // padding instead of 16 and a different string resource.
                    val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                    MaterialComponentsKt.TextButton(
                        0, 56, composer, modifier, null, contentDescription, onClick, false, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val contentDescription = StringResources.stringResource(2131952248, composer)
                    val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    MaterialComponentsKt.TextButton(
                        0, 56, composer, modifier, null, contentDescription, onClick, false, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
