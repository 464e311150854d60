/*
 * Provides two three-argument composable bodies chosen by caseIndex. Case 0 takes content padding
 * in p1 and lays out a lazy list; case 1 ignores p1 and emits a column holding a ContractRow. Both
 * read p2 as the Composer and p3 as the changed mask, and both use the same four stored values:
 * viewModel, controller, flag and items. Case 0 remembers the list content built from those values
 * and rebuilds it only when one of them changes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.branding

import androidx.compose.runtime.Composer as q_2
import app.charging.LazyListContent
import app.branding.ChargeCard as ProviderDetails
import app.ui.components.ComposeComponents
import work.result.ScreenState
import work.result.Success
import java.util.Optional
import app.ui.map.SyncState as ThemeState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState

/**
 * Content lambdas: a lazy list padded by the content padding, and a single list item.
 */
class PaddedContentLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * 0 selects the lazy list body and any other value selects the column body. The two
     * constructors differ only in parameter order and in the case they set.
     */
    val caseIndex: Int
    val viewModel: ScreenState<*>
    val controller: ThemeState
    val flag: Boolean
    val items: ImmutableList<*>

    constructor(viewModel: ScreenState<*>, controller: ThemeState, flag: Boolean, items: ImmutableList<*>) {
        caseIndex = 0
        this.viewModel = viewModel
        this.controller = controller
        this.flag = flag
        this.items = items
    }

    constructor(controller: ThemeState, flag: Boolean, items: ImmutableList<*>, viewModel: ScreenState<*>) {
        caseIndex = 1
        this.controller = controller
        this.flag = flag
        this.items = items
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as q_2
                var changed = p3 as Int
                // If the caller left the padding bits (mask 6) empty, they are filled in: 4 when
                // the padding differs from the last composition, 2 when it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                // The first argument is false only when the bits under 0x13 equal 18. For example,
                // a caller passing 16 with unchanged padding gives 16 or 2 = 18, which makes it
                // false.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val listStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
                    @Suppress("UNCHECKED_CAST")
                    val listState = (listStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    val uiState = viewModel
                    // Every changed check runs on each pass, because Kotlin's Boolean or does not
                    // short-circuit. This keeps the composer reading its slots in the same order
                    // on every pass.
                    var invalid = composer.changedInstance(uiState)
                    val item = controller
                    invalid = invalid or composer.changed(item)
                    val selected = flag
                    invalid = invalid or composer.changed(selected)
                    val list = items
                    invalid = invalid or composer.changedInstance(list)
                    var content = composer.rememberedValue()
                    // LazyListContent is rebuilt when any of the four values changed or nothing
                    // has been remembered yet. Otherwise the remembered instance is passed on.
                    if (invalid || content === Composer.Empty) {
                        val listContent = LazyListContent(uiState, item, selected, list, 1)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    // changed shl 6 and 0x380 moves the padding bits into the slot of ContentBox's
                    // third parameter. For example, changed = 4 becomes 256, which survives the
                    // mask.
                    ComposeComponents.ContentBox(modifier, listState, contentPadding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, changed shl 6 and 0x380, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                // This path is skipped only when bit 4 is set and bit 0 is clear, since (changed
                // and 0x11) must equal 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column layout node
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // In this case viewModel must be a Success holding an Optional, or the cast
                    // throws. An empty Optional passes null to ContractRow as the provider.
                    val data = (viewModel as Success<*>).value as Optional<ProviderDetails>
                    val provider = data.orElse(null)
                    BrandingScreens.ContractRow(controller, flag, items, provider, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
