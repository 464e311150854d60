/*
 * Restart lambda for the station's opening-hours row for today. It stores the label, a time value,
 * an open flag, the opening-hours list and the modifier, and replays the composable with them on
 * recomposition.
 */
package app.dispatch;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda2 implements Function2 {
    public final String label;
    public final long time;
    public final boolean isOpen;
    public final ImmutableList openingHours;
    public final Modifier modifier;

    public ScreenContentLambda2(String str, long j, boolean z, ImmutableList openingHours, Modifier modifier, int i) {
        this.label = str;
        this.time = j;
        this.isOpen = z;
        this.openingHours = openingHours;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the constant 1 run through updateChangedFlags, only the force bit,
        // so the call re-executes each time this lambda runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StationDetailComposablesKt.showTodayOpeningHours(this.label, this.time, this.isOpen, this.openingHours, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
