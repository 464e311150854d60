/*
 * Replays an IconBorderButton call. The action, two long values and a ComposableLambda are kept in
 * final fields and handed back, with the composer, when the runtime invokes this object. The
 * second invoke argument is not read, and changedBits alone feeds the flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeColorLambda implements Function2 {
   public final Function0 action;
   public final long firstLong;
   public final long secondLong;
   public final ComposableLambda modifier;
   public final int changedBits;

   public ComposeColorLambda(Function0 action, long firstLong, long secondLong, ComposableLambda modifier, int changedBits) {
      this.action = action;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.modifier = modifier;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // Example: changedBits 4 becomes 5, so the force bit is set before updateChangedFlags
      // adjusts the value for a restart.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      MaterialComponentsKt.IconBorderButton(
         this.action, this.firstLong, this.secondLong, this.modifier, currentComposer, changedFlags
      );
      return Unit.INSTANCE;
   }
}
