/*
 * Composable lambda that captures twelve screen values at construction and, when invoked with a
 * Composer, passes them unchanged to ChargingStatusScaffold along with freshly computed change
 * flags. It keeps no other state and returns Unit.
 */
package app.ui.state;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.ui.map.SyncState;
import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that delegates rendering to
 * [StationComposables.ChargingStatusScaffold].
 */
public final class ScreenContentAction implements Function2 {
    /**
     * Field order mirrors the constructor parameters and the order they are passed to the
     * scaffold; several fields share a type, so a reorder can compile yet route a callback or list
     * to the wrong slot.
     */
    public final Function0 onDismiss;
    public final SyncState stationState;
    public final ScreenState stationList;
    public final Function0 onStationClick;
    public final Function0 onRefresh;
    public final ScreenState favoriteList;
    public final Function1 onSearchChange;
    public final Function1 onFilterChange;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final boolean isLoading;
    public final Modifier theme;

    /**
     * The trailing changed argument is not stored; the flags used by invoke are recomputed there.
     */
    public ScreenContentAction(Function0 onDismiss, SyncState stationState, ScreenState stationList,
            Function0 onStationClick, Function0 onRefresh, ScreenState favoriteList,
            Function1 onSearchChange, Function1 onFilterChange, Function0 onBack, Function0 onSettings, boolean isLoading, Modifier theme,
            int changed) {
        this.onDismiss = onDismiss;
        this.stationState = stationState;
        this.stationList = stationList;
        this.onStationClick = onStationClick;
        this.onRefresh = onRefresh;
        this.favoriteList = favoriteList;
        this.onSearchChange = onSearchChange;
        this.onFilterChange = onFilterChange;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.isLoading = isLoading;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int unused = ((Integer) p2).intValue();
        // Flags come from the constant 1 each time, so the Integer in p2 does not affect the call,
        // though a non-Integer p2 makes the cast above throw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StationComposables.ChargingStatusScaffold(
            onDismiss, stationState, stationList, onStationClick, onRefresh, favoriteList, onSearchChange, 
            onFilterChange, onBack, onSettings, isLoading, theme, composer, changed);
        return Unit.INSTANCE;
    }
}
