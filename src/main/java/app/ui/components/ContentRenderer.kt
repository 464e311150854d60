package app.ui.components

import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ThemeUtils
import containers.BoxPolicies
import de.syletec.ladeapp.R
import helpers.SwipeIcons
import nodes.NodeOps
import resources.StringResources
import runtime.ComposerHandle
import runtime.NodeUpdater
import shared.ComposeHelpers
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier

/**
 * With kind 0, this draws a dismiss background box with an icon aligned centre-end; any other kind
 * shows the no-filter message.
 */
class ContentRenderer(private val modifier: UiModifier, private val kind: Int) : (Any, ComposerHandle, Int) -> Unit {
    override fun invoke(scope: Any, composer: ComposerHandle, changed: Int) {
        when (kind) {
            0 -> {
                // When shouldExecute is false, the group is skipped and its earlier output stays
                // in place.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val colorsLocal = ThemeUtils.localColors
                    // Background and icon tint are both read from the same colours local, so they
                    // follow one theme.
                    val background = (composer.consume(colorsLocal) as AppColors).dismiss.container
                    val shape = (composer.consume(ThemeUtils.localShapes) as AppShapes).card
                    val boxModifier = androidx.compose.foundation.a_2.b(modifier, background, shape)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeOps.nodeFactory
                    // Emit the box node, reusing an existing one when not inserting
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val icon = SwipeIcons.icon()
                    val tint = (composer.consume(colorsLocal) as AppColors).dismiss.content
                    val root = ModifierRoot.empty
                    val alignment = Alignments.centerEnd
                    TintedIcon(
                        icon,
                        null,
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.b_2.a.a(root, alignment),
                                0f, 0f, 16f, 0f, 11
                            ),
                            24f
                        ),
                        tint,
                        composer,
                        48,
                        0
                    )
                    // This closes the node opened by startReusableNode, and the two calls must
                    // stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip rule as kind 0.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    InfoMessage(
                        StringResources.load(R.string.no_filter_found, composer),
                        androidx.compose.foundation.layout.a_2.n(modifier, 0f, 8f, 1),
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
