/*
 * A composable lambda that re-invokes showActionButton with the action, text, icon, value,
 * modifier, color role and enabled flag captured at construction. It ignores the int the composer
 * supplies. Instead it forwards the stored changed bits, with the lowest bit set, through
 * updateChangedFlags, and passes the stored defaults mask unchanged.
 */
package app.screens;

import app.ui2.CardControlsKt;

import app.theme.AppColorRoles;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentFormContentWrapper implements Function2 {
    public final Function0 action;
    public final String text;
    public final ImageVector icon;
    public final int value;
    public final Modifier modifier;
    public final AppColorRoles colorRole;
    public final boolean enabled;
    /**
     * Changed flags from the original call site; invoke reuses them, so they must be set when the
     * lambda is built.
     */
    public final int changed;
    public final int defaults;

    public PaymentFormContentWrapper(Function0 function0, String str, ImageVector icon, int value, Modifier modifier, AppColorRoles colorRole, boolean enabled, int changed, int defaults) {
        this.action = function0;
        this.text = str;
        this.icon = icon;
        this.value = value;
        this.modifier = modifier;
        this.colorRole = colorRole;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags processes the word; for example,
        // stored changed 4 becomes 5.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CardControlsKt.showActionButton(this.action, this.text, this.icon, this.value, this.modifier, this.colorRole, this.enabled, composer, iS, this.defaults);
        return Unit.INSTANCE;
    }
}
