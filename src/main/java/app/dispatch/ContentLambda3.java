/*
 * Captures every argument of the station-detail screen composable so Compose can call it again
 * when its restart scope recomposes. invoke casts the first argument to the Composer and reads the
 * second int without using it. It then replays the call with the stored arguments, the stored
 * changed flags with the low bit forced on, the stored default flags unchanged, and the station id
 * last.
 */
package app.dispatch;

import app.flow.LocationState;

import app.charging4.Provider;

import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class ContentLambda3 implements Function2 {
    public final PaddingValues padding;
    public final LazyListState listState;
    public final LocationState locationState;
    public final boolean isExpanded;
    public final ScreenState screenState;
    public final Function1 onAction;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function1 onResult;
    public final boolean isRefreshing;
    public final Provider provider;
    public final Modifier modifier;
    /**
     * Changed-bit mask from the original call; it is only used to derive the flags passed on
     * recomposition.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, passed back unchanged so the callee applies the same defaults it did
     * on the first call.
     */
    public final int defaultFlags;
    public final String stationId;

    public ContentLambda3(PaddingValues padding, LazyListState listState, LocationState locationState, boolean z, ScreenState screenState, Function1 onAction, Function0 onBack, Function1 onItemClick, Function1 onResult, boolean z2, Provider provider, Modifier modifier, int i, int i2, String stationId) {
        this.padding = padding;
        this.listState = listState;
        this.locationState = locationState;
        this.isExpanded = z;
        this.screenState = screenState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onResult = onResult;
        this.isRefreshing = z2;
        this.provider = provider;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.stationId = stationId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit, which Compose reads as a forced recomposition, so the
        // callee runs even when its arguments compare equal; for example changedFlags 6 becomes 7
        // before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StationDetailComposablesKt.showStationDetail(this.padding, this.listState, this.locationState, this.isExpanded, this.screenState, this.onAction, this.onBack, this.onItemClick, this.onResult, this.isRefreshing, this.provider, this.modifier, composer, flags, this.defaultFlags, this.stationId);
        return Unit.INSTANCE;
    }
}
