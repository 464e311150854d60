/*
 * Restart callback for three composables chosen by kind: ToggleButton, PaymentFormFields and
 * FormattedValueField. Each constructor fixes the kind, places its two object arguments in
 * firstValue and secondValue, and stores a Modifier, a boolean, an int and changedBits beside
 * them. invoke casts the objects back and calls the matching composable with the composer it
 * receives. Which int supplies the flags differs by kind, so intValue and changedBits swap roles
 * between constructors.
 */
package app.ui.components;

import app.currency.ComposeRequestState;
import app.payment2.PaymentFormScreens;
import app.ui2.ContractUiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeParamsLambda implements Function2 {
   public final int kind;
   public final Object firstValue;
   public final Object secondValue;
   public final Modifier revision;
   public final int intValue;
   public final int changedBits;
   public final boolean flag;

   /**
    * Kind 0: intValue becomes the flags argument after forcing, and changedBits is passed as
    * ToggleButton's trailing int.
    */
   public ComposeParamsLambda(Function0 first, Modifier revision, boolean flag, ComposableLambda second, int intValue, int changedBits) {
      this.kind = 0;
      this.firstValue = first;
      this.revision = revision;
      this.flag = flag;
      this.secondValue = second;
      this.intValue = intValue;
      this.changedBits = changedBits;
   }

   /**
    * Kind 1 reverses the roles: changedBits supplies the flags, and intValue is an ordinary second
    * argument to PaymentFormFields.
    */
   public ComposeParamsLambda(FormInput first, int intValue, boolean flag, FormInput second, Modifier revision, int changedBits) {
      this.kind = 1;
      this.firstValue = first;
      this.intValue = intValue;
      this.flag = flag;
      this.secondValue = second;
      this.revision = revision;
      this.changedBits = changedBits;
   }

   /**
    * Kind 2 follows kind 0: intValue feeds the flags and changedBits is passed last.
    */
   public ComposeParamsLambda(ComposeRequestState first, String second, Modifier revision, boolean flag, int intValue, int changedBits) {
      this.kind = 2;
      this.firstValue = first;
      this.secondValue = second;
      this.revision = revision;
      this.flag = flag;
      this.intValue = intValue;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            Function0 onClick = (Function0)this.firstValue;
            ComposableLambda content = (ComposableLambda)this.secondValue;
            // Example: intValue 6 becomes 7 with the force bit set before updateChangedFlags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intValue | 1);
            MaterialComponentsKt.ToggleButton(onClick, this.revision, this.flag, content, (Composer)composer, changedFlags, this.changedBits);
            return Unit.INSTANCE;
         }
         case 1: {
            FormInput firstInput = (FormInput)this.firstValue;
            FormInput secondInput = (FormInput)this.secondValue;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            PaymentFormScreens.PaymentFormFields(firstInput, this.intValue, this.flag, secondInput, this.revision, (Composer)composer, changedFlags);
            return Unit.INSTANCE;
         }
         // Handles kind 2, the only value besides 0 and 1 that any constructor sets.
         default: {
            ComposeRequestState requestState = (ComposeRequestState)this.firstValue;
            String value = (String)this.secondValue;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intValue | 1);
            ContractUiComponents.FormattedValueField(requestState, value, this.revision, this.flag, (Composer)composer, changedFlags, this.changedBits);
            return Unit.INSTANCE;
         }
      }
   }
}
