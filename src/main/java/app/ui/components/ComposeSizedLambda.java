/*
 * Replays an IconActionButton call using its icon, label, action, modifier, two long values and
 * enabled flag, all held in final fields. invoke uses only the composer it receives. It rebuilds
 * the flags from changedBits with the force bit set and passes extraBits through untouched as the
 * final argument.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSizedLambda implements Function2 {
   public final ImageVector firstValue;
   public final String label;
   public final Function0 action;
   public final Modifier modifier;
   public final long firstLong;
   public final long secondLong;
   public final boolean enabled;
   public final int changedBits;
   public final int extraBits;

   public ComposeSizedLambda(ImageVector firstValue, String label, Function0 action, Modifier modifier, long firstLong, long secondLong, boolean enabled, int changedBits, int extraBits) {
      this.firstValue = firstValue;
      this.label = label;
      this.action = action;
      this.modifier = modifier;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.enabled = enabled;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // Example: changedBits 0 becomes 1 before updateChangedFlags, so the button runs on restart
      // even if no stored argument changed.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      MaterialComponentsKt.IconActionButton(
         this.firstValue,
         this.label,
         this.action,
         this.modifier,
         this.firstLong,
         this.secondLong,
         this.enabled,
         currentComposer,
         changedFlags,
         this.extraBits
      );
      return Unit.INSTANCE;
   }
}
