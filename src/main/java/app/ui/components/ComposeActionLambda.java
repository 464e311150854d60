/*
 * Stores every argument of one TextActionButton call in final fields so the Compose runtime can
 * call that button again by itself when its scope must recompose. The constructor only copies
 * values; invoke takes the composer as its first argument, passes the stored values back in the
 * same order, and does not read its second argument.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionLambda implements Function2 {
   public final String label;
   public final Function0 action;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * shape holds the TextStyle passed fifth and color holds the ImageVector passed eighth; invoke
    * forwards both by position.
    */
   public final TextStyle shape;
   public final long elevation;
   public final float padding;
   public final ImageVector color;
   public final int firstInt;
   public final int secondInt;

   public ComposeActionLambda(String label, Function0 action, Modifier modifier, boolean enabled, TextStyle shape, long elevation, float padding, ImageVector color, int firstInt, int secondInt) {
      this.label = label;
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.elevation = elevation;
      this.padding = padding;
      this.color = color;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // ORing 1 into firstInt sets the force bit before updateChangedFlags, so the restarted call
      // runs even if no stored argument changed; secondInt goes through untouched as the last
      // argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
      MaterialComponentsKt.TextActionButton(
         this.label,
         this.action,
         this.modifier,
         this.enabled,
         this.shape,
         this.elevation,
         this.padding,
         this.color,
         currentComposer,
         changedFlags,
         this.secondInt
      );
      return Unit.INSTANCE;
   }
}
