package app.ui.components;

import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that forwards its captured parameters to DropdownSelector.
 */

public final class TextFieldContentLambda
implements Function2 {
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final ImmutableList style;
    public final Function1 onInput;
    public final String value;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final int changedBits;
    /**
     * Passed unchanged as DropdownSelector's last argument, separate from changedBits.
     */
    public final int flags;

    /**
     * @param onClick click callback
     * @param onValueChange value change callback
     * @param style style parameter
     * @param onInput input callback
     * @param value value parameter
     * @param modifier modifier parameter
     * @param enabled enabled parameter
     * @param label label parameter
     * @param changedBits changed bits
     * @param flags flags parameter
     */
    public TextFieldContentLambda(
        Function0 onClick,
        Function1 onValueChange,
        ImmutableList style,
        Function1 onInput,
        String value,
        Modifier modifier,
        boolean enabled,
        String label,
        int changedBits,
        int flags) {
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.style = style;
        this.onInput = onInput;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        // The call-time changed value is unboxed and dropped, though a null or non-Number argument
        // still throws.
        Composer c = (Composer) composer;
        ((Number)changesFlag).intValue();
        // Bit 0 is set on the captured bits, so 4 becomes 5 and 5 stays 5.
        int safeFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        // style goes third, between the two callbacks, matching the constructor order.
        MaterialComponentsKt.DropdownSelector(onClick, onValueChange, style,
            onInput, value, modifier, enabled, label, c, safeFlags, flags);
        return Unit.INSTANCE;
    }
}
