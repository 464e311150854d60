/*
 * Restart lambda for two text-input composables that share the same four captured values. Variant
 * 0 calls TextInputPrompt and any other variant calls TextInputRow, both with the Composer passed
 * to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final int variant;
    public final Function0 $requestInput;
    public final String $name;
    public final String $old;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The final int is the variant and the one before it is the changed flags. The other arguments
     * are stored in the order both targets take them.
     */
    public TextLambda(Function0 function0, String str, String str2, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$requestInput = function0;
        this.$name = str;
        this.$old = str2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags in either branch, so
                // a stored 2 is passed as 3.
                StationUiKt.TextInputPrompt(this.$requestInput, this.$name, this.$old, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StationUiKt.TextInputRow(this.$requestInput, this.$name, this.$old, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
