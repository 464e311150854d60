/*
 * Composes one of three form screens when invoked as a (Composer, Integer) lambda, and which one
 * is fixed by the constructor that built the object. invoke casts the first argument to Composer
 * and forwards the stored callbacks, enabled flag, form input, value, state, modifier and flags to
 * InputFieldContent, PhoneNumberContent or NameEditScreen.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import app.ui.components.FormInput;


import app.ui3.InputFieldSection;
import app.ui3.PhoneNumberUtils2;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

public final class ActionBarContent implements Function2 {
    // Selects which screen content is composed.
    public final int variant;
    public final Function0 action;
    public final boolean enabled;
    public final FormInput formInput;
    public final Function0 secondaryAction;
    // A String for variants 0 and 1, a FormInput for variant 2.
    public final Object value;
    public final State state;
    public final Modifier modifier;
    /**
     * Changed-flag bits given at construction. Each invoke ORs in 1 and passes the result through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int flags;

    /**
     * Variant 2 stores the second FormInput as value, and invoke later casts it back to FormInput.
     * This overload's parameter order keeps it apart from the other two constructors.
     */
    public ActionBarContent(Function0 function0, Function0 function02, boolean z, FormInput formInput, FormInput formInput2, State state, Modifier modifier, int i) {
        this.variant = 2;
        this.action = function0;
        this.secondaryAction = function02;
        this.enabled = z;
        this.formInput = formInput;
        this.value = formInput2;
        this.state = state;
        this.modifier = modifier;
        this.flags = i;
    }

    public ActionBarContent(Function0 function0, boolean z, String str, Function0 function02, FormInput formInput, State state, Modifier modifier, int i) {
        this.variant = 1;
        this.action = function0;
        this.enabled = z;
        this.value = str;
        this.secondaryAction = function02;
        this.formInput = formInput;
        this.state = state;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Takes the same parameter types as the variant 1 constructor but with State before FormInput,
     * and that swapped order alone selects InputFieldContent over PhoneNumberContent.
     */
    public ActionBarContent(Function0 function0, boolean z, String str, Function0 function02, State state, FormInput formInput, Modifier modifier, int i) {
        this.variant = 0;
        this.action = function0;
        this.enabled = z;
        this.value = str;
        this.secondaryAction = function02;
        this.state = state;
        this.formInput = formInput;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The cast holds only because the variant 0 constructor stores a String in value.
                String str = (String) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                InputFieldSection.InputFieldContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.formInput, composer, this.state, this.modifier, str, this.action, this.secondaryAction, this.enabled);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.value;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoneNumberUtils2.PhoneNumberContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.formInput, composer2, this.state, this.modifier, str2, this.action, this.secondaryAction, this.enabled);
                return Unit.INSTANCE;
            // Reached for any variant other than 0 or 1, and the only such value any constructor
            // sets is 2.
            default:
                FormInput formInput = (FormInput) this.value;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other two calls, composer and flags go last here, matching the
                // parameter order of NameEditScreen.
                InputFieldSection.NameEditScreen(this.action, this.secondaryAction, this.enabled, this.formInput, formInput, this.state, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
