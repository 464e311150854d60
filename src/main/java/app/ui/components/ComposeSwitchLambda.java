/*
 * Holds a boolean, an action and a modifier, and on invocation calls one of three composables
 * chosen by kind: VisibilityToggleIcon, UpdateContent or ToggleActionRow. All three take their
 * arguments in reverse order: flags and composer first, then modifier and action, and the boolean
 * last.
 */
package app.ui.components;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSwitchLambda implements Function2 {
   public final int kind;
   public final boolean flag;
   public final Function0 action;
   public final Modifier modifier;

   /**
    * kind comes from the caller. Kinds 0 and 1 pick their own composables; any other value falls
    * to ToggleActionRow.
    */
   public ComposeSwitchLambda(boolean flag, Function0 action, Modifier modifier, int intValue, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.action = action;
      this.modifier = modifier;
   }

   /**
    * Always kind 2, so calls built with this constructor reach ToggleActionRow.
    */
   public ComposeSwitchLambda(int changedBits, Modifier modifier, Function0 action, boolean checked) {
      this.kind = 2;
      this.action = action;
      this.flag = checked;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int currentKind = this.kind;
      Composer currentComposer = (Composer)composer;
      switch (currentKind) {
         case 0:
            // Each branch passes its own fixed constant through updateChangedFlags instead of a
            // stored value, so the flags differ by target but never by instance.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
            ComposeComponents.VisibilityToggleIcon(changedFlags, currentComposer, this.modifier, this.action, this.flag);
            break;
         case 1:
            UpdateScreen.UpdateContent(RecomposeScopeImplKt.updateChangedFlags(1), currentComposer, this.modifier, this.action, this.flag);
            break;
         default:
            PaymentScreens.ToggleActionRow(RecomposeScopeImplKt.updateChangedFlags(385), currentComposer, this.modifier, this.action, this.flag);
      }

      return Unit.INSTANCE;
   }
}
