/*
 * Composable body for the location search input. The shown text is the selected station's
 * formatted address, the placeholder when enabled, or the chosen place's text. While a station is
 * selected, the select and clear callbacks are swapped for remembered handlers bound to the host;
 * otherwise the caller's onSelect and onClear are used. The address and handlers are cached in
 * composer slots and rebuilt only when their inputs change. Everything is drawn through
 * SearchField.InputField with a remembered content lambda.
 */
package app.filter;

import app.charging2.StationDetail;
import app.dispatch.StationScreenLambda;
import app.format.AddressFormatter;
import androidx.compose.runtime.internal.ComposableLambda;
import app.map3.ChargeLevel;
import app.map3.FullName;
import app.map3.StationDetailUI;
import app.selection.MapSelectionState;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;
import app.ui.components.SearchField;
import work.result.ScreenState;
import places.PlaceResult;
import androidx.compose.runtime.Composer;
import app.selection.SelectedStation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LocationSearchField implements Function2 {
    public final MapSelectionState host;
    public final ScreenState labelSource;
    public final boolean enabled;
    public final String placeholder;
    public final PlaceResult selectedLocation;
    public final Function1 onSelect;
    public final Function0 onClear;
    public final Function1 onQueryChange;
    public final float width;
    public final boolean readOnly;
    public final FullName filter;
    public final ChargeLevel chargeLevel;
    public final Function0 onFocus;

    public LocationSearchField(MapSelectionState host, ScreenState labelSource, boolean enabled, String placeholder, PlaceResult selectedLocation, Function1 onSelect, Function0 onClear, Function1 onQueryChange,
                               float width, boolean readOnly, FullName filter, ChargeLevel chargeLevel, Function0 onFocus) {
        this.host = host;
        this.labelSource = labelSource;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.selectedLocation = selectedLocation;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.onQueryChange = onQueryChange;
        this.width = width;
        this.readOnly = readOnly;
        this.filter = filter;
        this.chargeLevel = chargeLevel;
        this.onFocus = onFocus;
    }

    @Override
    public Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) i;
        // The low two bits of the Integer carry change state; when they equal 2 the composer may
        // skip this body and jump to the group end, keeping the earlier output.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            MapSelectionState host = this.host;
            // Station selection is decided by the runtime type of the host's current value, not by
            // a flag.
            boolean isStationSelected = host.getCurrentValue() instanceof SelectedStation;
            AddressFormatter shapes = ((LocalizedResources) composer.consume(ThemeUtils.contentColorLocal)).getShapes();
            StationDetailUI stationDetailUI = (StationDetailUI) this.labelSource.getValue();
            StationDetail stationDetail = stationDetailUI != null ? stationDetailUI.getStationDetail() : null;
            // The non-short-circuit | makes both changed calls run every time, so the composer's
            // slot sequence stays the same whatever the first result is.
            boolean changed = composer.changed(shapes) | composer.changed(stationDetail);
            Object remembered = composer.rememberedValue();
            
            // Recomputed on first composition or when the resources or the station detail change.
            // A null detail stores null, which later shows as an empty string.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                String str2 = null;
                if (stationDetail != null) {
                    str2 = stationDetail.formatAddress(shapes);
                }
                composer.updateRememberedValue(str2);
                remembered = str2;
            }
            String str3 = (String) remembered;
            // Examples: a selected station with a cached null gives ""; no station with enabled
            // true gives the placeholder; no station, disabled and a null selectedLocation gives
            // "".
            String text = isStationSelected ? str3 != null ? str3 : "" : this.enabled ? this.placeholder : this.selectedLocation != null ? this.selectedLocation.text : "";
            Function1 function1;
            if (isStationSelected) {
                // Each branch opens its own replace group with a distinct key. Switching between
                // the station and non-station states therefore replaces the remembered slot
                // instead of reusing it for a different value.
                composer.startReplaceGroup(-1504896949);
                boolean changed2 = composer.changed(host);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    // Rebuilt only when host changes, so one handler instance is kept across
                    // recompositions.
                    remembered2 = new MapTapHandler(host, 0);
                    composer.updateRememberedValue(remembered2);
                }
                function1 = (Function1) remembered2;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2029667581);
                composer.endReplaceGroup();
                function1 = this.onSelect;
            }
            Function0 function0;
            if (isStationSelected) {
                composer.startReplaceGroup(-1503682803);
                boolean changed3 = composer.changed(host);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    // In the station state, clear calls host.clearSelection instead of the
                    // caller's onClear.
                    remembered3 = new HostCallAction(host, 0);
                    composer.updateRememberedValue(remembered3);
                }
                function0 = (Function0) remembered3;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2029706682);
                composer.endReplaceGroup();
                function0 = this.onClear;
            }
            // Remembered composable lambda under a fixed key; it passes filter, chargeLevel,
            // onFocus and readOnly to StationScreenLambda.
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-1136043189, true, new StationScreenLambda(2, this.filter, this.chargeLevel, this.onFocus, this.readOnly), composer, 54);
            SearchField searchField = SearchField.INSTANCE;
            // text, the chosen select handler, onQueryChange, the content lambda, the chosen clear
            // handler and width are the only arguments that vary; the rest are fixed.
            searchField.InputField(
                    text, function1, this.onQueryChange, null, content, null, function0, false, null, this.width, composer, 24576, 0, 872);
        }
        return Unit.INSTANCE;
    }
}
