/*
 * Dispatches on kind to run one of several composable bodies around the wrapped content. Kind 0
 * emits a centered box that shows a 24 dp progress indicator while the Boolean argument is true,
 * then renders content under the theme's body text style. Kind 2 emits a 16 dp padded row holding
 * a vertically centered styled text and a forward arrow, closes it, and then calls content's e
 * with the column scope. Kinds 4 and 5 pass the scope on to content the same way, and the
 * remaining kinds call content directly. Every branch first turns the Int argument into change
 * flags and asks the composer whether to run; otherwise it skips to the group end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.VerticalAlignElement
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ProvideTextStyle

/**
 * kind picks the branch of invoke; any value other than 0 to 6 falls to the last branch.
 */
class CardContentLambda(
    @JvmField val content: ComposableLambda,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any = when (kind) {
        0 -> {
            val selected = arg1 as Boolean
            val composer = arg2 as Composer
            var changed = arg3 as Int
            // Bits 1–2 hold the first argument's change state. When both are 0 the state is
            // unknown, so the composer compares selected with its last value: 4 means changed, 2
            // means the same.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(selected)) 4 else 2
            }
            // The first argument of shouldExecute is false only when the masked bits equal 18:
            // first argument the same (2), next slot the same (16), force bit clear. For example,
            // changed = 18 lets the composer skip, while changed = 20 masks to 16 and the body
            // runs.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = composer.materialize(base)
                val nodeFactory = ComposeUiNode.Constructor
                // When inserting, a new node is created; otherwise the existing node at this
                // position is reused. This must be closed by the endNode after the children, or
                // the composer's groups go out of step.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKey = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is applied to the node only on insert or when it differs
                // from the remembered copy, so unchanged keys are not re-applied on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey)
                    composer.apply(compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The indicator is emitted only while selected is true. Flags 0 make the inner
                // composable compare its own parameters.
                val indicatorBlock: @Composable () -> Unit = { if (selected) CircularProgressIndicator(base.size(24.dp)) }
                @Suppress("UNCHECKED_CAST")
                (indicatorBlock as (Composer, Int) -> Unit)(composer, 0)
                // The typography local is read here, so the wrapped content gets the body style as
                // its default text style.
                val bodyStyle = (composer.consume(ThemeLocals.typography) as AppTypography).body()
                val textStyleBlock: @Composable () -> Unit = { ProvideTextStyle(bodyStyle, content.asComposable()) }
                @Suppress("UNCHECKED_CAST")
                (textStyleBlock as (Composer, Int) -> Unit)(composer, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            arg1 as RowScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // This scope is not tracked, so only bit 4 and the force bit decide. changed = 16
            // allows skipping, and 17 does not.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val scope = arg1 as ColumnScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // Same unknown-state resolution as kind 0, applied to the column scope and kept as
            // dirty so the scope's bits can be passed on.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val base = Modifier
                val rowModifier = base.padding(16.dp)
                val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                @Suppress("UNCHECKED_CAST")
                val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey)
                    composer.apply(compositeKey, setKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val title = h4.g_2.b(2131952668, composer)
                val style = (composer.consume(ThemeLocals.typography) as AppTypography).body()
                ComposeComponents.StyledText(title, VerticalAlignElement(Alignment.CenterVertically), 0L, 0, 0, 0, null, style, null, composer, 0, 380)
                MaterialComponentsKt.Icon(
                    Icons.AutoMirrored.Filled.ArrowForward, null, base.size(20.dp), 0L, composer, 432, 8
                )
                // The row node closes before content is called, so anything content emits follows
                // the row as a sibling, not as a child of it.
                composer.endNode()
                // dirty and 0xe keeps only bits 1–3, the scope's change state, and drops the force
                // bit.
                content.e(scope, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 4 and 5 run identical steps: resolve the scope's change state, then forward those
        // bits with the scope to content.e.
        4 -> {
            val scope = arg1 as ColumnScope
            val composer = arg2 as Composer
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                content.e(scope, composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val scope = arg1 as ColumnScope
            val composer = arg2 as Composer
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                content.e(scope, composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // This kind and the else branch ignore the column scope and call content with flags 0.
        6 -> {
            arg1 as ColumnScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            arg1 as ColumnScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
