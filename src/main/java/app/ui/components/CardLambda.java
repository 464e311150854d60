/*
 * Replays one of two stored composable calls. Variant 0 draws
 * MaterialComponentsKt.AsyncImageContent from a UrlState, a URL, a ContentScale, a Painter and a
 * Function3 slot. Variant 1 shows ContractScreens.showCancellationDetails from three TimeSpans, a
 * CancellationTime and a Function0 callback. The fields are typed loosely (Object, Comparable,
 * Function) so that both argument sets fit in them, and invoke casts each slot back to the type
 * its constructor stored. If a constructor's storage is changed without the matching cast in
 * invoke, a ClassCastException follows when invoke runs.
 */
package app.ui.components;

import app.charging4.CancellationTime;
import app.charging4.TimeSpan;
import app.contract.ui.ContractScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class CardLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final Object first;
    public final Modifier modifier;
    /**
     * Typed Comparable so that it can hold either the String URL or a TimeSpan. TimeSpan therefore
     * has to implement Comparable for the variant-1 constructor to compile.
     */
    public final Comparable second;
    public final Object third;
    public final Object fourth;
    public final Function content;
    public final int changed;
    public final int changed2;

    /**
     * Sets variant 1. The CancellationTime is kept in fourth and the Function0 callback in
     * content.
     */
    public CardLambda(TimeSpan first, TimeSpan second, TimeSpan third, CancellationTime cancellationTime, Function0 content, Modifier modifier, int changed, int changed2) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = cancellationTime;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 0. The ContentScale is kept in third and the Painter in fourth.
     */
    public CardLambda(UrlState urlState, Modifier modifier, String url, ContentScale third, Painter painter, Function3 content, int changed, int changed2) {
        this.variant = 0;
        this.first = urlState;
        this.modifier = modifier;
        this.second = url;
        this.third = third;
        this.fourth = painter;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The captured mask gets bit 0 forced on before updateChangedFlags, while changed2
                // is forwarded as is. The same pattern is used in the other branch.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                MaterialComponentsKt.AsyncImageContent((UrlState) this.first, modifier, (String) this.second, (ContentScale) this.third, (Painter) this.fourth, (Function3) this.content, composer, updatedFlags, this.changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                // These casts must mirror the variant-1 constructor: three TimeSpans in first,
                // second and third, the CancellationTime in fourth, and a Function0 in content.
                ContractScreens.showCancellationDetails((TimeSpan) this.first, (TimeSpan) this.second, (TimeSpan) this.third, (CancellationTime) this.fourth, (Function0) this.content, modifier2, composer2, updatedFlags2, this.changed2);
                return Unit.INSTANCE;
        }
    }
}
