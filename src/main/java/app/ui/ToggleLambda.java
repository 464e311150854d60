/*
 * Replays a ToggleRow call with a checked flag, title, DataSource, callback and modifier captured
 * at construction, using the Composer given to invoke.
 */
package app.ui;

import app.charging4.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements Function2 {
    public final int variant;
    public final boolean $checked;
    public final String $title;
    public final DataSource $subtitle;
    public final Function0 $itemRenderer;
    public final Modifier $modifier;
    public final int $$changed;

    public ToggleLambda(boolean z, String str, DataSource dataSource, Function0 function0, Modifier modifier, int i, int i2) {
        // The last argument becomes variant and the one before it becomes the changed flags.
        this.variant = i2;
        this.$checked = z;
        this.$title = str;
        this.$subtitle = dataSource;
        this.$itemRenderer = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical ToggleRow call, so the variant value has no effect on
        // what is rendered. A change meant for only one variant needs the two branches to differ
        // first.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags get bit 0 set before updateChangedFlags, turning a stored 0
                // into 1, and the Integer argument is only cast-checked.
                StationUiKt.ToggleRow(this.$checked, this.$title, this.$subtitle, this.$itemRenderer, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StationUiKt.ToggleRow(this.$checked, this.$title, this.$subtitle, this.$itemRenderer, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
