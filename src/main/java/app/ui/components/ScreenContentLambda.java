/*
 * Captures the arguments of one of three composable calls in eight untyped fields and replays that
 * call when invoked with a Composer. Each constructor fixes $value and spreads its arguments over
 * the fields in its own order. Invoke casts the fields back using the matching order for that
 * $value. The integer passed to invoke is read and dropped, and every branch instead passes flags
 * derived from the same fixed constant.
 */
package app.ui.components;

import com.google.maps.android.compose.CameraPositionState;
import app.selection.MapSelectionState;
import app.ui.map2.MapContent;
import app.map3.StationStates;
import app.location2.LocationPermissionState;
import app.charging4.ChargePointStatus;
import app.charging4.Pricing;
import app.charging2.ChargePoint;
import places.PlaceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

// Forwards to one of three screen composables, selected by $value.
public final class ScreenContentLambda implements Function2 {
    /**
     * Field names follow the text-field case only: for the map screen $label holds the
     * CameraPositionState, and for charge point details it holds the display string.
     */
    public final Object $label;
    public final Object $onValueChange;
    public final Modifier $style;
    /**
     * Holds a TextStyle, PaddingValues or ChargePointStatus depending on $value.
     */
    public final Object $textStyle;
    public final Object $colors;
    public final Object $fieldColors;
    public final Object $content;
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats every value other than 0 and 1 as the
     * charge point case.
     */
    public final int $value;

    public ScreenContentLambda(String str, Function1 function1, Modifier modifier, TextStyle textStyle2, KeyboardOptions composeColorsSpec, KeyboardActions composeTextFieldColors, Function2 function2, int mask) {
        this.$value = 0;
        this.$label = str;
        this.$onValueChange = function1;
        this.$style = modifier;
        this.$textStyle = textStyle2;
        this.$colors = composeColorsSpec;
        this.$fieldColors = composeTextFieldColors;
        this.$content = function2;
    }

    /**
     * Map screen arguments land out of field order, for example itemPadding goes to $textStyle and
     * stationStates to $content, and case 1 must read them back the same way.
     */
    public ScreenContentLambda(CameraPositionState cameraChange, MapSelectionState proxyAdapter, PaddingValues itemPadding, LocationPermissionState locationPermissionState, PlaceResult placeResult, StationStates stationStates, Modifier modifier, int mask) {
        this.$value = 1;
        this.$label = cameraChange;
        this.$onValueChange = proxyAdapter;
        this.$textStyle = itemPadding;
        this.$colors = locationPermissionState;
        this.$fieldColors = placeResult;
        this.$content = stationStates;
        this.$style = modifier;
    }

    /**
     * For charge point details the status, charge point and pricing go to $textStyle, $colors and
     * $fieldColors, and the two callbacks go to $onValueChange and $content.
     */
    public ScreenContentLambda(ChargePointStatus chargeStatus, ChargePoint chargePoint, Pricing pricing, String str, Function1 function1, Function1 function12, Modifier modifier, int mask) {
        this.$value = 2;
        this.$textStyle = chargeStatus;
        this.$colors = chargePoint;
        this.$fieldColors = pricing;
        this.$label = str;
        this.$onValueChange = function1;
        this.$content = function12;
        this.$style = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$value) {
            case 0:
                // Each branch casts back only the fields its own constructor filled; a field read
                // with the wrong type throws ClassCastException here.
                String str = (String) this.$label;
                Function1 function1 = (Function1) this.$onValueChange;
                Modifier modifier = this.$style;
                TextStyle textStyle2 = (TextStyle) this.$textStyle;
                KeyboardOptions composeColorsSpec = (KeyboardOptions) this.$colors;
                KeyboardActions composeTextFieldColors = (KeyboardActions) this.$fieldColors;
                Function2 function2 = (Function2) this.$content;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                MaterialComponentsKt.ColoredTextField(str, function1, modifier, textStyle2, composeColorsSpec, composeTextFieldColors, function2, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            case 1:
                CameraPositionState cameraChange = (CameraPositionState) this.$label;
                MapSelectionState proxyAdapter = (MapSelectionState) this.$onValueChange;
                PaddingValues itemPadding = (PaddingValues) this.$textStyle;
                LocationPermissionState locationPermissionState = (LocationPermissionState) this.$colors;
                PlaceResult placeResult = (PlaceResult) this.$fieldColors;
                StationStates stationStates = (StationStates) this.$content;
                Modifier modifier2 = this.$style;
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                MapContent.MapScreen(cameraChange, proxyAdapter, itemPadding, locationPermissionState, placeResult, stationStates, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            default:
                ChargePointStatus chargeStatus = (ChargePointStatus) this.$textStyle;
                ChargePoint chargePoint = (ChargePoint) this.$colors;
                Pricing pricing = (Pricing) this.$fieldColors;
                String str2 = (String) this.$label;
                Function1 function12 = (Function1) this.$onValueChange;
                Function1 function13 = (Function1) this.$content;
                Modifier modifier3 = this.$style;
                Composer composer3 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Callback order matters: the one from $onValueChange precedes the one from
                // $content, mirroring the constructor's function1 and function12.
                PaymentScreens.ChargePointDetails(chargeStatus, chargePoint, pricing, str2, function12, function13, modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
        }
    }
}
