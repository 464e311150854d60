/*
 * Renders one of two composable bodies chosen by kind, through the Compose runtime's own
 * node-emission calls. Kind 0 emits a box that fills its space and is painted with the dismiss
 * container colour in the card shape. Inside it, a dismiss-tinted icon is aligned to the centre
 * end. Any other kind shows an InfoMessage with the no-filter-found text. Both bodies skip when
 * the composer reports nothing changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ThemeUtils
import de.syletec.ladeapp.R
import resources.StringResources
import app.ui.components.MaterialComponentsKt.InfoMessage
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxScopeInstance

class ContentRenderer(private val modifier: UiModifier, private val kind: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless changed and 0x11 equals exactly 16 and the composer allows
                // skipping; in that case skipToGroupEnd leaves the previous output in place.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val colorsLocal = ThemeUtils.localColors
                    val background = (composer.consume(colorsLocal) as AppColors).dismiss.container
                    val shape = (composer.consume(ThemeUtils.localShapes) as AppShapes).card
                    // fillMaxSize follows background, so the painted area covers the full size the
                    // box is given.
                    val boxModifier = modifier.background(background, shape)
                        .fillMaxSize()
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emit the box node, reusing an existing one when not inserting
                    composer.startReusableNode()
                    // A fresh node is built only during insertion; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is re-applied only on insertion or when it differs from the
                    // remembered one, which avoids redundant updates to the node.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The materialized modifier, with background, shape and size, is set after the
                    // measure policy and locals.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val icon = SwipeIcons.icon()
                    val tint = (composer.consume(colorsLocal) as AppColors).dismiss.content
                    val root = Modifier
                    val alignment = Alignment.CenterEnd
                    TintedIcon(
                        icon,
                        null,
                        with(BoxScopeInstance) { root.align(alignment) }.padding(end = 16.dp).size(24.dp),
                        tint,
                        composer,
                        48,
                        0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    InfoMessage(
                        StringResources.load(R.string.no_filter_found, composer),
                        modifier.padding(vertical = 8.dp),
                        null,
                        null,
                        composer,
                        48,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
