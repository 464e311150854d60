/*
 * Captures the full input set for the search screen: the three quick-filter flags, expansion
 * state, query, chosen place, selection host, callbacks, charge level, modifier and insets. When
 * invoked with a Composer, it forwards them unchanged to SearchComponents.SearchScreen. The object
 * goes wherever a two-argument composable function is expected, so the first argument must be the
 * Composer and the second an Integer. No value is computed or altered here. SearchScreen gets the
 * stored fields in constructor order, then the composer and a fixed change-flag value.
 */
package app.filter;

import app.map3.ChargeLevel;
import app.map3.FullName;
import app.selection.MapSelectionState;
import app.ui2.SearchComponents;
import work.result.ScreenState;
import androidx.compose.foundation.layout.WindowInsets;
import places.PlaceResult;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterScreenContent implements Function2 {
    public final boolean fastCharging;
    public final boolean freeSpotsOnly;
    public final boolean inNetworkOnly;
    public final boolean expanded;
    public final FullName chargerSource;
    public final Function0 onClear;
    public final Function0 onReset;
    public final Function0 onDismiss;
    public final Function1 onFilterChange;
    public final Function1 onSelect;
    public final String query;
    public final PlaceResult location;
    public final QuickFilterState filterState;
    public final boolean enabled;
    public final MapSelectionState host;
    public final ScreenState labelSource;
    public final Function0 onShow;
    public final Function1 onChange;
    public final ChargeLevel chargeLevel;
    public final Modifier modifier;
    public final WindowInsets textStyle;

    /**
     * Parameter order mirrors the SearchScreen call in invoke. Reordering one without the other
     * would pass values into the wrong slots, and the compiler would not catch it because several
     * slots share a type, such as the four leading booleans.
     */
    public FilterScreenContent(boolean fastCharging, boolean freeSpotsOnly, boolean inNetworkOnly, boolean expanded, FullName chargerSource, Function0 onClear, Function0 onReset,
                               Function0 onDismiss, Function1 onFilterChange, Function1 onSelect, String query, PlaceResult location, QuickFilterState filterState, boolean enabled, MapSelectionState host,
                               ScreenState labelSource, Function0 onShow, Function1 onChange, ChargeLevel chargeLevel, Modifier modifier, WindowInsets textStyle, int i) {
        this.fastCharging = fastCharging;
        this.freeSpotsOnly = freeSpotsOnly;
        this.inNetworkOnly = inNetworkOnly;
        this.expanded = expanded;
        this.chargerSource = chargerSource;
        this.onClear = onClear;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
        this.onFilterChange = onFilterChange;
        this.onSelect = onSelect;
        this.query = query;
        this.location = location;
        this.filterState = filterState;
        this.enabled = enabled;
        this.host = host;
        this.labelSource = labelSource;
        this.onShow = onShow;
        this.onChange = onChange;
        this.chargeLevel = chargeLevel;
        this.modifier = modifier;
        this.textStyle = textStyle;
    }

    @Override
    public Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        // Flags come from the constant 1 on each call, not from the incoming Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchComponents.SearchScreen(this.fastCharging, this.freeSpotsOnly, this.inNetworkOnly, this.expanded, this.chargerSource, this.onClear, this.onReset, this.onDismiss, this.onFilterChange, this.onSelect, this.query, this.location, this.filterState, this.enabled, this.host, this.labelSource, this.onShow, this.onChange, this.chargeLevel, this.modifier, this.textStyle, composer, flags);
        return Unit.INSTANCE;
    }
}
