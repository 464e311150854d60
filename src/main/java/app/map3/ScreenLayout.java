/*
 * Content lambda that forwards its captured values to ChargingMapScreenKt.ChargingMapScreen
 * together with the composer. The values are camera, selection, location, station lists, search
 * callbacks, charging actions, filters, route, provider, options, modifier and sheet state. It
 * does no skip check of its own: every invoke calls the screen, which decides what to recompose.
 * The changed mask it hands on comes from a constant, not from the mask it receives, so the screen
 * gets the same mask on every call.
 */
package app.map3;

import com.google.maps.android.compose.CameraPositionState;

import app.selection.MapSelectionState;

import app.location2.LocationPermissionState;

import app.flow.LocationState;

import app.stations.search.StationListsState;

import app.stations.search.StationSearchCallbacks;

import app.stations.search.PlacesSearchCallbacks;

import places.PlaceResult;

import work.result.ScreenState;

import app.charging4.ZallaRoPreview;

import app.charging4.Provider;

import app.filter.QuickFilterState;

import app.ui.DraggableSheetState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.ui.map.ChargingMapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Typed as Function2 of (Composer, Integer) so it can serve as composable content. The Integer is
 * checked for null and otherwise ignored.
 */
public final class ScreenLayout implements Function2 {
    public final CameraPositionState camera;
    public final MapSelectionState proxy;
    public final Function1 onCameraChanged;
    public final String title;
    public final Function1 onRegionChanged;
    public final LocationPermissionState permissionState;
    public final LocationState locationState;
    public final StationListsState stationLists;
    public final MapMarkerState activity;
    public final StationActionHandler uiHelper;
    public final StationSearchCallbacks stationSearch;
    public final Function1 onStationSelected;
    public final PlacesSearchCallbacks placesSearch;
    public final PlaceResult placeResult;
    public final Function0 onClose;
    public final ScreenState screenState;
    public final ZallaRoPreview chargePreview;
    public final Function1 onChargePreviewSelected;
    public final QuickFilterState filters;
    public final boolean hasFilters;
    public final Function0 onRefresh;
    public final Function1 onFilterChanged;
    public final Function0 onStartCharging;
    public final Function0 onStopCharging;
    public final Function0 onOpenFilters;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function1 onStationTapped;
    public final boolean isVisible;
    public final FullName cardsRoute;
    public final Provider provider;
    public final ChargeLevel screenOptions;
    public final Modifier modifier;
    public final DraggableSheetState sheetState;

    /**
     * Each stored parameter maps onto the field of the same position, and the fields appear in the
     * same order as the arguments of the ChargingMapScreen call. Adding a value means changing the
     * constructor, the field and the call together.
     */
    public ScreenLayout(CameraPositionState cameraChange, MapSelectionState proxyAdapter, Function1 function1, String str, Function1 function12, LocationPermissionState locationPermissionState, LocationState locationState, StationListsState stationListsState, MapMarkerState activity2, StationActionHandler composeUiHelper, StationSearchCallbacks stationSearchCallbacks, Function1 function13, PlacesSearchCallbacks placesSearchCallbacks, PlaceResult placeResult, Function0 function0, ScreenState screenState, ZallaRoPreview zallaRoPreview, Function1 function14, QuickFilterState quickFilterState, boolean z, Function0 function02, Function1 function15, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function16, boolean z2, FullName cardsRoute, Provider provider, ChargeLevel screenOptions, Modifier modifier, DraggableSheetState draggableSheetState, int flag) {
        this.camera = cameraChange;
        this.proxy = proxyAdapter;
        this.onCameraChanged = function1;
        this.title = str;
        this.onRegionChanged = function12;
        this.permissionState = locationPermissionState;
        this.locationState = locationState;
        this.stationLists = stationListsState;
        this.activity = activity2;
        this.uiHelper = composeUiHelper;
        this.stationSearch = stationSearchCallbacks;
        this.onStationSelected = function13;
        this.placesSearch = placesSearchCallbacks;
        this.placeResult = placeResult;
        this.onClose = function0;
        this.screenState = screenState;
        this.chargePreview = zallaRoPreview;
        this.onChargePreviewSelected = function14;
        this.filters = quickFilterState;
        this.hasFilters = z;
        this.onRefresh = function02;
        this.onFilterChanged = function15;
        this.onStartCharging = function03;
        this.onStopCharging = function04;
        this.onOpenFilters = function05;
        this.onSearch = function06;
        this.onClear = function07;
        this.onStationTapped = function16;
        this.isVisible = z2;
        this.cardsRoute = cardsRoute;
        this.provider = provider;
        this.screenOptions = screenOptions;
        this.modifier = modifier;
        this.sheetState = draggableSheetState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Integer argument's getClass call throws if it is null; its value is not used after
        // that.
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The mask is built from the constant 1 rather than from b. The callee therefore sees the
        // same flags no matter what the caller passed.
        int s = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments must follow the callee's parameter order exactly. Many share a type, such as
        // the several Function0 and Function1 callbacks and the two booleans, so swapping two of
        // them still compiles but wires the wrong action to a control.
        ChargingMapScreenKt.ChargingMapScreen(this.camera, this.proxy, this.onCameraChanged, this.title, this.onRegionChanged, this.permissionState, this.locationState, this.stationLists, this.activity, this.uiHelper, this.stationSearch, this.onStationSelected, this.placesSearch, this.placeResult, this.onClose, this.screenState, this.chargePreview, this.onChargePreviewSelected, this.filters, this.hasFilters, this.onRefresh, this.onFilterChanged, this.onStartCharging, this.onStopCharging, this.onOpenFilters, this.onSearch, this.onClear, this.onStationTapped, this.isVisible, this.cardsRoute, this.provider, this.screenOptions, this.modifier, this.sheetState, composer, s);
        // Unit is returned because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
