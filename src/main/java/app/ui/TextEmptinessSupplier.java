/*
 * Works on a TextFieldState. Kind 0 reports whether the text is non-empty, returned as a boxed
 * Boolean. Any other kind clears the text and marks the field visible.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextEmptinessSupplier implements Function0 {
    public final int kind;
    public final TextFieldState state;

    public TextEmptinessSupplier(TextFieldState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                TextFieldState state = this.state;
            // The cast assumes text always holds a non-null String, which holds from
            // TextFieldState's initial value.
            return ((String) state.text.getValue()).length() > 0;
            default:
                TextFieldState state3 = this.state;
            state3.text.setValue("");
            state3.visible.setValue(true);
            return Unit.INSTANCE;
        }
    }
}
