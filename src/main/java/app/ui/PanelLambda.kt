/*
 * Renders a paging panel chosen by panelIndex. Index 0 calls PanelComposables.Panel when the
 * composer allows it, and any other index except 1 calls Panel with fresh flags and no skip check.
 * Index 1 builds the panel inline as a full-size box. Inside that box, a HorizontalPager, a top
 * action and a page indicator share panelState and items. A remembered lock flag is passed to each
 * page's content and helps decide one of the pager's arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.RectangleShape
import app.theme.background
import app.ui.components.getValue
import app.ui.components.ItemContentLambda as PageContentLambda
import lists.ItemList
import pagers.Pagers
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.AppColors
import app.theme.ThemeLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

class PanelLambda : Function2<Composer, Int, Unit> {
    val panelIndex: Int
    val panelState: PagerState
    val items: ItemList
    val onSelect: Function0<Unit>

    /**
     * Always selects the default branch, since 2 matches neither 0 nor 1; changed is not stored.
     */
    constructor(panelState: PagerState, items: ItemList, onSelect: Function0<Unit>, changed: Int) {
        panelIndex = 2
        this.panelState = panelState
        this.items = items
        this.onSelect = onSelect
    }

    /**
     * marker is never read.
     */
    constructor(panelState: PagerState, items: ItemList, onSelect: Function0<Unit>, panelIndex: Int, marker: Byte) {
        this.panelIndex = panelIndex
        this.panelState = panelState
        this.items = items
        this.onSelect = onSelect
    }

    operator override fun invoke(composer: Composer, changed: Int): Unit {
        when (panelIndex) {
            0 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PanelComposables.Panel(panelState, items, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // changed = 2 lets the composer skip this branch; 0, 1 or 3 runs it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillModifier = Modifier.fillMaxSize()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(fillModifier)
                    val set = ComposeUiNode.Constructor
                    // startReusableNode pairs with the endNode at the end of this branch. The
                    // pager, top action and indicator emitted between the two become children of
                    // this box node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(set)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        composer.updateRememberedValue(currentCompositeKeyHash)
                        composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val pagerState = panelState
                    // Reset whenever the current page changes.
                    val pageChanged = composer.changed(pagerState.currentPage)
                    // A new MutableState(false) is created, rather than the old one being cleared,
                    // whenever currentPage differs from the last pass or nothing is remembered
                    // yet. PageContentLambda then receives this new instance on the same pass.
                    var remembered = composer.rememberedValue()
                    if (pageChanged || remembered === Composer.Empty) {
                        remembered = mutableStateOf(false)
                        composer.updateRememberedValue(remembered)
                    }
                    val pagingLocked = remembered as MutableState<Any?>
                    val background = (composer.consume(ThemeLocals.LocalColors) as AppColors).background
                    val shape = RectangleShape
                    val companion = Modifier.Companion
                    val pagerModifier = companion.background(background, shape)
                    val locked = pagingLocked.getValue() as Boolean
                    // The ninth argument is true only when the lock holds false and items has more
                    // than one entry, so a single item gives false even when unlocked. The page
                    // content is wrapped by composableLambda under a fixed key.
                    Pagers.HorizontalPager(
                        pagerState, pagerModifier, null, null, 1, 0.0f, null, null, !locked && items.size > 1, null, null,
                        null, composableLambda(composer, -1976474843, true, PageContentLambda(1, items, pagingLocked)),
                        composer, 24576, 24576, 16108
                    )
                    // Box children are stacked in call order, so the top action and the page
                    // indicator are drawn over the pager. Each is aligned through
                    // BoxScopeInstance, at the top center and the bottom center.
                    val topCenter = Alignment.TopCenter
                    val boxScope = BoxScopeInstance
                    val topModifier = with(boxScope) { companion.align(topCenter) }
                    PanelComposables.TopAction(onSelect, topModifier, composer, 0)
                    PanelComposables.PageIndicator(items, pagerState, with(boxScope) { companion.align(Alignment.BottomCenter) }, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Calls Panel with flags built from 1, the low force bit, without reading changed
                // or checking whether it may skip.
                val flags = updateChangedFlags(1)
                PanelComposables.Panel(panelState, items, onSelect, composer, flags)
            }
        }
        return Unit
    }
}
