/*
 * Holds the bodies of several composable lambdas for the checkout and customer screens; caseIndex
 * picks the branch, and the two captured values are cast to the types that branch expects. Every
 * branch follows the same Compose pattern. The changed bitmask goes to shouldExecute, which
 * decides between drawing and skipToGroupEnd. Callbacks built from captured values are cached with
 * rememberedValue and updateRememberedValue, and they are rebuilt only when a dependency reports a
 * change. Branches 1, 4 and 5 read scope as PaddingValues and pass it to the same list composable
 * K5.E2_2.a; the other branches do not use scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.checkout

import androidx.compose.runtime.Composer as q_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier as r_2
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ItemActionLambda
import app.customer.CustomerProfile
import app.customer.ProfileOption
import app.customer.ProfileSummary
import app.dispatch.EventLambda
import app.filter2.FilterLambda
import app.filter2.FilterListState
import app.filter3.FilterState
import app.filter3.ProfileItem
import app.profile.ProfileSectionsKt
import app.selection.SelectionSingletons
import app.theme.AppColors
import app.theme.AppElevation
import app.theme.ThemeUtils
import app.ui.SelectionItemState
import app.ui.StationUiKt
import app.ui.components.CallbackMapper
import app.ui.components.FormInput
import app.ui.components.LambdaDispatch
import app.ui.components.MaterialComponentsKt
import app.ui2.CustomerScreenHelper
import app.ui2.LivingIconKt
import androidx.compose.ui.graphics.vector.ImageVector as f_2
import de.syletec.ladeapp.model.CustomerType
import androidx.compose.foundation.layout.PaddingValues as f0_2
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.collections.immutable.toImmutableList
import app.theme.value

/**
 * The casts in each branch throw ClassCastException if capturedA or capturedB does not have that
 * branch's type. Any caseIndex above 10 or below 0 renders the action button.
 */
