/*
 * Lazy list item body that shows a filled text button with the tune icon and a resource string
 * label, using the given enabled flag, click callback and start and end padding.
 */
package app.filter

import app.chargepoint.ChargePointFilterMapper
import app.ui.components.MaterialComponentsKt as ButtonsKt
import app.ui3.TuneIcons
import androidx.compose.runtime.Composer

class LazyItemContent(val enabled: Boolean, val onClick: Function0<Unit>, val paddingStart: Float, val paddingEnd: Float) : Function3<Any?, Any?, Any?, Unit> {
   override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?) {
      val composer = composerArg as Composer
      val changed = changedArg as Int
      // When Compose reports it may skip, the body jumps to the group end instead of emitting the
      // button again.
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
         val label = ChargePointFilterMapper.getStringResource(2131952853, composer)
         ButtonsKt.FilledTextButton(label, TuneIcons.getTuneIcon(), enabled, onClick, null, true, false, paddingStart, paddingEnd, composer, 196608, 80)
      } else {
         composer.skipToGroupEnd()
      }
   }
}
