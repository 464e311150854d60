/*
 * Restart callback shared by two composables. Kind 0 replays LabeledSelectField with a
 * DropdownInput and a Modifier, and kind 1 replays OnboardingContent with a continue action and a
 * ComposableLambda. Both kinds store two booleans, the changed flags and a trailing int.
 * firstValue and secondValue change type by kind and are cast back in invoke.
 */
package app.ui.components;

import app.onboarding.screens.OnboardingPages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeToggleLambda implements Function2 {
   public final int kind;
   public final Object firstValue;
   public final Object secondValue;
   public final boolean flag;
   public final boolean otherFlag;
   public final int changedBits;
   public final int extraBits;

   /**
    * Kind 0: first is the dropdown input and second is its Modifier; the two booleans follow the
    * modifier in the LabeledSelectField call.
    */
   public ComposeToggleLambda(DropdownInput first, Modifier second, boolean flag, boolean otherFlag, int changedBits, int extraBits) {
      this.kind = 0;
      this.firstValue = first;
      this.secondValue = second;
      this.flag = flag;
      this.otherFlag = otherFlag;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   /**
    * Kind 1: first is the continue action and second is the content lambda. The two booleans
    * precede the content, matching OnboardingContent's argument order.
    */
   public ComposeToggleLambda(Function0 first, boolean flag, boolean otherFlag, ComposableLambda second, int changedBits, int extraBits) {
      this.kind = 1;
      this.firstValue = first;
      this.flag = flag;
      this.otherFlag = otherFlag;
      this.secondValue = second;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            DropdownInput input = (DropdownInput)this.firstValue;
            Modifier modifier = (Modifier)this.secondValue;
            // Both branches derive flags the same way: changedBits gets bit 0 set, so 16 becomes
            // 17, then passes through updateChangedFlags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            ComposeComponents.LabeledSelectField(input, modifier, this.flag, this.otherFlag, (Composer)composer, changedFlags, this.extraBits);
            return Unit.INSTANCE;
         }
         // Any kind other than 0 lands here; the only other kind any constructor produces is 1.
         default: {
            Function0 onContinue = (Function0)this.firstValue;
            ComposableLambda content = (ComposableLambda)this.secondValue;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            OnboardingPages.OnboardingContent(
               onContinue, this.flag, this.otherFlag, content, (Composer)composer, changedFlags, this.extraBits
            );
            return Unit.INSTANCE;
         }
      }
   }
}
