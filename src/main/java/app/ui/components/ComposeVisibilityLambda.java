/*
 * Restart callback for four pieces of UI selected by kind: a DefaultIconButton, a PelraDorCard, a
 * LoginForm, and an inline panel built from a ZallaRo. The fields are untyped (Object, or
 * kotlin.Function for action), and each constructor gives them different roles, which invoke casts
 * back per kind. The first three branches delegate with fixed flags. The last renders inline,
 * checks shouldExecute against invoke's second argument, and uses the ZallaRo status to choose
 * between a support prompt and a pair of dialog buttons.
 */
package app.ui.components;

import kotlin.Function;

import app.charging4.ZallaRo;
import app.charging4.ZallaRoStatus;
import app.charging4.PelraDorPreview;
import app.chargepoint.ChargePointFilterMapper;
import app.dispatch.StateToggler;
import app.login.LoginScreenKt;
import app.ui.StationUiKt;
import app.ui2.ContractUiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.JavaCompose;

public final class ComposeVisibilityLambda implements Function2 {
   public final int kind;
   public final boolean flag;
   /**
    * Holds a Modifier for kinds 0 and 1, a second Function0 for kind 2, and a MutableState for
    * kind 3.
    */
   public final Object revision;
   public final Object firstValue;
   public final Object secondValue;
   /**
    * Holds a Function0 for kinds 0, 2 and 3 and a Function1 for kind 1; each branch casts it to
    * the type it needs.
    */
   public final Function action;

   public ComposeVisibilityLambda(FormInput first, FormInput second, boolean flag, Function0 action, Function0 revision, int intValue) {
      this.kind = 2;
      this.firstValue = first;
      this.secondValue = second;
      this.flag = flag;
      this.action = action;
      this.revision = revision;
   }

   public ComposeVisibilityLambda(ImageVector first, String second, Function0 action, Modifier revision, boolean flag, int changedBits) {
      this.kind = 0;
      this.firstValue = first;
      this.secondValue = second;
      this.action = action;
      this.revision = revision;
      this.flag = flag;
   }

   public ComposeVisibilityLambda(PelraDorPreview first, boolean flag, Function1 second, Function1 action, Modifier revision, int intValue) {
      this.kind = 1;
      this.firstValue = first;
      this.flag = flag;
      this.secondValue = second;
      this.action = action;
      this.revision = revision;
   }

   /**
    * Kind 3: paymentUri is stored in action and becomes onAction in invoke, second becomes
    * onSecondaryAction, and requestState is kept in revision for the StateToggler.
    */
   public ComposeVisibilityLambda(ZallaRo zallaRo, Function0 paymentUri, boolean finishForced, Function0 second, MutableState requestState) {
      this.kind = 3;
      this.firstValue = zallaRo;
      this.action = paymentUri;
      this.flag = finishForced;
      this.secondValue = second;
      this.revision = requestState;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            ImageVector icon = (ImageVector)this.firstValue;
            String description = (String)this.secondValue;
            Function0 onClick = (Function0)this.action;
            Modifier modifier = (Modifier)this.revision;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            MaterialComponentsKt.DefaultIconButton(icon, description, onClick, modifier, this.flag, (Composer)composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            PelraDorPreview offerPreview = (PelraDorPreview)this.firstValue;
            Function1 firstCallback = (Function1)this.secondValue;
            Function1 secondCallback = (Function1)this.action;
            Modifier modifier = (Modifier)this.revision;
            ContractUiComponents.PelraDorCard(offerPreview, this.flag, firstCallback, secondCallback, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 2: {
            FormInput firstInput = (FormInput)this.firstValue;
            FormInput secondInput = (FormInput)this.secondValue;
            Function0 firstAction = (Function0)this.action;
            Function0 secondAction = (Function0)this.revision;
            // LoginForm gets the fixed flags updateChangedFlags(7), unlike the other delegating
            // branches, which use 1.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
            LoginScreenKt.LoginForm(firstInput, secondInput, this.flag, firstAction, secondAction, (Composer)composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            ZallaRo zallaRo = (ZallaRo)this.firstValue;
            Function0 onAction = (Function0)this.action;
            Function0 onSecondaryAction = (Function0)this.secondValue;
            MutableState requestState = (MutableState)this.revision;
            Composer currentComposer = (Composer)composer;
            int changedFlags = (Integer)changed;
            // Only this branch reads changed. With changed = 2 the low two bits equal 2 and bit 0
            // is clear, so the composer may skip; with changed = 3 the first argument is true and
            // the body runs.
            if (currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               // A null ZallaRo leaves the panel empty and returns before any replace group is
               // started.
               if (zallaRo == null) {
                  return Unit.INSTANCE;
               }

               // Full-width modifier whose first three padding values are 16 and whose fourth is
               // 4, shared by both status branches.
               Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
               float padding = 16;
               Modifier modifier = JavaCompose.padding(fill, padding, padding, padding, 4.0f);
               if (zallaRo.getStatus() == ZallaRoStatus.STARTED) {
                  // Distinct replace-group keys keep the STARTED layout and the other layout in
                  // separate groups. Switching status therefore replaces the slot contents,
                  // including the remembered toggler, instead of reusing them.
                  currentComposer.startReplaceGroup(1339487565);
                  String promptText = ChargePointFilterMapper.getStringResource(2131951724, currentComposer);
                  // Remembered toggler for the request state, created once per composition slot.
                  Object toggler = currentComposer.rememberedValue();
                  if (toggler == Composer.Companion.getEmpty()) {
                     toggler = new StateToggler(requestState, 13);
                     currentComposer.updateRememberedValue(toggler);
                  }

                  // The remembered toggler goes in as the first callback and onAction as the
                  // second; this.flag is the only stored boolean passed on.
                  StationUiKt.SupportPrompt((Function0)toggler, onAction, modifier, promptText, this.flag, currentComposer, 6);
                  currentComposer.endReplaceGroup();
               } else {
                  currentComposer.startReplaceGroup(1339864649);
                  String buttonText = ChargePointFilterMapper.getStringResource(2131951729, currentComposer);
                  // Any status other than STARTED shows the button text with onSecondaryAction and
                  // onAction; null, false and the trailing constants fill the remaining
                  // parameters.
                  StationUiKt.TextDialogButtons(buttonText, true, onSecondaryAction, onAction, modifier, null, false, currentComposer, 48, 96);
                  currentComposer.endReplaceGroup();
               }
            } else {
               currentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
