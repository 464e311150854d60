/*
 * Composable body for a map panel that picks a surface colour and gives an animated surface a
 * combined visibility flag and a PanelContent lambda. The colour starts as surfaceContainerLow
 * from the theme colour local. Only when visible is false is it replaced by contentColorFor of
 * that colour. Every constructor value except modifier and isShown is passed on unchanged to
 * PanelContent, with visible passed as its expanded flag.
 */
package app.filter

import places.PlaceResult
import app.map3.FullName
import app.map3.ChargeLevel as TokenStore
import app.selection.MapSelectionState
import app.theme.AppColors
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui3.RegistrationPrompts as ContentColors
import work.result.ScreenState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.theme.contentColorFor
import androidx.compose.foundation.layout.WindowInsets

class AnimatedPanel(val visible: Boolean, val isShown: Boolean, val modifier: Modifier,
                    val insets: WindowInsets, val onToggle: Function0<Unit>, val filterOptions: QuickFilterState,
                    val filterActive: Boolean, val fab: Boolean, val onOpen: Function0<Unit>,
                    val onFilterChange: Function1<Any?, Unit>, val mapController: MapSelectionState, val searchState: ScreenState<*>,
                    val query: String, val pagerState: PlaceResult, val onChange: Function1<Any?, Unit>, val onRetry: Function0<Unit>,
                    val onItemClick: Function1<Any?, Unit>, val fullName: FullName, val tokenStore: TokenStore, val onClose: Function0<Unit>) : Function3<Any?, Any?, Any?, Unit> {
   override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
      val composer = composerArg as Composer
      var color = (composer.consume(ThemeUtils.colorLocal) as AppColors).surfaceContainerLow
      // The surface shows only when both flags hold. For example, visible=true and isShown=false
      // gives false, while PanelContent still receives expanded=true.
      val shown = visible && isShown
      if (visible) {
         // Each branch opens and closes its own replace group with a distinct key, so Compose
         // keeps the two paths apart. This branch only marks its path and keeps
         // surfaceContainerLow.
         composer.startReplaceGroup(-1660717148)
         composer.endReplaceGroup()
      } else {
         composer.startReplaceGroup(-1660665130)
         color = contentColorFor(composer.consume(ThemeUtils.colorLocal) as AppColors, color)
         composer.endReplaceGroup()
      }
      val content = composableLambda(composer, -395572849, true, PanelContent(insets, visible, onToggle, filterOptions, filterActive, fab, onOpen, onFilterChange, mapController, searchState, query, pagerState, onChange, onRetry, onItemClick, fullName, tokenStore, onClose))
      // The colour is handed over as its packed value bits converted to a Long.
      ComposeComponents.animatedSurface(shown, modifier, color.value.toLong(), content, composer, 3072)
   }
}
