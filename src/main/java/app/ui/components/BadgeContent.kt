/*
 * Provides the body of a composable lambda that draws one icon, in one of two forms picked by
 * `kind`. When `kind` is 0, the body runs in a `BoxScope` and draws the icon at a fixed 20dp size.
 * Any other `kind` runs in a `RowScope`: it emits its own box layout node with 4dp vertical
 * padding and places the icon inside it, capped at 20dp tall. Both forms read the changed flags
 * and skip the body when the composer allows it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight

/**
 * Badge content drawing the icon, either directly or centered in a padded box.
 */
class BadgeContent(
    val content: ImageVector,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * `p1` is the scope, `p2` the active `Composer` and `p3` the changed flags. A wrong type for
     * any of them throws `ClassCastException`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // The first argument is false only when the masked bits equal 16 (for example
                // flags 16 or 0x36). In that case the composer may skip the body. The low bit of
                // the flags is passed on unchanged.
                if (composer.shouldExecute(
                        (flags and 0x11) != 16,
                        flags and 1
                    )
                ) {
                    // A fixed 20dp size makes the icon a 20 by 20 square inside the caller's box.
                    val padded = Modifier.size(20.dp)
                    ComposeUiHelper.Icon(
                        content,
                        null,
                        padded,
                        0L,
                        composer,
                        432,
                        8
                    )
                } else {
                    // When skipped, the composer keeps the output from the previous run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // This branch handles every `kind` other than 0.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val base = Modifier
                    // The 4dp padding is applied first, so `wrapContentHeight` measures the padded
                    // area.
                    val content0 = base.padding(vertical = 4.dp).wrapContentHeight()
                    // A top-start alignment without propagated minimum constraints gives the node
                    // the measure policy of a plain box.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKey = composer.compoundKeyHash
                    val localScope = composer.currentCompositionLocalMap
                    val withLayout = composer.materialize(content0)

                    val factory = ComposeUiNode.Constructor
                    // This opens a node that must be closed by `endNode` below. While inserting, a
                    // new node is created; otherwise the node already in the slot table is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val blk = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered one, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        composer.updateRememberedValue(compoundKey)
                        composer.apply(compoundKey, blk)
                    }
                    Updater<ComposeUiNode>(composer).set(withLayout, ComposeUiNode.SetModifier)

                    // Here the icon keeps its own size but is never taller than 20dp.
                    val padded = base.heightIn(max = 20.dp)
                    ComposeUiHelper.Icon(
                        content,
                        null,
                        padded,
                        0L,
                        composer,
                        384,
                        8
                    )
                    // This closes the node opened above, so the icon becomes its only child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
