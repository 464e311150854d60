/*
 * Runs one small action on a captured MutableState, with the kind choosing which action. Kinds 0,
 * 3 and 9, and any value above 14, flip a Boolean. Kinds 2, 4, 11 and 14 write false, 13 writes
 * true, and 5, 6, 7 and 10 clear the state to null. Kinds 1, 8 and 12 only read: they return a
 * focus check, a non-null check and the current TextFieldValue.
 */
package app.dispatch;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateToggler implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggler(MutableState state, int i2) {
        this.kind = i2;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState current = this.state;
                // Flipping unboxes the current value, so the state must hold a non-null Boolean or
                // the call throws NullPointerException. true becomes false, and false becomes
                // true.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                FocusState focusState = (FocusState) this.state.getValue();
                // A null FocusState counts as not focused. Any non-null value must be a
                // FocusStateImpl, or the cast fails.
                return Boolean.valueOf(focusState != null && ((FocusStateImpl) focusState).isFocused());
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState current2 = this.state;
                current2.setValue(Boolean.valueOf(!((Boolean) current2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                // Returns true for any non-null value, whatever its type.
                return Boolean.valueOf(this.state.getValue() != null);
            case 9:
                MutableState current3 = this.state;
                current3.setValue(Boolean.valueOf(!((Boolean) current3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                return (TextFieldValue) this.state.getValue();
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MutableState current4 = this.state;
                current4.setValue(Boolean.valueOf(!((Boolean) current4.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
