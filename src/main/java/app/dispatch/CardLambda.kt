package app.dispatch

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import immutable.FeeCalculator
import keys.KeyHashes
import layouts.Arrangement
import layouts.CardScope
import layouts.ColumnPolicy
import node.NodeSetters
import prices.PriceComposables
import resources.StringResources
import runtime.Composer
import runtime.Updater
import app.charging4.StationPricing
import support.ListFactory
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import widgets.Dividers

/**
 * Body chosen by kind: kind 0 draws the pricing header on the lazy-list receiver, and any other
 * kind draws the pricing card column on CardScope. A receiver of the wrong type throws
 * ClassCastException at the cast.
 */
class CardLambda(
    val state: StationPricing,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> {
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs as shouldExecute decides from bit 0 of changed and whether changed
                // & 0x11 differs from 16. Otherwise skipToGroupEnd keeps the output of the last
                // pass.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a_2.p(
                        a_2.n(EmptyModifier.INSTANCE, 16f, 0.0f, 2),
                        0.0f, 12f, 0.0f, 0.0f, 13,
                    )
                    StationSections.pricingHeader(state, modifier, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                receiver as CardScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fill = d_2.a
                    val padding = 16f
                    val modifier = a_2.n(fill, 0.0f, padding, 1)
                    // Emits a column node and applies its policy, locals, key hash and modifier
                    val measurePolicy = ColumnPolicy.measurePolicy(Arrangement.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // The node has to be created or reused before any Updater.set below, because
                    // each setter applies to the current node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash setter runs only on insertion or when the remembered hash
                    // differs, so an unchanged node is left alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val pricing = state
                    val loading = pricing.loading
                    val empty = EmptyModifier.INSTANCE
                    if (!loading) {
                        // Each branch opens its own group key and closes it with end(false).
                        // Toggling loading then replaces the content instead of reusing the other
                        // branch's slots.
                        composer.startReplaceGroup(1824414823)
                        val title = StringResources.get(2131951767, composer)
                        StationSections.sectionTitle(48, 0, composer, a_2.n(empty, padding, 0.0f, 2), title)
                        Dividers.divider(6, 0, composer, a_2.p(empty, 0.0f, 8f, 0.0f, 0.0f, 13))
                        // priceList gets a one-item list holding the current price.
                        val prices = arrayOf(pricing.price)
                        PriceComposables.priceList(
                            FeeCalculator.EMPTY.addAll(ListFactory.listOf(prices)),
                            fill,
                            composer,
                            48,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1824897183)
                        PriceComposables.loadingPlaceholder(a_2.n(empty, padding, 0.0f, 2), composer, 6)
                        composer.end(false)
                    }
                    PriceComposables.footnote(
                        pricing.footnoteTitle,
                        pricing.footnoteBody,
                        a_2.p(empty, padding, 8f, padding, 0.0f, 8).then(fill),
                        composer,
                        0,
                    )
                    // Closes the node opened by startReusableNode. The footnote above is emitted
                    // in both the loading and the loaded branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