class LazyItemContent(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : Function3<Any, q_2, Int, Unit> {
    /**
     * Remembered slots are read in call order, so a branch must call rememberedValue, changed and
     * updateRememberedValue in the same sequence on every composition.
     */
    override fun invoke(scope: Any, composer: q_2, changed: Int) {
        val empty = Composer.Empty
        val modifier = Modifier
        when (caseIndex) {
            0 -> {
                val customerTypeInput = capturedA as FormInput
                val formInput = capturedB as FormInput
                // When the masked bits show that nothing relevant changed and no recomposition is
                // forced, the body is skipped and the previous output is kept.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // valueProvider returns Any; if it does not return a CustomerType, this line
                    // throws.
                    val customerType = customerTypeInput.valueProvider.invoke() as CustomerType
                    CustomerTypeSelectionKt.CustomerTypeSelection(customerType, formInput, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val listState = capturedA as LazyListState
                val listScreenState = capturedB as FilterListState
                val contentPadding = scope as f0_2
                var flags = changed
                // Bits 1 and 2 both clear mean the caller gave no stability information for
                // contentPadding. It is compared here, and 4 (changed) or 2 (unchanged) is
                // recorded in those bits.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(contentPadding)) 4 else 2
                }
                // flags and 0x13 equals 18 only when contentPadding is recorded as unchanged (2)
                // and bit 16 is set; any other combination, such as flags of 2 alone, runs the
                // body.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val listModifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // The list content is rebuilt only when listScreenState changes, so
                    // recompositions caused by padding alone reuse the cached FilterLambda.
                    val stateChanged = composer.changed(listScreenState)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === empty) {
                        content = FilterLambda(listScreenState, 0)
                        composer.updateRememberedValue(content)
                    }
                    // (flags shl 6) and 0x380 moves contentPadding's bits from positions 1 to 3
                    // into positions 7 to 9, the slot of the callee's third argument; for example
                    // flags 4 becomes 256. The value 504 marks arguments 3 to 8 as defaulted.
                    K5.E2_2.a(listModifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val filterState = capturedA as FilterState
                val onClick = capturedB as Function0<Unit>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Any selected filter marks the chip as selected; an empty allFilters gives
                    // false.
                    val anySelected = filterState.allFilters.any { it.selected.value }
                    MaterialComponentsKt.SelectableChip(h4.g_2.b(2131952853, composer), K5.D_2.a(), anySelected, onClick, null,
                        true, false, (composer.consume(ThemeUtils.LocalElevation) as AppElevation).level, 0.0f, composer, 196608, 336)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val filterItem = capturedA as ProfileItem
                val filterState = capturedB as FilterState
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val label = filterItem.label.invoke(composer.consume(AndroidCompositionLocals_androidKt.b)) as String
                    // The selection state is read from the state's own copy of the item.
                    val current = filterState.allFilters.first { filterItem.id == it.id }
                    // The first call above throws NoSuchElementException if filterState holds no
                    // item with filterItem's id.
                    val selected = current.selected.value
                    val icon = filterItem.icon
                    val level = (composer.consume(ThemeUtils.LocalElevation) as AppElevation).level
                    // Using or instead of || makes both changed calls run every time, which keeps
                    // the composer's comparison slots in a fixed order.
                    val dependenciesChanged = composer.changed(filterState) or composer.changedInstance(filterItem)
                    var onClick = composer.rememberedValue()
                    if (dependenciesChanged || onClick === empty) {
                        // The cached click handler is rebuilt when either the state or the item
                        // instance changes, so it never keeps a stale pair.
                        onClick = ItemActionLambda(7, filterState, filterItem)
                        composer.updateRememberedValue(onClick)
                    }
                    MaterialComponentsKt.SelectableChip(label, icon, selected, onClick as Function0<Unit>, null, false, false,
                        level, 0.0f, composer, 0, 368)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val listState = capturedA as LazyListState
                val filterState = capturedB as FilterState
                val contentPadding = scope as f0_2
                var flags = changed
                if ((flags and 6) == 0) {
                    // The condition is inverted compared with branch 1, but the outcome is the
                    // same: 2 for unchanged padding and 4 for changed padding.
                    flags = flags or if (!composer.changed(contentPadding)) 2 else 4
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val listModifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    val stateChanged = composer.changed(filterState)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === empty) {
                        // The code mirrors branch 1 but keys the cached content on FilterState and
                        // builds FilterLambda with index 2.
                        content = FilterLambda(filterState, 2)
                        composer.updateRememberedValue(content)
                    }
                    K5.E2_2.a(listModifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 504)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val uri = capturedA as Uri
                val onResult = capturedB as Function1<*, *>
                val contentPadding = scope as f0_2
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The coroutine scope is remembered without any key, so it is created once for
                    // this spot in the composition and reused on every recomposition after that.
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as CoroutineScope
                    val listModifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // The content lambda captures uri, the scope and onResult, so a change to any
                    // of them replaces it; or keeps all three comparisons running.
                    val dependenciesChanged = composer.changedInstance(uri) or composer.changedInstance(coroutineScope) or composer.changed(onResult)
                    var content = composer.rememberedValue()
                    if (dependenciesChanged || content === empty) {
                        content = LambdaDispatch(uri, coroutineScope, onResult, 20)
                        composer.updateRememberedValue(content)
                    }
                    // listState is passed as null, and the mask 506 adds bit 1 to 504, so the
                    // callee also treats that argument as defaulted.
                    K5.E2_2.a(listModifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 506)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val profile = capturedA as CustomerProfile
                val onLinkClick = capturedB as Function1<*, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val link = profile.contact.link
                    // The two startReplaceGroup keys differ, so the composer can tell the link
                    // layout from the empty one. The single endReplaceGroup below closes whichever
                    // group was opened.
                    if (link != null) {
                        composer.startReplaceGroup(616113287)
                        val dependenciesChanged = composer.changed(onLinkClick) or composer.changed(link)
                        var onClick = composer.rememberedValue()
                        if (dependenciesChanged || onClick === empty) {
                            onClick = EventLambda(1, link, onLinkClick)
                            composer.updateRememberedValue(onClick)
                        }
                        ProfileSectionsKt.LinkItem(link, onClick as Function0<Unit>, composer, 0)
                        // The 24 dp spacer is drawn only when a link exists, so profiles without a
                        // link add no gap.
                        val spacer: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                        @Suppress("UNCHECKED_CAST")
                        (spacer as (Composer, Int) -> Unit)(composer, 0)
                    } else {
                        composer.startReplaceGroup(613731371)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val summary = capturedA as ProfileSummary
                val onClick = capturedB as Function0<Unit>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ProfileSectionsKt.SummaryItem(summary, onClick, null, composer, 0)
                    // A fixed 24 dp gap follows the summary.
                    val spacer: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val profile = capturedA as CustomerProfile
                val title = capturedB as String
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val details = profile.details
                    ProfileSectionsKt.DetailItem(title, profile.content, details, null, composer, 0)
                    // The same 24 dp gap follows the detail item, as in the other profile
                    // sections.
                    val spacer: @Composable () -> Unit = { Spacer(modifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val onSelect = capturedA as Function1<*, *>
                val selectedOption = capturedB as ProfileOption
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Every ProfileOption entry becomes one item, and only the entry equal to
                    // selectedOption is flagged, so exactly one item is shown as selected.
                    val items = (ProfileOption.entries.map { option -> SelectionItemState(option, selectedOption == option) }).toImmutableList()
                    val horizontalPadding = 16f
                    // The list gets 16 dp of horizontal padding, 12 dp above and 4 dp below, and
                    // then fills the available width.
                    val listModifier = modifier.padding(start = horizontalPadding.dp, top = 12.dp, end = horizontalPadding.dp, bottom = 4.dp)
                        .fillMaxWidth()
                    // CallbackMapper wraps onSelect and is rebuilt only when onSelect changes.
                    val callbackChanged = composer.changed(onSelect)
                    var onItemSelect = composer.rememberedValue()
                    if (callbackChanged || onItemSelect === empty) {
                        onItemSelect = CallbackMapper(9, onSelect)
                        composer.updateRememberedValue(onItemSelect)
                    }
                    StationUiKt.SelectionList(items, onItemSelect as Function1<Any?, Unit>, listModifier, 1, null,
                        SelectionSingletons.optionLabel, composer, 199680, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val text = capturedA as String?
                val labels = capturedB as List<Pair<String, f_2>>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A null text opens an empty group, so only the label chips are drawn.
                    if (text != null) {
                        composer.startReplaceGroup(-718851815)
                        val icon = LivingIconKt.getLivingIcon()
                        MaterialComponentsKt.IconText(text, (composer.consume(ThemeUtils.LocalColors) as AppColors).secondary, null, icon, composer, 0)
                    } else {
                        composer.startReplaceGroup(-725650549)
                    }
                    composer.endReplaceGroup()
                    // One LabelChip is drawn per pair, in list order; an empty list draws none.
                    for ((label, icon) in labels) {
                        MaterialComponentsKt.LabelChip(label, null, 0L, 0L, icon, composer, 0, 14)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val onClick = capturedA as Function0<Unit>
                val baseModifier = capturedB as r_2
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A 16 dp top padding is appended to the caller's modifier before it reaches
                    // the button.
                    CustomerScreenHelper.ActionButton(onClick, baseModifier.padding(top = 16.dp), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
