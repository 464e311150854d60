/*
 * Composable lambda that forwards its two stored values, zoomLevel then mapState, to
 * FormattedAmount together with the Composer it is invoked with.
 */
package app.ui.state;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.ui.components.PaymentScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders {@link PaymentScreens#FormattedAmount}.
 */
public final class ApplyMapStyleAction implements Function2 {
    public final double zoomLevel;
    public final Modifier mapState;

    public ApplyMapStyleAction(double zoomLevel, Modifier mapState, int changed) {
        this.zoomLevel = zoomLevel;
        this.mapState = mapState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int unused = ((Integer) p2).intValue();
        // Flags come only from the constant passed to updateChangedFlags, so any Integer p2
        // produces the same call; a non-Integer p2 still makes the cast above throw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        PaymentScreens.FormattedAmount(zoomLevel, mapState, composer, changed);
        return Unit.INSTANCE;
    }
}
