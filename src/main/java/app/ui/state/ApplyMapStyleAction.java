package app.ui.state;

import E0.q_2;
import Q0.r_2;
import app.ui2.PaymentScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders {@link PaymentScreens#FormattedAmount}.
 */
public final class ApplyMapStyleAction implements Function2 {
    public final double zoomLevel;
    public final r_2 mapState;

    public ApplyMapStyleAction(double zoomLevel, r_2 mapState, int changed) {
        this.zoomLevel = zoomLevel;
        this.mapState = mapState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a q_2 or a ClassCastException is thrown; the Integer in p2 is read but never
        // passed on.
        q_2 composer = (q_2) p1;
        int unused = ((Integer) p2).intValue();
        // The value handed to FormattedAmount always comes from the fixed 49, whatever p2 held.
        int changed = E0.c_2.s(49);
        PaymentScreens.FormattedAmount(zoomLevel, mapState, composer, changed);
        return Unit.INSTANCE;
    }
}
