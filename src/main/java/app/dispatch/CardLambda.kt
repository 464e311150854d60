/*
 * Renders one of two pricing pieces for the held state, chosen by kind each time the lambda is
 * called with a receiver, a Composer and a changed bitmask. Each branch first asks the composer
 * whether it must run, and otherwise skips to the end of the group. The card branch opens a column
 * layout node. It fills the node with either the title, divider and price list or a loading
 * placeholder, then adds the footnote and closes the node. State is read only when the body
 * executes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import prices.PriceComposables
import resources.StringResources
import androidx.compose.runtime.Composer
import app.dispatch.PricingCardState
import widgets.Dividers
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * Body chosen by kind: kind 0 draws the pricing header on the lazy-list receiver, and any other
 * kind draws the pricing card column on ColumnScope. A receiver of the wrong type throws
 * ClassCastException at the cast.
 */
class CardLambda(
    val state: PricingCardState,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Execution is forced unless bit 0x10 is set while bit 0x01 is clear. With changed
                // = 16, 16 and 0x11 gives 16, so the first argument is false and the composer may
                // skip. With changed = 17 or 0 the first argument is true. Bit 0x01 is also passed
                // on as the flags argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The paddings stack: 16 dp on the left and right, then a further 12 dp added
                    // on top only.
                    val modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp)
                    StationSections.pricingHeader(state, modifier, composer, 48)
                } else {
                    // Skipping keeps the previously composed header and does not read state.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // fill is reused below for the price list and the footnote, so the column and
                    // those children are all full width.
                    val fill = Modifier.fillMaxWidth()
                    val padding = 16f
                    // The column itself gets full width and 16 dp above and below; the Float 16f
                    // is converted with .dp.
                    val modifier = fill.padding(vertical = padding.dp)
                    // Emits a column node and applies its policy, locals, key hash and modifier
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must pair with the endNode call at the bottom. Everything
                    // composed between the two becomes a child of this column.
                    composer.startReusableNode()
                    // On first composition a new node is built from the constructor. On
                    // recomposition the existing node is reused, and only the setters below update
                    // it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the composer so it is pushed to the node only
                    // on insertion or when it differs from the stored one. For example, a
                    // recomposition at the same position with an unchanged hash applies nothing.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val pricing = state
                    val loading = pricing.loading
                    val empty = Modifier
                    // The two branches use different replace-group keys, so toggling loading swaps
                    // one group for the other instead of matching the title content against the
                    // placeholder.
                    if (!loading) {
                        composer.startReplaceGroup(1824414823)
                        val title = StringResources.get(2131951767, composer)
                        StationSections.sectionTitle(48, 0, composer, empty.padding(horizontal = padding.dp), title)
                        Dividers.divider(6, 0, composer, empty.padding(top = 8.dp))
                        // The single price is wrapped in a one-element persistent list, because
                        // priceList takes a list.
                        val prices = arrayOf(pricing.price)
                        PriceComposables.priceList(
                            persistentListOf(*prices),
                            fill,
                            composer,
                            48,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1824897183)
                        PriceComposables.loadingPlaceholder(empty.padding(horizontal = padding.dp), composer, 6)
                        composer.endReplaceGroup()
                    }
                    // The footnote is drawn whether or not loading is set, after the other content
                    // in the same column. The side and top padding sits outside the full-width
                    // fill, so the footnote fills the width left inside 16 dp insets.
                    PriceComposables.footnote(
                        pricing.footnoteTitle,
                        pricing.footnoteBody,
                        empty.padding(start = padding.dp, top = 8.dp, end = padding.dp).then(fill),
                        composer,
                        0,
                    )
                    // Closes the node opened by startReusableNode. It lies inside the executing
                    // branch, so a skipped call neither opens nor closes a node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
