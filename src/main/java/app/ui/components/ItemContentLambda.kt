/*
 * Provides item bodies for lists and pagers in seven forms chosen by kind, with state and arg
 * holding each form's data and value holding the item index, or a visibility flag in the last
 * form. The composer and changed mask arrive untyped and are cast, so each form expects fixed
 * types and a mismatch throws ClassCastException. Kinds 0 and 2 to 5 first merge the index's
 * change state into the mask and skip when nothing relevant changed. Their click handlers are kept
 * in composer slots and rebuilt only when their inputs change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import actions.PairAction
import badges.BadgeOption
import badges.BadgeViewModel
import callbacks.StateCallback
import content.EntryIcon
import details.DetailsContent
import filters.FilterItem
import handlers.ClickHandler
import links.LinksViewModel
import media.Images
import model.LinkEntry
import model.ProviderItem
import providers.ProviderViewModel
import rows.RowContent
import app.theme.AppColors
import app.theme.AppElevation as AppDimens
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import app.theme.accent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
class ItemContentLambda(
    val kind: Int,
    val state: Any?,
    val arg: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?, rawComposer: Any?, rawChanged: Any?): Any = when (kind) {
        0 -> {
            // Indicator dot: narrower when the page lies outside the visible part of the list
            val pagerState = state as PagerState
            val controller = arg as LazyListState
            val index = value as Int
            val composer = rawComposer as Composer
            var c = rawChanged as Int
            // If the caller left the index bits (mask 0x30) unset, they are computed here: 32 when
            // the index changed, 16 when it is the same.
            if ((c and 0x30) == 0) {
                c = c or if (composer.changed(index)) 32 else 16
            }
            // Skips only when c and 0x91 equals 144, that is, bit 128 plus index-same 16 with no
            // force bit. For example, c = 0x90 skips and c = 0xA0 runs.
            if (composer.shouldExecute((c and 0x91) != 144, c and 1)) {
                val activeBadgeColor: Color
                // The current page uses the accent colour and every other page uses
                // indicatorInactive, with each theme read in its own keyed replace group.
                if (pagerState.currentPage == index) {
                    composer.startReplaceGroup(1911680783)
                    activeBadgeColor = (composer.consume(ThemeLocals.colors) as AppColors).accent.color
                } else {
                    composer.startReplaceGroup(1911681622)
                    activeBadgeColor = (composer.consume(ThemeLocals.colors) as AppColors).indicatorInactive
                }
                composer.endReplaceGroup()
                val currentPage = pagerState.currentPage
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    // The derived state over ListIndexLambda(controller, 0) is created once and
                    // kept in this slot. Later runs reuse it, and readers are invalidated only
                    // when its result changes.
                    remembered = derivedStateOf(ListIndexLambda(controller, 0))
                    composer.updateRememberedValue(remembered)
                }
                val pageSize = remembered as State<*>
                // The last visible item's index, or 0 when no item is laid out, is the upper bound
                // for full-size dots.
                val step = controller.layoutInfo.visibleItemsInfo.lastOrNull()
                val targetMultiplier = if (step != null) step.index else 0
                // A non-current dot gets 6 when it is at or past the last visible index or below
                // the derived value plus one, and 8 otherwise. With last visible 7 and derived 2,
                // indices 3 to 6 get 8, and 2 or 7 get 6.
                val widthMultiplier: Float = if (index != currentPage) {
                    val start = (pageSize.getValue() as Number).toInt() + 1
                    if (index > targetMultiplier - 1 || start > index) 6f else 8f
                } else {
                    8f
                }
                // The multiplier goes through animateDp, and the resulting State's Dp value sizes
                // the dot.
                val animatedWidth = animateDp(widthMultiplier, composer)
                // Padding precedes background, so every dot keeps an 8 dp margin around a circle
                // of the animated size.
                box(
                    Modifier.padding(8.dp).background(activeBadgeColor, CircleShape).size(((animatedWidth.getValue() as Dp).value).dp),
                    composer, 0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // apps must be non-empty, since page % apps.size throws ArithmeticException for zero.
            // Larger pages wrap, so with 4 images page 6 shows image 2.
            val apps = state as ImmutableList<*>
            val selectedState = arg as MutableState<*>
            val page = value as Int
            val composer = rawComposer as Composer
            val ch = rawChanged as Int
            // The clip follows the background in the chain, so the page background stays square
            // while content drawn inside gets 12 dp rounded corners.
            val chipModifier = Modifier.fillMaxSize().background((composer.consume(ThemeLocals.colors) as AppColors).pageBackground, RectangleShape)
            val iconModifier = chipModifier.then(Modifier.clip(RoundedCornerShape(12.dp)))
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(iconModifier)
            val factory = ComposeUiNode.Constructor
            // Same hand-built node sequence as a Box: create on insert, otherwise reuse, then
            // update policy, locals, key hash and modifier before the children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // page is checked by the composer only when its bits say neither same nor changed.
            // Bits 0 give 0x30 > 32 and ask the composer, 0x10 gives 32 and skips the check, and
            // 0x20 counts as changed directly. changed(apps) is joined with a non-short-circuit
            // or, so it runs every time and its slot stays in step.
            val invalid = (((ch and 0x70) xor 0x30) > 32 && composer.changed(page) || (ch and 0x30) == 32) or
                composer.changed(apps)
            var appItem = composer.rememberedValue()
            if (invalid || appItem === Composer.Empty) {
                appItem = apps.get(page % apps.size) as String
                composer.updateRememberedValue(appItem)
            }
            val imageUrl = appItem as String
            val imageModifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                .fillMaxWidth()
            // The StateCallback is rebuilt only when the composer reports selectedState changed;
            // otherwise the remembered one is passed again.
            val stateChanged = composer.changed(selectedState)
            var onClick = composer.rememberedValue()
            if (stateChanged || onClick === Composer.Empty) {
                onClick = StateCallback(selectedState, 1)
                composer.updateRememberedValue(onClick)
            }
            Images.pagerImage(0, composer, imageModifier, imageUrl, onClick as Function1<Any?, Unit>)
            composer.endNode()
            Unit
        }
        2 -> {
            val providers = state as ImmutableList<*>
            val viewModel = arg as ProviderViewModel
            val position = value as Int
            val composer = rawComposer as Composer
            var c = rawChanged as Int
            // Same index-bit merge and 144 skip test as kind 0.
            if ((c and 0x30) == 0) {
                c = c or if (composer.changed(position)) 32 else 16
            }
            if (composer.shouldExecute((c and 0x91) != 144, c and 1)) {
                // position indexes providers directly and must be in range; the row is checked
                // when the provider's id is in selectedIds.
                val provider = providers.get(position) as ProviderItem
                val providerId = provider.id
                val isChecked = viewModel.selection.selectedIds.contains(providerId)
                val name = provider.name
                val spacing = (composer.consume(ThemeLocals.dimens) as AppDimens).spacing
                // changedInstance compares by identity, so replacing either the view model or the
                // provider builds a new PairAction. or evaluates both calls every time.
                val invalid = composer.changedInstance(viewModel) or composer.changedInstance(provider)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = PairAction(10, viewModel, provider)
                    composer.updateRememberedValue(onClick)
                }
                Components.selectableItem(
                    name, null, isChecked, onClick as Function0<Unit>, null, false, false, spacing, 0f,
                    composer, 100663344, 112,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val category = state as BadgeViewModel
            val items = arg as State<*>
            val position = value as Int
            val composer = rawComposer as Composer
            var c = rawChanged as Int
            if ((c and 0x30) == 0) {
                c = c or if (composer.changed(position)) 32 else 16
            }
            if (composer.shouldExecute((c and 0x91) != 144, c and 1)) {
                // Reading items here ties this body to that State, so a new list recomposes it;
                // position must be within that list.
                val badge = (items.getValue() as List<*>).get(position) as BadgeOption
                val selected = badge.selected
                val title = badge.title
                val spacing = (composer.consume(ThemeLocals.dimens) as AppDimens).spacing
                // Works as in kind 2, with category and badge as the PairAction inputs.
                val invalid = composer.changedInstance(category) or composer.changedInstance(badge)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = PairAction(17, category, badge)
                    composer.updateRememberedValue(onClick)
                }
                Components.selectableItem(
                    title, null, selected, onClick as Function0<Unit>, null, false, false, spacing, 0f,
                    composer, 100663344, 112,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val links = state as List<*>
            val viewModel = arg as LinksViewModel
            val position = value as Int
            val composer = rawComposer as Composer
            var c = rawChanged as Int
            if ((c and 0x30) == 0) {
                // Same merge with the test inverted: 16 when the index is unchanged, 32 otherwise.
                c = c or if (!composer.changed(position)) 16 else 32
            }
            if (composer.shouldExecute((c and 0x91) != 144, c and 1)) {
                val link = links.get(position) as LinkEntry
                // composableLambda under a fixed key keeps one lambda instance for this position
                // across runs and updates what it captures.
                val label = composableLambda(composer, -1254764976, true, EntryIcon(link, 2))
                // A single link is both first and last at position 0.
                val isFirst = position == 0
                val isLast = position == links.lastIndex
                val itemModifier = Modifier.padding(horizontal = 16.dp)
                // viewModel is compared with changed, which uses equality, while link uses
                // changedInstance, which uses identity.
                val invalid = composer.changed(viewModel) or composer.changedInstance(link)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ClickHandler(6, viewModel, link)
                    composer.updateRememberedValue(onClick)
                }
                ListItems.groupedItem(
                    itemModifier, onClick as Function0<Unit>, isFirst, isLast, false, false, false, null, null,
                    composableLambda(composer, -545874032, true, RowContent(15, label, link)), composer, 805306374, 496,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val filters = state as ImmutableList<*>
            val onCardClick = arg as Function1<*, *>
            val position = value as Int
            val composer = rawComposer as Composer
            var holder = rawChanged as Int
            if ((holder and 0x30) == 0) {
                holder = holder or if (composer.changed(position)) 32 else 16
            }
            if (composer.shouldExecute((holder and 0x91) != 144, holder and 1)) {
                val card = filters.get(position) as FilterItem
                val title = card.title
                // A new ClickHandler is remembered when onCardClick differs by equality or the
                // card differs by identity.
                val invalid = composer.changed(onCardClick) or composer.changedInstance(card)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ClickHandler(11, onCardClick, card)
                    composer.updateRememberedValue(onClick)
                }
                Components.clickableItem(title, onClick as Function0<Unit>, null, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // state and arg must both be CardColors and value must be a Boolean. When value is
            // false nothing is drawn, yet the empty replace group under its own key keeps both
            // outcomes balanced.
            val cardColor = state as CardColors
            val textColor = arg as CardColors
            val visible = value as Boolean
            val composer = rawComposer as Composer
            if (visible) {
                composer.startReplaceGroup(-848761266)
                DetailsContent.show(cardColor, textColor, composer, 0)
            } else {
                composer.startReplaceGroup(-855907758)
            }
            composer.endReplaceGroup()
            Unit
        }
    }
}
