package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for IconActionButton with its seven arguments and two flag words.
 */
public final class ComposeSizedLambda implements Function2 {
   public final d1.f_2 firstValue;
   public final String label;
   public final Function0 action;
   public final Q0.r_2 modifier;
   public final long firstLong;
   public final long secondLong;
   public final boolean enabled;
   public final int changedBits;
   public final int extraBits;

   public ComposeSizedLambda(d1.f_2 firstValue, String label, Function0 action, Q0.r_2 modifier, long firstLong, long secondLong, boolean enabled, int changedBits, int extraBits) {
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
      E0.q_2 currentComposer = (E0.q_2)composer;
      // changedBits 0 becomes 1 and 3 stays 3. extraBits is passed last as is.
      int changedFlags = E0.c_2.s(this.changedBits | 1);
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
