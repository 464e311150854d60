/*
 * Renders one of three small pieces of UI from a single MutableState chosen by id: a dropdown
 * trailing icon reflecting an expanded flag, a visibility toggle icon, or a search input field.
 * Every branch can be skipped through shouldExecute, and the two interactive branches cache their
 * callbacks in the composer's remembered slots so the same callback objects are reused across
 * recompositions.
 */
package app.ui.components;

import app.dispatch.StateToggler;

import app.filter.StateSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.ui.Modifier;

/**
 * Composable lambdas that render content driven by a single state value.
 */

public final class StateValueContentLambda
implements Function2 {
    /**
     * Selects the branch: 0 and 1 expect the state to hold a Boolean, and any other value treats
     * it as holding a String.
     */
    public final int id;
    public final MutableState state;

    public StateValueContentLambda(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The expanded flag is read through getValue during composition, so changes to
                    // the state recompose this icon.
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.state.getValue(), Modifier.Companion, composer, 0, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MutableState toggledState = this.state;
                    boolean visible = (Boolean)toggledState.getValue();
                    // Remembered once per slot: the toggler is created only when the slot is
                    // empty, so later recompositions reuse the first instance built from this
                    // state.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateToggler(toggledState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeComponents.VisibilityToggleIcon(48, composer, null, (Function0)remembered, visible);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The two remembered slots are read in a fixed order; Compose matches
                    // remembered values by position, so reordering or conditionally skipping one
                    // of these reads would hand each setter the other's slot.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new StateSetter(this.state, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 setter = (Function1)remembered;
                    Object rememberedOther = composer.rememberedValue();
                    if (rememberedOther == empty) {
                        rememberedOther = new StateSetter(this.state, 3);
                        composer.updateRememberedValue(rememberedOther);
                    }
                    Function1 otherSetter = (Function1)rememberedOther;
                    // Both setters wrap the same state and differ only in the second argument they
                    // were built with.
                    SearchField.INSTANCE.InputField((String)this.state.getValue(), setter, otherSetter, null, null, null, null, false, null, 0.0f, composer, 432, 48, 2040);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
