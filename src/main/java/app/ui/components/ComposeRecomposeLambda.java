/*
 * Captures the nine arguments of an IndicatorRow call and replays them when the runtime invokes
 * this object with a composer. invoke builds its flags from the constant 1 alone, so every restart
 * passes the same forced flags whatever the original call site used.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRecomposeLambda implements Function2 {
   public final int firstInt;
   public final int secondInt;
   public final Modifier revision;
   public final long longValue;
   public final int intValue;
   public final Shape layoutValue;
   public final float floatValue;
   public final long firstLong;
   public final long secondLong;

   /**
    * Values are stored in the order IndicatorRow takes them, so invoke passes them through by
    * position; layoutValue is the Shape argument.
    */
   public ComposeRecomposeLambda(int firstInt, int secondInt, Modifier revision, long longValue, int intValue, Shape layoutValue, float floatValue, long firstLong, long secondLong, int changed) {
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
      Composer currentComposer = (Composer)composer;
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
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
