/*
 * Stores every argument of a ProfileScaffold call and runs that call again with them when invoked
 * with a Composer. The second invoke argument is only cast to Integer, which throws if it is
 * anything else. The stored flags get their lowest bit set and go through updateChangedFlags,
 * while changed is passed on as it is.
 */
package app.navigation.routes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRecomposeAction implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final work.result.ScreenState stateA;
    public final work.result.ScreenState stateB;
    public final String label;
    public final app.navigation.routes.ProfileScreenActions config;
    public final Modifier modifier;
    public final int flags;
    /**
     * Forwarded unchanged as the final ProfileScaffold argument.
     */
    public final int changed;

    public ComposeRecomposeAction(boolean enabled, Function0 onClick, work.result.ScreenState stateA, work.result.ScreenState stateB, String label, app.navigation.routes.ProfileScreenActions config, Modifier modifier, int flags, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.stateA = stateA;
        this.stateB = stateB;
        this.label = label;
        this.config = config;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        int i = this.flags;
        // With flags 0, for example, the value handed to updateChangedFlags is 1, and with flags 4
        // it is 5.
        int s = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        AccountScreens.ProfileScaffold(this.enabled, this.onClick, this.stateA, this.stateB, this.label, this.config, this.modifier, composer, s, this.changed);
        return Unit.INSTANCE;
    }
}
