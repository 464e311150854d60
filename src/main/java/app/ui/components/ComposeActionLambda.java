package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TextActionButton. It holds every argument that call takes except the
 * composer.
 */
public final class ComposeActionLambda implements Function2 {
   public final String label;
   public final Function0 action;
   public final Q0.r_2 modifier;
   public final boolean enabled;
   public final A1.Y_2 shape;
   public final long elevation;
   public final float padding;
   public final d1.f_2 color;
   public final int firstInt;
   public final int secondInt;

   public ComposeActionLambda(String label, Function0 action, Q0.r_2 modifier, boolean enabled, A1.Y_2 shape, long elevation, float padding, d1.f_2 color, int firstInt, int secondInt) {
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
      E0.q_2 currentComposer = (E0.q_2)composer;
      // firstInt is passed with bit 0 forced on, so 8 becomes 9. secondInt goes through unchanged
      // as the last argument.
      int changedFlags = E0.c_2.s(this.firstInt | 1);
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
