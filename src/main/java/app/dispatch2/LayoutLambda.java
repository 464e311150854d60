/*
 * Wraps a text value and a one-argument callback so the Compose runtime can draw them as a
 * SearchField input field. On each invoke with a Composer and the changed bitmask, it either calls
 * InputField with those two values or skips the group.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import app.ui.components.SearchField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Passed twice to InputField, as both the second and the third argument.
     */
    public final Function1 onClick;

    public LayoutLambda(int i, String str, Function1 function1) {
        this.kind = i;
        this.text = str;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1;
        Function1 function12;
        Composer composer = (Composer) obj;
        // All three branches are identical, so kind changes nothing about the output.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // The Integer is the changed bitmask: shouldExecute gets whether its low two bits
                // differ from 2, plus its bit 0; for example 2 gives false and 0, while 3 gives
                // true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.text;
                    function12 = this.onClick;
                    SearchField.INSTANCE.InputField(str, function12, function12, null, null, null, null, false, null, 0.0f, composer, 0, 0, 2040);
                } else {
                    // When shouldExecute returns false, InputField is not called and the group is
                    // skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str2 = this.text;
                    function12 = this.onClick;
                    SearchField.INSTANCE.InputField(str2, function12, function12, null, null, null, null, false, null, 0.0f, composer, 0, 0, 2040);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    String str3 = this.text;
                    function1 = this.onClick;
                    SearchField.INSTANCE.InputField(str3, function1, function1, null, null, null, null, false, null, 0.0f, composer, 0, 0, 2040);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
