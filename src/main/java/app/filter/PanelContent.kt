package app.filter

import app.compose.NodeUpdates
import app.map.PlaceResult
import app.map3.FullName
import app.map3.TokenStore
import app.notification.ProxyAdapter
import app.panel.StateReader
import app.theme.AppElevation
import app.theme.ThemeUtils
import app.ui.ComponentsKt
import app.ui2.FilterRowKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import work.result.ScreenState

/**
 * Column holding a search surface above a filter row. expanded picks the elevation and a progress
 * value that both children receive.
 */
class PanelContent(val layoutState: k0.y0, val expanded: Boolean, val onToggle: Function0<Unit>, val filterOptions: QuickFilterState,
                   val filterActive: Boolean, val fab: Boolean, val onAction: Function0<Unit>, val onFilterChange: Function1<Any?, Unit>, val mapController: ProxyAdapter,
                   val searchState: ScreenState, val query: String, val pagerState: PlaceResult, val onChange: Function1<Any?, Unit>, val onRetry: Function0<Unit>,
                   val onItemClick: Function1<Any?, Unit>, val fullName: FullName, val tokenStore: TokenStore, val onClose: Function0<Unit>) : Function2<Any?, Any?, Unit> {
   override fun invoke(composerArg: Any?, changedArg: Any?) {
      val composer = composerArg as E0.q_2
      val changed = changedArg as Int
      // When K returns false, nothing is emitted and N is called instead.
      if (composer.K(changed and 1, (changed and 3) != 2)) {
         val sides = k0.d_2.g or 0x10
         val limitedInsets = k0.b0_2(layoutState, sides)
         val padding = k0.U_2(limitedInsets, composer.k(q1.p0_2.h) as M1.c_2)
         val elevation: Float
         // Expanded uses level1 elevation and collapsed uses level3. The same value goes to both
         // the search surface and the filter row.
         if (expanded) {
            composer.U(879728637)
            elevation = (composer.k(ThemeUtils.elevationLocal) as AppElevation).level1
            composer.p(false)
         } else {
            composer.U(879788157)
            elevation = (composer.k(ThemeUtils.elevationLocal) as AppElevation).level3
            composer.p(false)
         }
         // progress is only ever 1f or 0f, never an in-between value.
         val progress = if (expanded) 1f else 0f
         val fillModifier = androidx.compose.foundation.layout.d_2.a
         val columnModifier = k0.C0_2.a(androidx.compose.foundation.layout.a_2.k(fillModifier, padding), padding)
         val measurePolicy = k0.t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
         // Emits the column layout node and applies its policy, locals and modifier.
         val keyHash = composer.P
         val localMap = composer.m()
         val materialized = Q0.a_2.c(composer, columnModifier)
         val factory = p1.k_2.b
         composer.Y()
         if (composer.O) {
            composer.l(factory)
         } else {
            composer.i0()
         }
         E0.c_2.o(composer, measurePolicy, p1.k_2.f)
         E0.c_2.o(composer, localMap, p1.k_2.e)
         val setHash = p1.k_2.g
         // The key hash is written on insertion, or when the value read back by H differs from
         // keyHash.
         if (composer.O || composer.H() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setHash)
         }
         E0.c_2.o(composer, materialized, p1.k_2.d)
         // Each H/f0 pair creates its value once, when the empty marker is read, and reuses it
         // afterwards. The pairs rely on their order, so reordering them would hand each read
         // another step's value.
         var focusCell = composer.H()
         val empty = E0.m_2.a
         if (focusCell === empty) {
            focusCell = E0.c_2.k(null)
            composer.f0(focusCell)
         }
         val focusState = focusCell as MutableState<Any?>
         var derivedCell = composer.H()
         if (derivedCell === empty) {
            // focusedState is derived from focusState through StateReader mode 1.
            derivedCell = E0.c_2.i(StateReader(focusState, 1))
            composer.f0(derivedCell)
         }
         val focusedState = derivedCell as State<Boolean>
         val focused = focusedState.value
         // The watcher is rebuilt whenever onToggle changes, so the effect never calls an outdated
         // callback.
         val callbackChanged = composer.g(onToggle)
         var effect = composer.H()
         if (callbackChanged || effect === empty) {
            effect = VisibilityWatcher(onToggle, focusedState)
            composer.f0(effect)
         }
         // The effect is keyed on focused, so it reruns each time focus changes. It calls onToggle
         // only when focused is true.
         E0.L_2.d(composer, focused, effect as Function2<*, *, *>)
         val contentModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(fillModifier, 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8f, 7)
         var focusListener = composer.H()
         if (focusListener === empty) {
            // StateSetter mode 0 writes every focus event into focusState, which feeds
            // focusedState.
            focusListener = StateSetter(focusState, 0)
            composer.f0(focusListener)
         }
         val searchModifier = androidx.compose.ui.focus.a_2.b(contentModifier, focusListener as Function1<*, *>)
         ComponentsKt.themedSurface(M0.i.d(457977420, SearchBarContent(mapController, searchState, expanded, query, pagerState, onChange, onRetry, onItemClick, progress, filterActive, fullName, tokenStore, onClose), composer), searchModifier,
            elevation, composer, 6, 0)
         FilterRowKt.filterRow(filterOptions, filterActive, fab, onAction, onFilterChange, fillModifier, null, elevation, progress, composer, 196608)
         composer.p(true)
      } else {
         composer.N()
      }
   }
}
