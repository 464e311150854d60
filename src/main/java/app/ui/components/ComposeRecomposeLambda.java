package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls IndicatorRow again with the nine values captured at construction.
 */
public final class ComposeRecomposeLambda implements Function2 {
   public final int firstInt;
   public final int secondInt;
   public final Q0.r_2 revision;
   public final long longValue;
   public final int intValue;
   public final X0.L_2 layoutValue;
   public final float floatValue;
   public final long firstLong;
   public final long secondLong;

   public ComposeRecomposeLambda(int firstInt, int secondInt, Q0.r_2 revision, long longValue, int intValue, X0.L_2 layoutValue, float floatValue, long firstLong, long secondLong, int changed) {
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.revision = revision;
      this.longValue = longValue;
      this.intValue = intValue;
      this.layoutValue = layoutValue;
      this.floatValue = floatValue;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      E0.q_2 currentComposer = (E0.q_2)composer;
      // A fixed 1 goes through E0.c_2.s here rather than a captured flag word, unlike the button
      // lambdas in this package.
      int changedFlags = E0.c_2.s(1);
      ComposeComponents.IndicatorRow(
         this.firstInt,
         this.secondInt,
         this.revision,
         this.longValue,
         this.intValue,
         this.layoutValue,
         this.floatValue,
         this.firstLong,
         this.secondLong,
         currentComposer,
         changedFlags
      );
      return Unit.INSTANCE;
   }
}
