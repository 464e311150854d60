/*
 * Holds the arguments of a ChargingCardsContent call so the call can be run again later as a
 * lambda that takes a Composer. invoke only casts the second argument to Integer, which throws if
 * it is anything else. It then sets the lowest bit of the stored flags, passes them through
 * updateChangedFlags and makes the call. Both kind branches make the same call.
 */
package app.navigation.routes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentAction implements Function2 {
    public final int kind;
    public final work.result.ScreenState state;
    public final String title;
    public final kotlinx.collections.immutable.ImmutableList content;
    public final app.navigation.routes.ChargingCardActions callback;
    public final Modifier modifier;
    /**
     * Changed-flags word of the held call; invoke never passes it on as it is but sets its lowest
     * bit first.
     */
    public final int flags;
    /**
     * Passed as the last argument without change, unlike flags, which goes through
     * updateChangedFlags.
     */
    public final int changedBits;

    public ComposeContentAction(work.result.ScreenState state, String title, kotlinx.collections.immutable.ImmutableList content, app.navigation.routes.ChargingCardActions callback, Modifier modifier, int i, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = i;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                int i = this.flags;
                // Setting the lowest bit turns flags 6 into 7, for example, and a value that
                // already has it, such as 7, stays 7.
                int s = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AccountScreens.ChargingCardsContent(this.state, this.title, this.content, this.callback, this.modifier, composer, s, this.changedBits);
                return Unit.INSTANCE;
            default:
                int i2 = this.flags;
                int s2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AccountScreens.ChargingCardsContent(this.state, this.title, this.content, this.callback, this.modifier, composer, s2, this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
