/*
 * Composable content of the map search panel: a full-width column, padded by the top and
 * horizontal window insets, that holds a themed search surface followed by the quick-filter row.
 * Elevation and a progress value of 1 or 0 follow the expanded flag and go to both children.
 * StateSetter writes the search surface's focus into a remembered state, and StateReader derives a
 * Boolean from it. A LaunchedEffect keyed on that Boolean runs VisibilityWatcher, which calls
 * onToggle when the Boolean is true. The column node is emitted by hand, so its start and end
 * calls must stay paired.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.filter

import places.PlaceResult
import app.map3.FullName
import app.map3.ChargeLevel as TokenStore
import app.selection.MapSelectionState
import app.filter.LocationSearchField as SearchBarContent
import app.panel.StateReader
import app.theme.AppElevation
import app.theme.ThemeUtils
import app.filter.SearchPanelSurface
import app.filter.PanelFilterRow as FilterRowKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import work.result.ScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState

class PanelContent(val layoutState: WindowInsets, val expanded: Boolean, val onToggle: Function0<Unit>, val filterOptions: QuickFilterState,
                   val filterActive: Boolean, val fab: Boolean, val onAction: Function0<Unit>, val onFilterChange: Function1<Any?, Unit>, val mapController: MapSelectionState,
                   val searchState: ScreenState<*>, val query: String, val pagerState: PlaceResult, val onChange: Function1<Any?, Unit>, val onRetry: Function0<Unit>,
                   val onItemClick: Function1<Any?, Unit>, val fullName: FullName, val tokenStore: TokenStore, val onClose: Function0<Unit>) : Function2<Any?, Any?, Unit> {
   override fun invoke(composerArg: Any?, changedArg: Any?) {
      val composer = composerArg as Composer
      val changed = changedArg as Int
      // When Compose allows it, the whole body is skipped. The else branch must then skip to the
      // group end so the slot table stays aligned.
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         val sides = WindowInsetsSides.Horizontal + WindowInsetsSides.Top
         // Only the horizontal and top sides become padding; the bottom inset is not applied here.
         val limitedInsets = layoutState.only(sides)
         val padding = limitedInsets.asPaddingValues(composer.consume(LocalDensity) as Density)
         val elevation: Float
         // An expanded panel uses level1 elevation and a collapsed one uses level3. Separate
         // replace groups keep the two theme reads apart.
         if (expanded) {
            composer.startReplaceGroup(879728637)
            elevation = (composer.consume(ThemeUtils.elevationLocal) as AppElevation).level1
            composer.endReplaceGroup()
         } else {
            composer.startReplaceGroup(879788157)
            elevation = (composer.consume(ThemeUtils.elevationLocal) as AppElevation).level3
            composer.endReplaceGroup()
         }
         // Progress is a hard 1 or 0 here. For example, expanded=false gives 0f to both the search
         // bar content and the filter row.
         val progress = if (expanded) 1f else 0f
         val fillModifier = Modifier.fillMaxWidth()
         // consumeWindowInsets marks the applied padding as used, so descendants do not add the
         // same insets again.
         val columnModifier = fillModifier.padding(padding).consumeWindowInsets(padding)
         // Top arrangement and start alignment stack the children vertically in call order: search
         // surface first, then filter row.
         val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
         @Suppress("UNCHECKED_CAST")
         val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
         // Emits the column layout node and applies its policy, locals and modifier.
         val keyHash = composer.compoundKeyHash
         val localMap = composer.currentCompositionLocalMap
         val materialized = composer.materialize(columnModifier)
         val factory = ComposeUiNode.Constructor
         // The layout node is created on first composition and reused on recomposition; endNode
         // below closes it.
         composer.startReusableNode()
         if (composer.inserting) {
            composer.createNode(factory)
         } else {
            composer.useNode()
         }
         Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
         Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
         val setHash = ComposeUiNode.SetCompositeKeyHash
         // The key hash is kept in a slot and pushed to the node only on insertion or when it
         // differs from the stored value.
         if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setHash)
         }
         Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
         // Remembered slots are positional, so the order of these reads must stay the same across
         // compositions: key hash, focus cell, derived state, effect, then focus listener.
         // Changing the order would hand values to the wrong reader.
         var focusCell = composer.rememberedValue()
         val empty = Composer.Empty
         if (focusCell === empty) {
            focusCell = mutableStateOf(null)
            composer.updateRememberedValue(focusCell)
         }
         val focusState = focusCell as MutableState<Any?>
         var derivedCell = composer.rememberedValue()
         if (derivedCell === empty) {
            // Because it is derived, readers recompose only when the derived Boolean changes, not
            // on every focus write.
            derivedCell = derivedStateOf(StateReader(focusState, 1))
            composer.updateRememberedValue(derivedCell)
         }
         val focusedState = derivedCell as State<Boolean>
         val focused = focusedState.value
         // The watcher is rebuilt when onToggle changes, so it calls the current callback.
         val callbackChanged = composer.changed(onToggle)
         var effect = composer.rememberedValue()
         if (callbackChanged || effect === empty) {
            effect = VisibilityWatcher(onToggle, focusedState)
            composer.updateRememberedValue(effect)
         }
         // The effect restarts only when focused changes, so a watcher rebuilt for a new onToggle
         // runs at the next change of focused. On first composition it runs once and calls
         // onToggle if focused is already true.
         val effectCall: @Composable () -> Unit = { LaunchedEffect(focused, effect as suspend CoroutineScope.() -> Unit) }
         @Suppress("UNCHECKED_CAST")
         (effectCall as (Composer, Int) -> Unit)(composer, 0)
         val contentModifier = fillModifier.padding(horizontal = 16.dp).padding(bottom = 8.dp)
         var focusListener = composer.rememberedValue()
         if (focusListener === empty) {
            // The listener is created once and remembered; it writes each FocusState it receives
            // into focusState.
            focusListener = StateSetter(focusState, 0)
            composer.updateRememberedValue(focusListener)
         }
         val searchModifier = contentModifier.onFocusChanged(focusListener as (FocusState) -> Unit)
         // The search bar content receives expanded, progress, filterActive and the search inputs,
         // inside a themed surface with the expanded-dependent elevation.
         SearchPanelSurface.themedSurface(composableLambda(composer, 457977420, true, SearchBarContent(mapController, searchState, expanded, query, pagerState, onChange, onRetry, onItemClick, progress, filterActive, fullName, tokenStore, onClose)), searchModifier,
            elevation, composer, 6, 0)
         // The filter row gets the full-width modifier, the same elevation and progress, and
         // onAction as its action callback.
         FilterRowKt.filterRow(filterOptions, filterActive, fab, onAction, onFilterChange, fillModifier, null, elevation, progress, composer, 196608)
         // Closes the column node opened by startReusableNode, so both children above are placed
         // inside it.
         composer.endNode()
      } else {
         composer.skipToGroupEnd()
      }
   }
}
