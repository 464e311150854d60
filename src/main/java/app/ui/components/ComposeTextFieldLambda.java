/*
 * Keeps the full argument list of a ValidatedInputField call, from the FormInput state through the
 * trailing content, and calls the field again with the same values when the runtime invokes this
 * object. invoke reads only its composer argument. Flags come from changedBits with the force bit
 * set, and extraBits is forwarded as the last argument.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ComposeTextFieldLambda implements Function2 {
   public final FormInput state;
   public final Modifier modifier;
   public final String label;
   public final boolean enabled;
   public final String hint;
   public final boolean readOnly;
   public final boolean singleLine;
   /**
    * colors holds the KeyboardOptions argument and interactionSource holds the KeyboardActions
    * argument; invoke passes them eighth and ninth.
    */
   public final KeyboardOptions colors;
   public final KeyboardActions interactionSource;
   /**
    * content is a Function2 slot handed to ValidatedInputField as is; this class does not invoke
    * it.
    */
   public final Function2 content;
   public final int changedBits;
   public final int extraBits;

   public ComposeTextFieldLambda(FormInput state, Modifier modifier, String label, boolean enabled, String hint, boolean readOnly, boolean singleLine, KeyboardOptions colors, KeyboardActions interactionSource, Function2 content, int changedBits, int extraBits) {
      this.state = state;
      this.modifier = modifier;
      this.label = label;
      this.enabled = enabled;
      this.hint = hint;
      this.readOnly = readOnly;
      this.singleLine = singleLine;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.content = content;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // Example: changedBits 48 becomes 49 before updateChangedFlags, forcing the field to run on
      // restart.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      ComposeComponents.ValidatedInputField(
         this.state,
         this.modifier,
         this.label,
         this.enabled,
         this.hint,
         this.readOnly,
         this.singleLine,
         this.colors,
         this.interactionSource,
         this.content,
         currentComposer,
         changedFlags,
         this.extraBits
      );
      return Unit.INSTANCE;
   }
}
